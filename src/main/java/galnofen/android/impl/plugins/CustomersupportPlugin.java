/*
 * Customer support takeover built on the web view plugin and limited to the "userfeedback"
 * feature. A request with no feature is given that one. Loading and availability defer to the web
 * view plugin only for that feature. Any other feature fails through the request's callback with
 * TakeoverFeatureNotSupportedException. Its envars name the getUserFeedbackPage method, and its
 * web view is made scrollable and set to use method invocation.
 */
package galnofen.android.impl.plugins;

import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.optout.ChildSafe;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.interfaces.SystemPlugin;
import galnofen.android.impl.ui.GalnofenWebViewConfiguration;
import galnofen.android.takeover.TakeoverAvailability;
import galnofen.android.takeover.TakeoverException;
import galnofen.android.takeover.TakeoverFeatureNotSupportedException;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.android.takeover.impl.plugin.interfaces.TakeoverPlugin;

import org.json.JSONException;
import org.json.JSONObject;

@ChildSafe
@Plugin(version="5.1.0", preload = true)
public class CustomersupportPlugin extends WebviewPlugin implements galnofen.android.impl.plugin.interfaces.Plugin,
		SystemPlugin, TakeoverPlugin{

	@Override
	public TakeoverRequest setDefaultValues(final TakeoverRequest takeoverRequest) {
		//default to the user feedback feature when none is set
		if(takeoverRequest.getFeature() == null){
			takeoverRequest.setFeature( "userfeedback");
		}
		return takeoverRequest;
	}

	@Override
	public void loadTakeover(final TakeoverRequest takeoverRequest) {
		// Calling equals on the feature requires it to be non-null; setDefaultValues fills it in
		// when it has been applied to the request.
		if (takeoverRequest.getFeature().equals("userfeedback")) {			
			super.loadTakeover(takeoverRequest);
		} else {
			final TakeoverException e = ExceptionManager.newException(TakeoverFeatureNotSupportedException.class, takeoverRequest.getFeature());
			// The exception is recorded on the takeover event as well as passed to the failure
			// callback.
			takeoverRequest.getTakeoverEvent().addException(e);
			takeoverRequest.getCallback().onFailTakeover(takeoverRequest.getTakeoverEvent(), e);						
		}
	}

	@Override
	public boolean isAvailable(final TakeoverRequest takeoverRequest) {
		if (takeoverRequest.getFeature().equals("userfeedback")) {
			return super.isAvailable(takeoverRequest);
		} else {
			return false;
		}
	}

	@Override
	public JSONObject getDefaultEnvars() throws JSONException {
		return new JSONObject().put("method", "getUserFeedbackPage");
	}

	@Override
	public GalnofenWebViewConfiguration getGalnofenWebviewConfiguration() {
		// Starts from the web view plugin's configuration and changes only scrolling and method
		// invocation.
		GalnofenWebViewConfiguration galnofenWebViewConfiguration = super.getGalnofenWebviewConfiguration();
		galnofenWebViewConfiguration.getGalnofenViewStyle().setScrollable(true);
		galnofenWebViewConfiguration.setUseMethodInvocation(true);
		return galnofenWebViewConfiguration;
	}
	/**
	 * @return TakeoverAvailability object with the status and networkAware set to true.
	 */
	@Override
	public TakeoverAvailability getAvailability(final TakeoverRequest takeoverRequest) {
		// Status is 1 only when the device is online and the plugin is enabled, otherwise 0; for
		// example, offline with the plugin enabled gives 0.
		final int status = this.getGalnofenContext().isOnline() && this.isEnabled() ? 1 : 0;
		return new TakeoverAvailability(status, true);
	}
}
