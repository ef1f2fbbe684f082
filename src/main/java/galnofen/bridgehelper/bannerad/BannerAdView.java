/*
 * Wraps a given ad view in a RelativeLayout that attaches itself to the current activity's content
 * view and starts hidden. The caller shows it with show, moves it by setting the view's left and
 * top margins through setPosition, and detaches it with remove.
 */
package galnofen.bridgehelper.bannerad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import galnofen.bridgehelper.Bridge;

public class BannerAdView extends RelativeLayout
{
	private View m_View;
	/**
	 * Shared by the constructor and setPosition; the same object is edited in place, so the
	 * margins, in pixels, persist between moves.
	 */
	private LayoutParams m_LayoutParams;

	public BannerAdView(View view)
	{
		super(view.getContext());

		m_View = view;

		m_LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		m_LayoutParams.leftMargin = 0;
		m_LayoutParams.topMargin = 0;
		
		addView(view, m_LayoutParams);
		
		Activity activity = Bridge.getActivity();
		
		ViewGroup viewGroup = (ViewGroup)activity.findViewById(android.R.id.content);
		if (viewGroup != null)
		{
			viewGroup.addView(this);
		}
		else
		{
			Log.e("GALNOFEN_BRIDGE_JAVA", "Failed to add view. Could not find Activity's ContentView");
		}

		measure(0, 0);
		
		Log.v("GALNOFEN_BRIDGE_JAVA", "Created BannerAdView - width: " + this.getWidth() +
				" height: " + this.getHeight());

		// INVISIBLE keeps the view in the layout but does not draw it until show is called.
		this.setVisibility(View.INVISIBLE);
	}
	
	public void show()
	{
		this.setVisibility(View.VISIBLE);
	}
	
	public void remove()
	{
		Log.v("GALNOFEN_BRIDGE_JAVA", "Removing ad view");
		ViewGroup parent = (ViewGroup)(this.getParent());
		if (parent != null)
		{
			parent.removeView(this);
		}
		else
		{
			Log.e("GALNOFEN_BRIDGE_JAVA", "Failed to remove view. Could not find parent");
		}
	}
	
	/**
	 * Method to allow Unity to set its position
	 */
	public void setPosition(int x, int y)
	{
		// Setting the changed params again lays the view out anew, so the move takes effect at once.
		m_LayoutParams.leftMargin = x;
		m_LayoutParams.topMargin  = y;
		m_View.setLayoutParams(m_LayoutParams);
	}
}
