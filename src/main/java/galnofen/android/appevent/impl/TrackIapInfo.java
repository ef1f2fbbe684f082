package galnofen.android.appevent.impl;

/**
 * An in-app purchase: the app store's SKU, the price in the currency, and the quantity.
 */
public class TrackIapInfo {

    private final String appStoreSku;
    /**
     * The price is kept as a double with its currency beside it, e.g. 0.99 and "USD". The quantity
     * is kept apart from the price.
     */
    private final double price;
    private final String currency;
    private final int quantity;

    public TrackIapInfo(String appStoreSku, double price, String currency, int quantity) {
        this.appStoreSku = appStoreSku;
        this.price = price;
        this.currency = currency;
        this.quantity = quantity;
    }

    public String getAppStoreSku() {
        return appStoreSku;
    }

    public double getPrice() {
        return price;
    }

    /**
     * @return the ISO 4217 currency code
     */
    public String getCurrency() {
        return currency;
    }

    public int getQuantity() {
        return quantity;
    }
}
