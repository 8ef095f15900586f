/*
 * Fills the video list, the progress spinner and the empty-state text of PopularFragment by id
 * when the fragment binds its layout, and sets them to null on unbind; loadVideos, showList and
 * showEmpty depend on these fields being set.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class PopularFragment_ViewBinding implements Unbinder {
  public PopularFragment target;

  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    target.recycler_videos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'recycler_videos'", RecyclerView.class);
    target.progress_category = Utils.findRequiredViewAsType(source, R.id.progress_category, "field 'progress_category'", ProgressBar.class);
    target.txt_data_not = Utils.findRequiredViewAsType(source, R.id.txt_data_not, "field 'txt_data_not'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_videos = null;
    target.progress_category = null;
    target.txt_data_not = null;
  }
}
