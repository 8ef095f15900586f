/*
 * Shows a paged feed of videos from AppUtils.feedUrl in a vertical list. loadVideos sends a GET
 * with the package name, offset and limit, parses each returned item with Gson into the videos
 * list, and copies that list into the shared AppUtils.videos so other code sees the same items.
 * The adapter's isLoading flag is cleared when each request ends, and endReached records whether
 * the last page came back short. The progress, list and empty views switch only on reset loads.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Adapter.CategorySongListAdapter;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;
import com.google.gson.Gson;

import promotion.adapters.LoadMoreTrigger;
import data.models.Promotion;
import app.util.AppUtils;
import app.util.NetworkClient;
import data.callbacks.JsonResponseCallback;
import data.errors.ErrorResponse;
import networking.Priority;
import networking.Request;
import networking.RequestQueue;
import networking.ResponseType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public CategorySongListAdapter songListAdapter;
    public List<Promotion> videos;

    /**
     * endReached, offset and limit are fields of the fragment, so they keep their values when the
     * view is rebuilt, while onCreateView replaces videos.
     */
    public boolean endReached = false;
    /**
     * offset is the index of the next item to request and limit is the page size of the next
     * request; both grow after each successful page.
     */
    public int offset = 0, limit = 20;
    public Unbinder unbinder;
    public RecyclerView recycler_videos;

    public ProgressBar progress_category;

    public TextView txt_data_not;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires that onCreateView got as far as assigning unbinder.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Copies this fragment's list into the shared AppUtils.videos on each resume, replacing
        // whatever it held, so the shared list matches this screen's items.
        AppUtils.videos.clear();
        AppUtils.videos.addAll(videos);
        super.onResume();
    }

    /**
     * With reset true the screen shows only the spinner, the returned items replace the list, and
     * the result switches to the list or the empty view; with reset false items are appended and
     * the views stay as they are, even on failure. Each callback outcome clears
     * songListAdapter.isLoading.
     */
    public final void loadVideos(final Boolean reset) {
        try {

            if (reset) {
                try {
                    progress_category.setVisibility(View.VISIBLE);
                    txt_data_not.setVisibility(View.GONE);
                    recycler_videos.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            Log.e(" url : ", " " + AppUtils.feedUrl + "?app=" + getActivity().getPackageName() +
                    "offset=" + String.valueOf(offset) + "&limit=" + String.valueOf(limit));
            Request.GetBuilder builder = new Request.GetBuilder(AppUtils.feedUrl);
            builder.addQueryParameter("app", getActivity().getPackageName());
            builder.addQueryParameter("offset", String.valueOf(offset));
            builder.addQueryParameter("limit", String.valueOf(limit));
            // request priority and shared HTTP client
            builder.priority = Priority.HIGH;
            // All feed requests share NetworkClient.client.
            builder.client = NetworkClient.client;
            Request request = new Request(builder);
            // response type and JSON object callback
            request.responseType = ResponseType.JSON_OBJECT;
            request.listener = new JsonResponseCallback() {
                @Override
                public void onError(ErrorResponse error) {
                    AppUtils.showToast(context, error.getMessage());
                    songListAdapter.isLoading = false;
                    if (reset) {
                        showEmpty();
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        // status arrives as a string and must equal "200" exactly; any other value
                        // takes the failure branch.
                        if (status.equals("200")) {
                            if (reset) {
                                // The list is cleared only once a good reply has arrived, so a
                                // failed reset keeps the old items.
                                videos.clear();
                            }

                            JSONArray videoArray = response.getJSONArray("data");
                            for (int i = 0; i < videoArray.length(); i++) {

                                Gson gson = new Gson();
                                Promotion videoObj = gson.fromJson(videoArray.getJSONObject(i).toString(),
                                        Promotion.class);

                                videos.add(videoObj);
                            }

                            // A page shorter than the limit just requested marks the end; the
                            // check runs before advanceOffset, so it uses that request's limit.
                            // Example: limit 20 with 12 items returned sets endReached, and 20
                            // items returned clears it.
                            if (videoArray.length() == 0 || videoArray.length() < limit) {
                                endReached = true;
                            } else {
                                endReached = false;
                            }

                            advanceOffset();

                            // The shared list is replaced with all items loaded so far before the
                            // adapter is told to redraw.
                            AppUtils.videos.clear();
                            AppUtils.videos.addAll(videos);
                            songListAdapter.notifyDataSetChanged();
                            songListAdapter.isLoading = false;

                            if (reset) {
                                showList();
                            }
                        } else {
                            songListAdapter.isLoading = false;
                            if (reset) {
                                showEmpty();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        songListAdapter.isLoading = false;
                        if (reset) {
                            showEmpty();
                        }
                    }
                }
            };

            RequestQueue.getInstance().add(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        try {
            unbinder = ButterKnife.bind(this, view);
            context = getContext();
            videos = new ArrayList<>();
            // setupRecycler needs videos created first because the adapter is built on that list,
            // and the load-more trigger needs the adapter.
            setupRecycler();
            try {
                songListAdapter.loadMoreListener = new LoadMoreTrigger(this);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A new fragment has endReached false, so its first view always loads; the flag keeps
            // its value if the view is rebuilt.
            if (!endReached) {
                loadVideos(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public final void setupRecycler() {
        try {
            recycler_videos.setLayoutManager(new LinearLayoutManager(context));
            songListAdapter = new CategorySongListAdapter(context, videos, recycler_videos, false);
            recycler_videos.setAdapter(songListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when a reset load fails, returns a non-200 status or cannot be parsed.
     */
    public final void showEmpty() {
        try {
            progress_category.setVisibility(View.GONE);
            recycler_videos.setVisibility(View.GONE);
            txt_data_not.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showList() {
        try {
            progress_category.setVisibility(View.GONE);
            txt_data_not.setVisibility(View.GONE);
            recycler_videos.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves past the page just requested, then grows the next page by 10. Example: starting at
     * offset 0 and limit 20, the first success gives offset 20 and limit 30, and the second gives
     * offset 50 and limit 40.
     */
    public final void advanceOffset() {
        try {
            offset += limit;
            limit = limit + 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
