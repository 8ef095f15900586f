/*
 * Shows a list of Promotion videos in a RecyclerView, where a null entry stands for a loading row
 * with a spinner. The constructor adds a scroll listener that calls loadMoreListener.loadMore when
 * the user nears the end, then sets isLoading. isLoading is only ever set to true here, so another
 * page is asked for only after other code sets it back to false. getItemViewType,
 * onCreateViewHolder and onBindViewHolder each choose the row kind from that null check. Tapping a
 * video row stores an Intent for VideoPlayActivity, carrying the whole list and the tapped item as
 * JSON, in MyApplication's static fields, then calls startNextIntent.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity.VideoPlayActivity;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill.MyApplication;

import data.models.Promotion;
import app.util.LoadMoreListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class CategorySongListAdapter extends RecyclerView.Adapter {

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_PROG = 1;
    /**
     * Boxed value: it must be non-null by the time a row is tapped, because the click handler
     * unboxes it.
     */
    public Boolean keepActivity;

    public Context context;
    /**
     * Kept by reference, so items the caller adds to this list appear once the adapter is
     * notified.
     */
    public List<Promotion> videos;

    public int lastVisibleItem, totalItemCount;
    public LoadMoreListener loadMoreListener;
    public boolean isLoading;

    /**
     * How many rows may remain after the last visible one before more are requested. With 10
     * items, last visible position 7 gives 10 <= 9, so there is no request; position 8 gives 10 <=
     * 10, so loadMore fires.
     */
    public int visibleThreshold = 2;

    public CategorySongListAdapter(Context context, List<Promotion> videos, RecyclerView recyclerView, Boolean keepActivity) {

        this.context = context;
        this.videos = videos;
        this.keepActivity = keepActivity;

        // Only a LinearLayoutManager or a subclass of it gets the listener. Any other layout
        // manager, or one set after construction, never triggers loadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // ask for more items once, when the threshold is reached
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.loadMore();
                        }
                        // Set even when no listener is attached yet. Reaching the end before
                        // loadMoreListener is assigned therefore blocks later requests until
                        // isLoading is cleared.
                        isLoading = true;
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? VIEW_PROG : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a viewType other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.category_song_container, parent, false);
            holder = new MyViewholer(v);
        } else if (viewType == VIEW_PROG) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(v);
        }

        return holder;
    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Any other holder is taken to be a LoadingViewHolder, matching the two kinds
        // onCreateViewHolder creates.
        if (holder instanceof MyViewholer) {
            final MyViewholer viewholer = (MyViewholer) holder;

            final Promotion video = videos.get(position);
            viewholer.txt_video_name.setText(video.title);

            // Glide loads the thumbnail asynchronously into the row's image view, so the text
            // shows before the image does.
            Glide.with(context)
                    .load(video.thumbnail)
                    .into(viewholer.img_video_thumb);

            // A new listener is set on every bind, so a recycled row always opens the video it
            // currently shows.
            viewholer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped video travels as a JSON string and the full list as a
                    // Serializable extra. The cast throws ClassCastException if the List
                    // implementation is not Serializable.
                    String data = new Gson().toJson(video);

                    MyApplication.nextIntent = new Intent(context, VideoPlayActivity.class)
                            .putExtra("VideoList", (Serializable) videos)
                            .putExtra("VideoData", data);
                    MyApplication.fromRelatedVideos = false;
                    // When keepActivity is true, context must be an Activity, or this cast throws
                    // ClassCastException.
                    if (keepActivity) {
                        MyApplication.returnActivity = (Activity) context;
                    }
                    MyApplication.startNextIntent();

                }
            });

        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    public class MyViewholer extends RecyclerView.ViewHolder {

        public TextView txt_video_name;

        public ImageView img_video_thumb;

        public MyViewholer(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
