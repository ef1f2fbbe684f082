/*
 * Unit tests of ExceptionManager's lookup from a category and code to a registered exception class
 * and message, and of Validation's argument checks, run with no server or boot.
 */
package galnofen.android.impl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galnofen.android.AccessDeniedException;
import galnofen.android.GalnofenException;
import galnofen.android.InvalidArgumentException;
import galnofen.android.impl.validation.Validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void exceptionManagerFindsTheRegisteredClassAndMessage() {
        // Registered under "CATEGORY.CODE", which newException finds when given the two parts
        // separately.
        ExceptionManager.register("TEST_ERROR.DENIED", "Denied.", AccessDeniedException.class);

        GalnofenException registered = ExceptionManager.newException("TEST_ERROR", "DENIED", GalnofenException.class);
        assertSame(AccessDeniedException.class, registered.getClass());
        assertEquals("Denied.", registered.getMessage());

        // An unregistered code falls back to the requested class with the message "Internal
        // error.".
        GalnofenException unknown = ExceptionManager.newException("TEST_ERROR", "OTHER", GalnofenException.class);
        assertSame(GalnofenException.class, unknown.getClass());
        assertEquals("Internal error.", unknown.getMessage());

        // A registered class that is not a subtype of the requested one gives the requested class.
        InvalidArgumentException narrowed = ExceptionManager.newException("TEST_ERROR", "DENIED", InvalidArgumentException.class, "x");
        assertSame(InvalidArgumentException.class, narrowed.getClass());
        // An extra argument is appended to the registered message after " : ".
        assertEquals("Denied. : x", narrowed.getMessage());

        // The overload taking only a class uses that class's own registered message.
        ModuleNotFoundException module = ExceptionManager.newException(ModuleNotFoundException.class, "AppStateModule");
        assertEquals("Module not found. : AppStateModule", module.getMessage());
    }

    @Test
    public void validationRejectsEmptyReservedAndMissingArguments() throws Exception {
        Validation<InvalidArgumentException> validation = new Validation<InvalidArgumentException>(InvalidArgumentException.class);
        validation.assertVariableNotEmptyOrThrow("score", "key");
        validation.assertStringNotReservedNamespace("score");
        validation.assertJsonNotNullAndKeyExists(new JSONObject().put("name", "a"), "name");

        // One slot for each expected failure; the loop then requires every slot to hold a message.
        String[] failures = new String[4];
        // A whitespace-only value counts as empty, just as null does.
        try { validation.assertVariableNotEmptyOrThrow("  ", "key"); } catch (InvalidArgumentException e) { failures[0] = e.getMessage(); }
        try { validation.assertVariableNotEmptyOrThrow(null, "key"); } catch (InvalidArgumentException e) { failures[1] = e.getMessage(); }
        try { validation.assertStringNotReservedNamespace("galnofen:score"); } catch (InvalidArgumentException e) { failures[2] = e.getMessage(); }
        // An empty JSON object lacks the key "name", so the check fails.
        try { validation.assertJsonNotNullAndKeyExists(new JSONObject(), "name"); } catch (InvalidArgumentException e) { failures[3] = e.getMessage(); }
        for (String failure : failures) {
            if (failure == null) fail("a validation passed that should have failed");
        }
        // Only the empty and reserved-prefix messages are compared exactly; the other two only
        // have to be present.
        assertEquals("Argument 'key' cannot be empty", failures[0]);
        assertEquals("Prefix 'galnofen:' is reserved.", failures[2]);
    }
}
