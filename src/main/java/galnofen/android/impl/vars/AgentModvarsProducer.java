/*
 * Supplies a fixed JSON object named "agent" with the SDK name, platform and SDK version; it is
 * built once here and the same instance is returned by every produce call.
 */
package galnofen.android.impl.vars;

import galnofen.android.GalnofenClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentModvarsProducer extends ModvarsProducer
{
	private final JSONObject agent = new JSONObject();

	public AgentModvarsProducer()
	{
		try
		{
			agent.put("name", "galnofen");
			agent.put("platform", "android");
			agent.put("ver", GalnofenClient.SDK_VERSION);
		}
		catch (JSONException e)
		{
			// A failed put is only logged, leaving the object with whatever keys were added before
			// it.
			LOGGER.e(e);
		}
	}

	@Override
	protected String getName()
	{
		return "agent";
	}

	@Override
	protected JSONObject produce() throws Exception
	{
		return agent;
	}
}
