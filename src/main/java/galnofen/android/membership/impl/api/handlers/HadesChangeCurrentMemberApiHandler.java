/*
 * Handles "hadesChangeCurrentMember" without any callback: a response is ignored and a failure is
 * only logged.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.GalnofenException;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.util.Logger;

public class HadesChangeCurrentMemberApiHandler extends BaseApiHandler {
	
	public static final String METHOD = "hadesChangeCurrentMember";
	private static Logger LOGGER = new Logger(HadesChangeCurrentMemberApiHandler.class);

	@Override
	public String getApiMethod() {
		return METHOD;
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		try {
			// Logs the ApiError converted to a GalnofenException; anything thrown while getting or
			// converting it is logged instead, so nothing propagates.
			LOGGER.e(apiPayload.getApiError().getException(GalnofenException.class));
		} catch (Exception e) {
			LOGGER.e(e);
		}
	}
}
