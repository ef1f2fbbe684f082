/*
 * Robolectric tests of the client's API layer against a stub server: boot authorization and
 * envars, the mapping of a server error code to a registered exception passed to an API handler's
 * handleFailure, and the Encryptor round trip. Each test starts its own server and boots when it
 * needs to; the encryptor test makes no request.
 */
package galnofen.android.impl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.AccessDeniedException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.plugin.BasePlugin;
import galnofen.android.impl.services.Encryptor;
import galnofen.stubs.ApiServer;

import static galnofen.TestHost.boot;
import static galnofen.TestHost.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bootAuthorizesTheApplicationWithTheServer() throws Exception {
        boot(server);
        // With the stub server's default credentials the boot answer marks the application as
        // authorized.
        assertTrue(GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized());
        // The server's envars overlay the plugins' defaults, which stay where it gives none.
        JSONObject appstate = ((BasePlugin) GalnofenInternal.getInstance().getPluginManager().getPlugin("appstate")).getEnvars();
        assertEquals(100, appstate.getJSONObject("limits").getInt("rowCount"));
        JSONObject customerSupport = ((BasePlugin) GalnofenInternal.getInstance().getPluginManager().getPlugin("customersupport")).getEnvars();
        assertEquals("getUserFeedbackPage", customerSupport.getString("method"));
    }

    @Test
    public void refusedCredentialsLeaveTheApplicationUnauthorized() throws Exception {
        // The server refuses the wrong secret, so boot completes without authorizing.
        boot(server, "example-app-key", "wrong-secret");
        assertFalse(GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized());
    }

    @Test
    public void aServerErrorReachesHandleFailureAsTheRegisteredException() throws Exception {
        boot(server);
        // Maps the server code AUTH.INVALID_CREDENTIALS to AccessDeniedException and its message,
        // so the failure below arrives as that class.
        ExceptionManager.register("AUTH.INVALID_CREDENTIALS", "Invalid credentials.", AccessDeniedException.class);
        final AtomicReference<GalnofenException> failure = new AtomicReference<GalnofenException>();
        final AtomicReference<JSONObject> cargo = new AtomicReference<JSONObject>();
        GalnofenServices services = GalnofenInternal.getInstance().getGalnofenServices();
        // A handler registered for the "boot" method receives the answer to the request sent
        // below; only handleFailure records anything.
        services.getApiHandlerRegistry().registerApiHandler(new BaseApiHandler() {
            public String getApiMethod() {
                return "boot";
            }

            public void handleResponse(Api api, ApiPayload apiPayload) {
            }

            public void handleFailure(Api api, ApiPayload apiPayload) {
                cargo.set(apiPayload.getApiParams().getCargo());
                failure.set(apiPayload.getApiError().getException(GalnofenException.class));
            }
        });
        // Sends appKey "x", which the server refuses, along with a cargo object that should come
        // back in the failed request's params.
        services.getApiManager().execute("boot", new JSONObject().put("appKey", "x").put("cargo", new JSONObject().put("id", "7")));
        waitUntil(() -> failure.get() != null);

        assertSame(AccessDeniedException.class, failure.get().getClass());
        assertEquals("Invalid credentials.", failure.get().getMessage());
        // The cargo object round-trips into the failure's ApiParams.
        assertEquals("7", cargo.get().getString("id"));
    }

    @Test
    public void encryptorRoundTripsWithOneKeyPerInstall() {
        Encryptor encryptor = new Encryptor(RuntimeEnvironment.getApplication());
        String secret = encryptor.encrypt("score=10000");
        // The ciphertext differs from the plaintext.
        assertNotEquals("score=10000", secret);
        // A second Encryptor on the same application produces the same ciphertext, so both use the
        // same key and the same input encrypts the same way.
        assertEquals(secret, new Encryptor(RuntimeEnvironment.getApplication()).encrypt("score=10000"));
        assertEquals("score=10000", encryptor.decrypt(secret));
        assertArrayEquals(new byte[]{1, 2, 3}, encryptor.decrypt(encryptor.encrypt(new byte[]{1, 2, 3})));
        // Null input gives null output in both directions.
        assertNull(encryptor.encrypt((String) null));
        assertNull(encryptor.decrypt((byte[]) null));
    }
}
