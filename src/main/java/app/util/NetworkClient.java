/*
 * Holds one OkHttpClient in a static field, built once when the class first loads. Every caller
 * shares it, so reassigning the public field replaces it for all of them.
 */
package app.util;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class NetworkClient {
    public static OkHttpClient client;

    public NetworkClient() {
    }

    static {
        // Client built from the defaults with 30 second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        client = builder.build();
    }
}
