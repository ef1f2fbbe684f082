package galnofen.android.messaging.impl;

import org.json.JSONObject;

import galnofen.android.GalnofenException;
import galnofen.android.messaging.AddressType;

/**
 * Turns the address of a message, as the API server writes it ({"type", "id", "installId"}), into a
 * source or target address; the member or community behind it may have to be fetched first.
 */
public interface AddressFactory {

    AddressType getType();

    /**
     * The source flag selects a SourceAddress or a TargetAddress. The result comes through the
     * listener, possibly after a fetch.
     */
    void createAddress(JSONObject json, boolean source, AddressListener listener) throws Exception;

    interface AddressListener {
        /**
         * @param address a SourceAddress or TargetAddress, or null with the error
         */
        void onAddress(Object address, GalnofenException error);
    }
}
