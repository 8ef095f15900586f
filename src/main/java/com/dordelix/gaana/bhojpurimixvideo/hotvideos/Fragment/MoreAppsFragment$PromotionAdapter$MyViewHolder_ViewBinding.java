/*
 * Fills the icon and name views of one promoted-app grid cell by id when the holder is bound, and
 * clears them again on unbind; a missing view or a view of the wrong type fails at bind time with
 * the field name in the message.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class MoreAppsFragment$PromotionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MoreAppsFragment.PromotionAdapter.MyViewHolder target;

  public MoreAppsFragment$PromotionAdapter$MyViewHolder_ViewBinding(
      MoreAppsFragment.PromotionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_app_icon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'img_app_icon'", ImageView.class);
    target.txt_app_name = Utils.findRequiredViewAsType(source, R.id.txt_app_name, "field 'txt_app_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAppsFragment.PromotionAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_app_icon = null;
    target.txt_app_name = null;
  }
}
