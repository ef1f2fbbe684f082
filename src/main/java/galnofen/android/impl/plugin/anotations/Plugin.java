package galnofen.android.impl.plugin.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a plugin: its version, and whether boot initializes it or its first use does.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Plugin {

    String version();

    /**
     * Without preload, init waits for the first getPlugin call on the plugin's key.
     */
    boolean preload() default false;
}
