// Stand-in for Fast Android Networking's JSON object listener (the library is not served here).
package data.callbacks;

import data.errors.ErrorResponse;

import org.json.JSONObject;

public interface JsonResponseCallback {
    void onResponse(JSONObject response);

    void onError(ErrorResponse error);
}
