/*
 * Builds callback proxies with java.lang.reflect.Proxy that pass each call to an optional extra
 * callback and to every listener on the given channels that implements the interface. It also
 * keeps callbacks in an ObjectStorage named "callback", keyed by ids that travel in request cargo.
 * storeCallback and getCallbackByCargo work as a pair: the key is bound to the outgoing cargo, and
 * the reply's cargo finds the callback again. Channel membership is read on each call, not when
 * the proxy is built.
 */
package galnofen.android.impl.callback;

import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import galnofen.android.Callback;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.callback.storage.ObjectStorage;
import galnofen.android.impl.util.Logger;

/**
 * Hands out callbacks that reach every listener of the given channels, and keeps callbacks while
 * their request is on its way.
 */
public class CallbackCenter {

    private static final Logger LOGGER = new Logger(CallbackCenter.class);

    private final ChannelManager channelManager = new ChannelManager();
    private final ObjectStorage<Object> callbackStorage = new ObjectStorage<Object>("callback");

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public void addCallbackToSystemChannel(Object callback) {
        channelManager.getSystemChannel().addCallback(callback);
    }

    /**
     * @return a callback that tells every listener of these channels, in their order; never null
     */
    public <T> T getCallback(Class<T> clazz, Channel... channels) {
        return getCallback(clazz, null, channels);
    }

    public <T> T getCallbackOnDefaultAndSystemChannel(Class<T> clazz) {
        return getCallback(clazz, channelManager.getDefaultChannel(), channelManager.getSystemChannel());
    }

    public <T> T getCallbackOnSystemAndDefaultChannel(Class<T> clazz) {
        return getCallback(clazz, channelManager.getSystemChannel(), channelManager.getDefaultChannel());
    }

    /**
     * @return a callback that tells the extra callback and, when there is none or when
     * alsoInvokeCallbackCenter is set, the listeners of the default and system channels
     */
    public <T> T getCallbackOnDefaultAndSystemChannel(Class<T> clazz, T extraCallback, boolean alsoInvokeCallbackCenter) {
        // With an extra callback and no request to also reach the channels, only the extra
        // callback is told; for example, a caller's own listener alone hears the result.
        if (extraCallback != null && !alsoInvokeCallbackCenter) {
            return getCallback(clazz, extraCallback);
        }
        return getCallback(clazz, extraCallback, channelManager.getDefaultChannel(), channelManager.getSystemChannel());
    }

    public <T extends Callback> Key storeCallback(T callback) {
        return callbackStorage.put(callback);
    }

    /**
     * @return the callback stored under this cargo's key, or null when there is none of that class
     */
    public <T extends Callback> T getCallbackByCargo(Class<T> clazz, JSONObject cargo) {
        // Lookup leaves the callback stored; a cargo without the key gives null.
        Object callback = callbackStorage.getByCargo(cargo);
        return clazz.isInstance(callback) ? clazz.cast(callback) : null;
    }

    @SuppressWarnings("unchecked")
    private <T> T getCallback(final Class<T> clazz, final Object extraCallback, final Channel... channels) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are answered by the invocation handler itself, not
                // forwarded to listeners.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // Targets are collected on each call, extra callback first and then each channel
                // in order; a listener that sits on two channels, or equals the extra callback, is
                // told once.
                List<Object> targets = new ArrayList<Object>();
                if (extraCallback != null) {
                    targets.add(extraCallback);
                }
                for (Channel channel : channels) {
                    for (Object callback : channel.getCallbacks()) {
                        if (clazz.isInstance(callback) && !targets.contains(callback)) {
                            targets.add(callback);
                        }
                    }
                }
                Object result = null;
                // Every target is called even when an earlier one throws; the first non-null
                // return value becomes the proxy's result.
                for (Object target : targets) {
                    try {
                        Object r = method.invoke(target, args);
                        if (result == null) {
                            result = r;
                        }
                    } catch (InvocationTargetException e) {
                        // A listener's own exception is logged and swallowed; other reflection
                        // errors propagate to the caller.
                        LOGGER.e("Callback " + method.getName() + " failed", e.getCause());
                    }
                }
                // With no target or only null results, a primitive return type gets false for
                // boolean and the Integer 0 otherwise, because null cannot be unboxed.
                if (result == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : 0;
                }
                return result;
            }
        });
    }
}
