/*
 * Fills every view field of VideoPlayActivity by id from a root view and sets them all to null
 * again on unbind. The constructor must finish before the activity uses any of these fields, and
 * unbind may run only once. txt_download_status and relative_download_container are bound here
 * too, although the activity's own code never reads them.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    public VideoPlayActivity target;

    /**
     * Each lookup fails with an exception if the id is missing or the view has another type; the
     * quoted field name goes into that exception's message.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.txt_video_title = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txt_video_title'", TextView.class);
        target.img_video_thumb = Utils.findRequiredViewAsType(source, R.id.img_video_thumb, "field 'img_video_thumb'", ImageView.class);
        target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
        target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
        target.seek_video_duration = Utils.findRequiredViewAsType(source, R.id.seek_video_duration, "field 'seek_video_duration'", SeekBar.class);
        target.img_play_pause = Utils.findRequiredViewAsType(source, R.id.img_play_pause, "field 'img_play_pause'", ImageView.class);
        target.img_full_screen = Utils.findRequiredViewAsType(source, R.id.img_full_screen, "field 'img_full_screen'", ImageView.class);
        target.txt_download_status = Utils.findRequiredViewAsType(source, R.id.txt_download_status, "field 'txt_download_status'", TextView.class);
        target.relative_download_container = Utils.findRequiredViewAsType(source, R.id.relative_download_container, "field 'relative_download_container'", RelativeLayout.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.recycler_related_videos = Utils.findRequiredViewAsType(source, R.id.recycler_related_videos, "field 'recycler_related_videos'", RecyclerView.class);
        target.relative_header = Utils.findRequiredViewAsType(source, R.id.relative_header, "field 'relative_header'", RelativeLayout.class);
        // The id is videoview while the field is videoView, so renaming either one needs care.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
        target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second call fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_video_title = null;
        target.img_video_thumb = null;
        target.txt_start_time = null;
        target.txt_end_time = null;
        target.seek_video_duration = null;
        target.img_play_pause = null;
        target.img_full_screen = null;
        target.txt_download_status = null;
        target.relative_download_container = null;
        target.img_back = null;
        target.recycler_related_videos = null;
        target.relative_header = null;
        target.videoView = null;
        target.progress_loading = null;
    }
}
