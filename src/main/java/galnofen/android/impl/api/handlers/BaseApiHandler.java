package galnofen.android.impl.api.handlers;

import galnofen.android.impl.api.ApiHandler;

/**
 * Base of the API handlers.
 */
public abstract class BaseApiHandler implements ApiHandler {
}
