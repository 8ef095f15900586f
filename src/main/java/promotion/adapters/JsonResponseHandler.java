/*
 * Parses the promoted-apps JSON reply and drives the more-apps screen from it. Each element of the
 * data array is copied first into the task's fields and then into a new MoreAppsItem. The
 * collected list replaces AppUtils.moreApps only when it is non-empty. The handler then reaches
 * into the task's fragment to build the promotion views and switch between the list, the progress
 * bar and the empty-state text.
 */
package promotion.adapters;

import android.util.Log;
import android.view.View;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.MoreAppsFragment;

import app.util.AppUtils;
import app.util.MoreAppsItem;
import data.errors.ErrorResponse;
import data.callbacks.JsonResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler implements JsonResponseCallback {

    public final MoreAppsFragment.RegisterAppTask task;

    public JsonResponseHandler(MoreAppsFragment.RegisterAppTask task) {
        this.task = task;
    }

    @Override
    public void onError(ErrorResponse error) {

    }

    @Override
    public void onResponse(JSONObject response) {
        // Logs the whole raw reply at error level.
        Log.e("LLLL_Response: ", response.toString());

        ArrayList<MoreAppsItem> apps = new ArrayList<>();

        // Any JSONException, such as a missing key in element 3, skips every step below and leaves
        // both moreApps and the views unchanged, and items already parsed from elements 0 to 2 are
        // discarded.
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);

                // The task's fields are overwritten on every pass, so after the loop they hold
                // only the last element. A missing key makes getString or getInt throw.
                task.appId = jsonObject.getString("id");
                task.appTitle = jsonObject.getString("title");
                task.appIcon = jsonObject.getString("icon");
                task.appPackage = jsonObject.getString("package");
                task.appLink = jsonObject.getString("link");
                task.appBanner = jsonObject.getString("banner");
                task.animated = jsonObject.getInt("animated");

                // Only five values reach the item; id and package stay on the task.
                MoreAppsItem app = new MoreAppsItem();
                app.title = task.appTitle;
                app.icon = task.appIcon;
                app.link = task.appLink;
                app.banner = task.appBanner;
                app.animated = task.animated;
                apps.add(app);
            }

            // An empty data array, for example {"data":[]}, takes the else branch: the list is
            // hidden and the no-apps text is shown.
            if (apps.size() > 0) {
                AppUtils.moreAppsLoaded = true;
                // Both branches leave moreApps holding exactly the parsed items, and clearing
                // first keeps results from earlier replies from piling up.
                if (!AppUtils.moreApps.isEmpty()) {
                    AppUtils.moreApps.clear();
                    AppUtils.moreApps.addAll(apps);
                } else {
                    AppUtils.moreApps.addAll(apps);
                }

                // Android views may only be touched on the main thread, so this callback has to
                // run there.
                task.fragment.setupPromotions();
                task.fragment.initPlaceholder();
                task.fragment.noOtherAppsText.setVisibility(View.GONE);
                task.fragment.nestedScrollView.setVisibility(View.VISIBLE);
                task.fragment.progressBar.setVisibility(View.GONE);

            } else {
                task.fragment.nestedScrollView.setVisibility(View.GONE);
                task.fragment.progressBar.setVisibility(View.GONE);
                task.fragment.noOtherAppsText.setVisibility(View.VISIBLE);
            }
            Log.e("LLL_data: ", AppUtils.moreApps.size() + "     " + apps.size());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
