package galnofen.android.impl.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the name under which a field appears when its object is written out as JSON.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GalnofenField {

    /**
     * Used instead of the Java field name; changing it changes the JSON key.
     */
    String name();
}
