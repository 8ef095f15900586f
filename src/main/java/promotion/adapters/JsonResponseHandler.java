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

    public final MoreAppsFragment.RegisterAppTask listener;

    public JsonResponseHandler(MoreAppsFragment.RegisterAppTask task) {
        listener = task;
    }

    @Override
    public void onError(ErrorResponse error) {

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("LLLL_Response: ", response.toString());

        ArrayList<MoreAppsItem> listDatumArrayList5 = new ArrayList<>();

        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);

                listener.appName = jsonObject.getString("id");
                listener.appUrl = jsonObject.getString("title");
                listener.appIcon = jsonObject.getString("icon");
                listener.appTitle = jsonObject.getString("package");
                listener.appSubtitle = jsonObject.getString("link");
                listener.appDescription = jsonObject.getString("banner");
                listener.versionCode = jsonObject.getInt("animated");

                MoreAppsItem bookInfoClassCardList = new MoreAppsItem();
                String id = listener.appName;
                bookInfoClassCardList.title = listener.appUrl;
                bookInfoClassCardList.icon = listener.appIcon;
                String packageName = listener.appTitle;
                bookInfoClassCardList.link = listener.appSubtitle;
                bookInfoClassCardList.banner = listener.appDescription;
                bookInfoClassCardList.animated = listener.versionCode;
                listDatumArrayList5.add(bookInfoClassCardList);
            }

            if (listDatumArrayList5.size() > 0) {
                AppUtils.loading = true;
                if (!AppUtils.moreApps.isEmpty()) {
                    AppUtils.moreApps.clear();
                    AppUtils.moreApps.addAll(listDatumArrayList5);
                } else {
                    AppUtils.moreApps.addAll(listDatumArrayList5);
                }

                listener.fragment.setupPromotions();
                listener.fragment.initPlaceholder();
                listener.fragment.noOtherAppsText.setVisibility(View.GONE);
                listener.fragment.nestedScrollView.setVisibility(View.VISIBLE);
                listener.fragment.progressBar.setVisibility(View.GONE);

            } else {
                listener.fragment.nestedScrollView.setVisibility(View.GONE);
                listener.fragment.progressBar.setVisibility(View.GONE);
                listener.fragment.noOtherAppsText.setVisibility(View.VISIBLE);
            }
            Log.e("LLL_data: ", AppUtils.moreApps.size() + "     " + listDatumArrayList5.size());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
