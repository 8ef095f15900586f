/*
 * Attaches the loading row's progress bar to a RelatedVideosAdapter.LoadingViewHolder when the
 * holder is built, and detaches it again on unbind.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class RelatedVideosAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  public RelatedVideosAdapter.LoadingViewHolder target;

  public RelatedVideosAdapter$LoadingViewHolder_ViewBinding(
      RelatedVideosAdapter.LoadingViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the progressBar field, if the row has no progressBar1
    // view or that view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RelatedVideosAdapter.LoadingViewHolder target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
