/*
 * Converts in both directions through one recursive mapping, toJsonValue outward and fromJsonValue
 * inward. Objects with no JSON form are retained in ObjectManager on the way out and looked up
 * again by handle on the way in, so a handle stays valid while the game holds it. Output is JSON
 * text, an int or a long, and the three deserialize overloads take back each of these forms.
 */
package galnofen.bridgehelper;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import galnofen.android.CallbackContext;

/**
 * Turns what the SDK gives into what a Unity or C++ game reads, and back. Plain values travel as
 * JSON: strings, numbers, booleans, JSON, dates (milliseconds), URIs (strings), enums (ordinals),
 * callback contexts, exceptions ({"type", "message"}), collections and arrays. Every other object
 * stays in the {@link ObjectManager} and travels as its handle; a callback proxy travels as its id.
 */
public class SerializationHelper {

    /**
     * @param target String.class for JSON text, int.class or long.class for a number
     */
    @SuppressWarnings("unchecked")
    public static <T> T serialize(Object value, Class<T> target) {
        try {
            // The int path goes through toInt, so booleans become 1 or 0, a callback proxy becomes
            // its id and non-numeric JSON becomes 0.
            if (target == int.class || target == Integer.class) {
                return (T) Integer.valueOf(toInt(value));
            }
            if (target == long.class || target == Long.class) {
                // A long target yields 0 for anything that does not map to a number; a retained
                // object maps to its handle, so this is how a handle reaches the game.
                Object json = toJsonValue(value);
                return (T) Long.valueOf(json instanceof Number ? ((Number) json).longValue() : 0L);
            }
            // Strings are quoted, so "hi" becomes the text "hi" in quotes; a null value returns
            // null rather than the text null.
            return value == null ? null : (T) toJsonText(toJsonValue(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * @return {"result": value}
     */
    public static String serializeAsBridgeResult(Object value) {
        try {
            // The value is mapped with toJsonValue first, so null is stored as JSONObject.NULL and
            // the "result" key stays present.
            return new JSONObject().put("result", toJsonValue(value)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * @return {"exception": {"type", "message"}}
     */
    public static String serializeThrownException(Throwable throwable) {
        try {
            return new JSONObject().put("exception", toJsonValue(throwable)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * @param json JSON text, or an object's handle
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(String json, TypeToken<T> type) throws Exception {
        if (json == null) {
            return null;
        }
        // Wrapping the text in brackets lets a bare scalar such as 42 or a quoted string be parsed
        // by JSONArray. The raw text is passed on as well, for the Gson fallback.
        return (T) fromJsonValue(new JSONArray("[" + json + "]").get(0), type.getRawType(), json);
    }

    /**
     * @param value an enum's ordinal, a callback proxy's id, a number or an object's handle
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(int value, TypeToken<T> type) throws Exception {
        Class<?> raw = type.getRawType();
        if (CallbackProxy.class.isAssignableFrom(raw)) {
            // getConstructor finds only a public constructor taking one int; the proxy built this
            // way is of type Command, with the value as its id.
            Constructor<?> constructor = raw.getConstructor(int.class);
            return (T) constructor.newInstance(value);
        }
        return (T) fromJsonValue(value, raw, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserialize(long value, TypeToken<T> type) throws Exception {
        // A long is read as a number, so for a non-numeric object type it is taken as an
        // ObjectManager handle; 7L for such a type returns the object retained under 7.
        return (T) fromJsonValue(value, type.getRawType(), String.valueOf(value));
    }

    private static int toInt(Object value) throws JSONException {
        // The proxy check comes before toJsonValue, although both yield the proxy's id.
        if (value instanceof CallbackProxy) {
            return ((CallbackProxy) value).callbackId();
        }
        Object json = toJsonValue(value);
        if (json instanceof Boolean) {
            return (Boolean) json ? 1 : 0;
        }
        return json instanceof Number ? ((Number) json).intValue() : 0;
    }

    private static String toJsonText(Object json) {
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL rather than null, so that JSONArray and JSONObject puts keep the
            // slot.
            return JSONObject.NULL;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        } else if (value instanceof Character || value instanceof Uri) {
            return value.toString();
        } else if (value instanceof Date) {
            // A date travels as milliseconds since the epoch, and fromJsonValue rebuilds it from
            // that number.
            return ((Date) value).getTime();
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).ordinal();
        } else if (value instanceof CallbackProxy) {
            return ((CallbackProxy) value).callbackId();
        } else if (value instanceof CallbackContext) {
            JSONObject cargo = new JSONObject();
            // The context is bound into a scratch object and only the value under CARGO_KEY is
            // returned, so the game sees no wrapper.
            CallbackContext.bindToCargo(cargo, (CallbackContext) value);
            return cargo.get(CallbackContext.CARGO_KEY);
        } else if (value instanceof Throwable) {
            return new JSONObject().put("type", value.getClass().getName()).put("message", ((Throwable) value).getMessage());
        } else if (value instanceof Collection) {
            return toJsonArray(((Collection<?>) value).iterator());
        } else if (value instanceof Iterator) {
            return toJsonArray((Iterator<?>) value);
        } else if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        } else if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        // This is the fallback for every type not matched above.
        return ObjectManager.retainObject(value);
    }

    private static JSONArray toJsonArray(Iterator<?> values) throws JSONException {
        JSONArray array = new JSONArray();
        while (values.hasNext()) {
            array.put(toJsonValue(values.next()));
        }
        return array;
    }

    private static Object fromJsonValue(Object json, Class<?> raw, String text) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        } else if (raw == String.class || raw == Object.class || raw == JSONObject.class || raw == JSONArray.class) {
            return json;
        } else if (raw == Date.class) {
            return new Date(((Number) json).longValue());
        } else if (raw == Uri.class) {
            return Uri.parse((String) json);
        } else if (raw.isEnum()) {
            // The number is used as an index into the enum's constants, so 2 gives the third
            // constant.
            return raw.getEnumConstants()[((Number) json).intValue()];
        } else if (raw.isArray()) {
            JSONArray array = (JSONArray) json;
            Object values = Array.newInstance(raw.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                // Each element is converted against the component type, with its own text for the
                // Gson fallback.
                Array.set(values, i, fromJsonValue(array.get(i), raw.getComponentType(), array.get(i).toString()));
            }
            return values;
        } else if (json instanceof Number && !raw.isPrimitive() && !Number.class.isAssignableFrom(raw) && raw != Boolean.class) {
            return ObjectManager.getObject(((Number) json).longValue());
        } else if (json instanceof JSONObject) {
            // The first declared constructor taking just a JSONObject is used whatever its access.
            for (Constructor<?> constructor : raw.getDeclaredConstructors()) {
                if (constructor.getParameterTypes().length == 1 && constructor.getParameterTypes()[0] == JSONObject.class) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(json);
                }
            }
        }
        // Everything left, such as primitives and Boolean, is parsed from the original text by
        // Gson.
        return new Gson().fromJson(text, raw);
    }
}
