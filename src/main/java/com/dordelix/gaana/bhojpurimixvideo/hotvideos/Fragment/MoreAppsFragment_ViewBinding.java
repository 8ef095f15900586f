/*
 * Fills the slider, its tab indicator and the app grid of MoreAppsFragment by id when the fragment
 * binds its layout, and sets those fields back to null on unbind so the fragment no longer holds
 * the destroyed views. A missing or wrongly typed view fails at bind time, and the message names
 * the field.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MoreAppsFragment_ViewBinding implements Unbinder {
  public MoreAppsFragment target;

  public MoreAppsFragment_ViewBinding(MoreAppsFragment target, View source) {
    this.target = target;

    target.viewpager_promotion = Utils.findRequiredViewAsType(source, R.id.viewpager_promotion, "field 'viewpager_promotion'", AutoScrollViewPager.class);
    target.tab_images_indicator = Utils.findRequiredViewAsType(source, R.id.tab_images_indicator, "field 'tab_images_indicator'", TabLayout.class);
    target.recycler_promotion_apps = Utils.findRequiredViewAsType(source, R.id.recycler_promotion_apps, "field 'recycler_promotion_apps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreAppsFragment target = this.target;
    // Unbinding twice throws, which is why the fragment calls this once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager_promotion = null;
    target.tab_images_indicator = null;
    target.recycler_promotion_apps = null;
  }
}
