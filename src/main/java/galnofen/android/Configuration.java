package galnofen.android;

/**
 * Settings that {@link GalnofenClient#boot(Configuration, android.content.Context)} starts the SDK
 * with: the application's credentials and the address of the API server.
 */
public class Configuration {

    private final String appKey;
    private final String appSecret;
    /**
     * Not set by the constructor, so it stays null until setApiUrl is called. GalnofenServices
     * reads it once, when boot creates the API manager.
     */
    private String apiUrl;

    /**
     * @param appKey    the application's key on the API server
     * @param appSecret the application's secret on the API server
     */
    public Configuration(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * @param apiUrl base URL of the API server, e.g. http://127.0.0.1:8080/api
     * @return this configuration
     */
    public Configuration setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return this;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
