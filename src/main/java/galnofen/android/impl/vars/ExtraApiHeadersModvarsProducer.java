/*
 * Supplies the JSON object named "extraApiHeader", whose content comes from a class loaded by name
 * through the application class loader when this producer is constructed. If loading, creating or
 * casting that class fails, the producer falls back to an empty object. setEnvarsFp writes into
 * the same object that produce returns, so the added entry appears there from then on.
 */
package galnofen.android.impl.vars;

import android.content.Context;

import galnofen.android.impl.api.ExtraApiHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraApiHeadersModvarsProducer extends ModvarsProducer
{
	private final Context context;
	private final JSONObject header;

	public ExtraApiHeadersModvarsProducer(Context context)
	{
		this.context = context;
		JSONObject h = new JSONObject();
		try {
			 // Any failure here goes to the catch below, where h stays the empty object made
			 // above.
			 Class<?> clz = context.getApplicationContext().getClassLoader().loadClass("galnofen.android.impl.DefaultExtraApiHeader");
			 ExtraApiHeader extraApiHeader = (ExtraApiHeader)clz.newInstance();
			 // A null header from the loaded class falls back to a fresh empty object.
			 if (extraApiHeader.getExtraApiHeader() != null) {
				 h = extraApiHeader.getExtraApiHeader();
			}else{
				h = new JSONObject();
			}
		} catch (Exception e) {
			LOGGER.d("ExtraApiHeader not found.");
		}
		this.header = h;
	}

	@Override
	protected String getName()
	{
		return "extraApiHeader";
	}

	@Override
	protected JSONObject produce() throws Exception
	{
		return header;
	}
	/**
	 * Replaces any existing "envarsFp" entry in the shared header object.
	 */
	public void setEnvarsFp(JSONObject newFp) throws JSONException
	{
		this.header.put("envarsFp",newFp);
	}
}
