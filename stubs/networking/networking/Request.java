// Stand-in for Fast Android Networking's request (the library is not served here): made from its GET builder,
// it asks for a JSON object and is sent by RequestQueue.
package networking;

import data.callbacks.JsonResponseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class Request {
    public final GetBuilder builder;
    public ResponseType responseType;
    public JsonResponseCallback listener;

    public Request(GetBuilder builder) {
        this.builder = builder;
    }

    public void requestJsonObject(JsonResponseCallback listener) {
        responseType = ResponseType.JSON_OBJECT;
        this.listener = listener;
        RequestQueue.getInstance().add(this);
    }

    // Stand-in for its GET request builder: the URL, the query parameters (name to values), the priority and the client.
    public static class GetBuilder {
        public final String url;
        public final Map<String, List<String>> queryParameters = new LinkedHashMap<>();
        public Priority priority;
        public OkHttpClient client;

        public GetBuilder(String url) {
            this.url = url;
        }

        public void addQueryParameter(String name, String value) {
            if (!queryParameters.containsKey(name)) {
                queryParameters.put(name, new ArrayList<String>());
            }
            queryParameters.get(name).add(value);
        }
    }
}
