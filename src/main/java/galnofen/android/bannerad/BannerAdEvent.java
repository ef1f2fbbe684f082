/*
 * A mutable holder for one banner ad request, handed to every callback method. The size starts as
 * the standard Banner. The exception list is created empty and returned as is, so callers append
 * to it in place.
 */
package galnofen.android.bannerad;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ui.Dimension;

/**
 * One banner ad request: its event name, size, callback, cargo and the exceptions met on the way.
 */
public class BannerAdEvent {

    private final String event;
    private final BannerAdCallback callback;
    private final JSONObject cargo;
    private final List<GalnofenException> exceptions = new ArrayList<GalnofenException>();
    private BannerAdSize bannerAdSize = BannerAdSize.Banner;
    private Dimension bannerSizeDimension;

    public BannerAdEvent(String event, BannerAdCallback callback, JSONObject cargo) {
        this.event = event;
        this.callback = callback;
        this.cargo = cargo;
    }

    public String getEvent() {
        return event;
    }

    public BannerAdCallback getCallback() {
        return callback;
    }

    public JSONObject getCargo() {
        return cargo;
    }

    public List<GalnofenException> getExceptions() {
        return exceptions;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    /**
     * @return the size of a custom banner
     */
    public Dimension getBannerSizeDimension() {
        // Null until setBannerSize is called; setBannerAdSize, even with Custom, leaves this field
        // as it is.
        return bannerSizeDimension;
    }

    /**
     * A dimension is only meaningful with the Custom size, so both fields are set together here.
     */
    public void setBannerSize(Dimension dimension) {
        this.bannerAdSize = BannerAdSize.Custom;
        this.bannerSizeDimension = dimension;
    }
}
