/*
 * Attaches the title text view and thumbnail image view of a CategorySongListAdapter.MyViewholer
 * to the views in its inflated row, and clears both on unbind. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's class name.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class CategorySongListAdapter$MyViewholer_ViewBinding implements Unbinder {
  public CategorySongListAdapter.MyViewholer target;

  public CategorySongListAdapter$MyViewholer_ViewBinding(CategorySongListAdapter.MyViewholer target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // row or the view has the wrong type.
    target.txt_video_name = Utils.findRequiredViewAsType(source, R.id.txt_video_name, "field 'txt_video_name'", TextView.class);
    target.img_video_thumb = Utils.findRequiredViewAsType(source, R.id.img_video_thumb, "field 'img_video_thumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategorySongListAdapter.MyViewholer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_video_name = null;
    target.img_video_thumb = null;
  }
}
