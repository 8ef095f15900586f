// Stand-in for Fast Android Networking's request (the library is not served here): made from its GET builder,
// it asks for a JSON object and is sent by the queue d.b.f.a_2.
package d.b.a;

import data.callbacks.JsonResponseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class a_2<T> {
    public final g builder;
    public h f_3;
    public JsonResponseCallback y_2;

    public a_2(g builder) {
        this.builder = builder;
    }

    public void a(JsonResponseCallback listener) {
        f_3 = h.JSON_OBJECT;
        y_2 = listener;
        d.b.f.a_2.a().a(this);
    }

    // Stand-in for its GET request builder: the URL, the query parameters (name to values), the priority and the client.
    public static class g<T> {
        public final String url;
        public final Map<String, List<String>> j = new LinkedHashMap<>();
        public f_2 a;
        public OkHttpClient p;

        public g(String url) {
            this.url = url;
        }

        public void a(String name, String value) {
            if (!j.containsKey(name)) {
                j.put(name, new ArrayList<String>());
            }
            j.get(name).add(value);
        }
    }
}
