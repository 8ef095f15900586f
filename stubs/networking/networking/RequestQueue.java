// Stand-in for Fast Android Networking's request queue (the library is not served here): sends each request as a
// real HTTP GET through OkHttp, off the main thread, and hands the JSON object, or what failed, to the request's
// listener on the main thread.
package networking;

import android.os.Handler;
import android.os.Looper;

import data.errors.ErrorResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestQueue {
    private static final RequestQueue instance = new RequestQueue();

    public static RequestQueue getInstance() {
        return instance;
    }

    public void add(final Request request) {
        HttpUrl.Builder url = HttpUrl.get(request.builder.url).newBuilder();
        for (Map.Entry<String, List<String>> param : request.builder.queryParameters.entrySet()) {
            for (String value : param.getValue()) {
                url.addQueryParameter(param.getKey(), value);
            }
        }
        // A request without its own client gets a new OkHttpClient here each time, whereas the
        // library sends such requests through one shared client.
        OkHttpClient client = request.builder.client != null ? request.builder.client : new OkHttpClient();
        client.newCall(new okhttp3.Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(request, null, "Request failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    deliver(request, null, "Server answered " + response.code());
                    return;
                }
                try {
                    deliver(request, new JSONObject(body), null);
                } catch (JSONException e) {
                    deliver(request, null, "Response is no JSON object: " + e.getMessage());
                }
            }
        });
    }

    private void deliver(final Request request, final JSONObject response, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    request.listener.onResponse(response);
                } else {
                    request.listener.onError(new ErrorResponse(error));
                }
            }
        });
    }
}
