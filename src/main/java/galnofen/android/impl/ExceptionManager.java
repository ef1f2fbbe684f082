/*
 * Keeps three concurrent maps tied by an error-type key: key to exception class, class back to
 * key, and key to message. They are seeded with "SDK.MODULE" and extended through register(). The
 * static factories resolve a message from these maps, append a suffix or the cause's message, and
 * build the GalnofenException subclass reflectively through its (String) or (String, Throwable)
 * constructor. Reflection failures are logged and produce null rather than an exception. The
 * newException overloads that take a Throwable return it unchanged when it already has the
 * requested type.
 */
package galnofen.android.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.GalnofenException;
import galnofen.android.impl.util.Logger;

/**
 * Builds GalnofenException subclasses reflectively, with messages looked up from an error-type key
 * registered through register().
 */
public class ExceptionManager {
	private static final Logger LOGGER = new Logger(ExceptionManager.class,
			"EXCEPTIONS");
	/**
	 * The single shared instance that every static method delegates to.
	 */
	private static ExceptionManager INSTANCE = new ExceptionManager();

	private static final String INTERNAL_ERROR = "Internal error.";
	private static final String UNKNOWN_ERROR = "Unknown error.";

	private final ConcurrentHashMap<String, Class<? extends GalnofenException>> exceptionMap = new ConcurrentHashMap<String, Class<? extends GalnofenException>>();
	/**
	 * Registering a second key for the same class overwrites this entry, so message lookup by
	 * class uses the most recently registered key.
	 */
	private final ConcurrentHashMap<Class<? extends GalnofenException>, String> reverseExceptionMap = new ConcurrentHashMap<Class<? extends GalnofenException>, String>();
	private final ConcurrentHashMap<String, String> messageMap = new ConcurrentHashMap<String, String>();

	private ExceptionManager() {
		registerMessageForClass("SDK.MODULE", "Module not found.",
				ModuleNotFoundException.class);
	}

	// newXXX
	public static <T extends GalnofenException> T newException(String errorKey,
			String errorSubCategory, Class<T> fallbackClass) {
		return INSTANCE.createException(errorKey, errorSubCategory,
				fallbackClass, null);
	}

	public static <T extends GalnofenException> T newException(
			Class<T> fallbackClass) {
		return INSTANCE.createException(fallbackClass, null);
	}

	public static <T extends GalnofenException> T newException(
			Class<T> fallbackClass, String suffix) {
		return INSTANCE.createException(fallbackClass, suffix);
	}

	@SuppressWarnings("unchecked")
	public static <T extends GalnofenException> T newException(
			Class<T> fallbackClass, Throwable exception) {
		// Avoids wrapping an exception that already has the requested type. wrapException skips
		// this check and always builds a new one.
		if (fallbackClass.isAssignableFrom(exception.getClass())) {
			return (T) exception;
		}
		return INSTANCE.createException(fallbackClass, null, exception);
	}

	@SuppressWarnings("unchecked")
	public static <T extends GalnofenException> T newException(
			Class<T> fallbackClass, String suffix, Throwable exception) {
		if (fallbackClass.isAssignableFrom(exception.getClass())) {
			return (T) exception;
		}
		return INSTANCE.createException(fallbackClass, suffix, exception);
	}

	// wrapXXX
	public static <T extends GalnofenException> T wrapException(
			Class<T> fallbackClass, Throwable exception) {
		return INSTANCE.createException(fallbackClass, null, exception);
	}

	public static <T extends GalnofenException> T wrapException(
			Class<T> fallbackClass, String suffix, Throwable exception) {
		return INSTANCE.createException(fallbackClass, suffix, exception);
	}

	public static <T extends GalnofenException> T newException(String errorType,
			String errorSubType, Class<T> eClass, String suffix) {
		return INSTANCE.createException(errorType, errorSubType, eClass, suffix);
	}

	@SuppressWarnings("unchecked")
	public static <T extends GalnofenException> T newExceptionWithFQCNAndMessage(
			ClassLoader classLoader, String fullyQualifiedClassName,
			String message) {
		Class<T> clazz = null;
		try {
			// Falls back to plain GalnofenException when the class cannot be loaded or is not a
			// GalnofenException subtype.
			clazz = (Class<T>) classLoader.loadClass(fullyQualifiedClassName);
			if (clazz == null || !(GalnofenException.class.isAssignableFrom(clazz))) {
				clazz = (Class<T>) GalnofenException.class;
			}
        } catch (Exception ex) {
            LOGGER.w(ex);
            clazz = (Class<T>) GalnofenException.class;
        }
		return INSTANCE.createExceptionWithMessage(clazz, message);
	}

	public static <T extends GalnofenException> T newExceptionWithMessage(
			Class<T> clazz, String message) {
		return INSTANCE.createExceptionWithMessage(clazz, message);
	}

