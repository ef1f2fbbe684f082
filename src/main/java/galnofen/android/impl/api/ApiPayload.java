package galnofen.android.impl.api;

/**
 * An API server's reply: its params, and its error when the call failed.
 */
public class ApiPayload {

    private final ApiParams apiParams;
    private final ApiError apiError;

    /**
     * The error is null exactly when the call succeeded; ApiManager chooses handleResponse or
     * handleFailure by it.
     */
    public ApiPayload(ApiParams apiParams, ApiError apiError) {
        this.apiParams = apiParams;
        this.apiError = apiError;
    }

    public ApiParams getApiParams() {
        return apiParams;
    }

    /**
     * @return the error, or null when the call succeeded
     */
    public ApiError getApiError() {
        return apiError;
    }
}
