package galnofen.android.impl;

import org.json.JSONObject;

/**
 * Something that carries the sender's cargo: JSON data for the application.
 */
public interface CargoSupport {

    /**
     * The cargo is the JSON that the API server sends back with its reply.
     */
    JSONObject getCargo();
}