	public static <T extends GalnofenException> void register(String errorType,
			String message, Class<T> eClass) {
		LOGGER.d("Registering : " + errorType + " " + message + " "
				+ eClass.getSimpleName());
		INSTANCE.registerMessageForClass(errorType, message, eClass);
	}

	private <T extends GalnofenException> void registerMessageForClass(
			String errorType, String message, Class<T> eClass) {
		exceptionMap.put(errorType, eClass);
		reverseExceptionMap.put(eClass, errorType);
		messageMap.put(errorType, message);
	}

	private <T extends GalnofenException> T createException(
			Class<T> fallbackClass, String suffix, Throwable cause) {
		T exception = null;
		String message = constructMessage(fallbackClass, suffix);
		// For example, a registered "Module not found." with the cause message "x" becomes "Module
		// not found. caused by: x". A cause without a message adds "caused by: null".
		message += " caused by: " + cause.getMessage();
		try {
			exception = generate(getConstructor(fallbackClass, String.class,
					Throwable.class), message, cause);
		} catch (Exception ex) {
			// When the class lacks a (String, Throwable) constructor, this retries with the
			// (String) constructor only, which drops both the cause and the "caused by" text.
			exception = createException(fallbackClass, suffix);
		}
		return exception;
	}

	private <T extends GalnofenException> T createException(Class<T> eClass,
			String suffix) {
		String message = constructMessage(eClass, suffix);
		T exception = null;
		try {
			exception = generate(getConstructor(eClass, String.class), message);
		} catch (Exception ex) {
			LOGGER.w(ex);
		}
		return exception;
	}

	private <T extends GalnofenException> T createExceptionWithMessage(
			Class<T> eClass, String message) {
		T exception = null;
		try {
			exception = generate(getConstructor(eClass, String.class), message);
		} catch (Exception ex) {
			LOGGER.w(ex);
		}
		return exception;
	}

	/**
	 * Builds the key "type.subType" when both parts are present, for example "SDK" and "MODULE"
	 * become "SDK.MODULE". A subtype given without a type is ignored. A registered class replaces
	 * eClass only when it is a subtype of eClass, so the returned object still matches T. An
	 * unknown key yields "Internal error." followed by " : suffix" when a suffix is given.
	 */
	private <T extends GalnofenException> T createException(String errorType,
			String errorSubType, Class<T> eClass, String suffix) {
		T exception = null;
		try {
			String key = null;
			String message = null;

			if (errorSubType != null && errorType != null) {
				key = errorType + "." + errorSubType;
			} else if (errorType != null) {
				key = errorType;
			}

			if (key != null) {
				Class<? extends GalnofenException> richClazz = exceptionMap
						.get(key);
				if (richClazz != null && eClass.isAssignableFrom(richClazz)) {
					eClass = (Class<T>) richClazz;
				}
				message = messageMap.get(key);
			}
			if (message == null)
				message = INTERNAL_ERROR;

			if (suffix != null)
				message += " : " + suffix;

			Constructor<T> c = getConstructor(eClass, String.class);
			exception = generate(c, message);
		} catch (Exception ex) {
			LOGGER.w(ex);
		}
		return exception;
	}

	private <T extends GalnofenException> T generate(Constructor<T> c,
			Object... initargs) throws IllegalAccessException,
			InvocationTargetException, InstantiationException {
		T ret;
		// Uses the given arguments only when their count matches the constructor and the first
		// one, the message, is non-null. Otherwise it passes INTERNAL_ERROR as the sole argument.
		if (c.getParameterTypes().length == initargs.length
				&& initargs.length >= 1 && initargs[0] != null) {
			// Normal
			ret = c.newInstance(initargs);
		} else {
			// Unexpected
			ret = c.newInstance(INTERNAL_ERROR);
		}

		LOGGER.i("Generating : " + ret.getClass().getSimpleName() + " "
				+ ret.getMessage());
		return ret;
	}

	<T extends GalnofenException> String constructMessage(Class<T> fallbackClass,
			String suffix) {
		// Looks up the exact class only, so a key registered for a superclass is not consulted.
		// With the suffix "timeout", a registered message gives "Module not found. : timeout",
		// while an unregistered class gives just "timeout". With no suffix and no registration,
		// the result is "Internal error.".
		String key = reverseExceptionMap.get(fallbackClass);
		String message = null;
		if (key != null) {
			message = messageMap.get(key);
		}
		if (suffix == null) {
			if (message == null)
				message = INTERNAL_ERROR;
		} else {
			if (message != null) {
				message = message + " : " + suffix;
			} else {
				message = suffix;
			}
		}
		return message;
	}

	private <T extends GalnofenException> Constructor<T> getConstructor(
			Class<T> eClass, Class<?>... parameterTypes)
			throws NoSuchMethodException {
		Constructor<T> c = eClass.getDeclaredConstructor(parameterTypes);
		// Lets subclasses with non-public constructors be built too.
		c.setAccessible(true);
		return c;
	}

}
