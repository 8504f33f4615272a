package app.api;

import retrofit2.Retrofit;

/**
 * The shared Retrofit, built on first use by MyoutputActivity.
 */
public class ApiClient {
    public static Retrofit retrofit;
}
