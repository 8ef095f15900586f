/*
 * Shows a list of promoted apps. A background task requests the list from a remote endpoint when
 * it has not been loaded yet, and setupPromotions later turns the shared AppUtils.moreApps list
 * into an auto-scrolling banner slider and a four-column icon grid. The slider and its tab
 * indicator share one page index, which a page change listener keeps in step. Banner taps open the
 * app's link with ACTION_VIEW, while grid taps go to PromotionClickListener. ButterKnife fills the
 * view fields in onCreateView, and onDestroyView clears them.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill.AutoScrollViewPager;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import promotion.adapters.JsonResponseHandler;
import promotion.adapters.PromotionClickListener;
import app.util.AppUtils;
import app.util.MoreAppsItem;
import networking.Priority;
import networking.Request;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public ProgressBar progressBar;
    public NestedScrollView nestedScrollView;
    public TextView noOtherAppsText;
    public Unbinder unbinder;

    public RecyclerView recycler_promotion_apps;

    public AutoScrollViewPager viewpager_promotion;

    public TabLayout tab_images_indicator;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if ButterKnife.bind threw inside onCreateView's try block, so the
        // check avoids a crash on teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Needs the views bound by onCreateView and a filled AppUtils.moreApps; any exception,
     * including one from a null list or view, is caught and printed, which can leave the screen
     * partly set up. Example: with 8 apps the slider and indicator get the first 5 and the grid
     * shows all 8; with 1 app the indicator is hidden.
     */
    public final void setupPromotions() {
        try {
            viewpager_promotion.startAutoScroll();
            viewpager_promotion.setInterval(3000);
            viewpager_promotion.setCycle(true);
            viewpager_promotion.setStopScrollWhenTouch(true);

            // Clearing first keeps exactly one tab per slider page when this runs again.
            tab_images_indicator.removeAllTabs();
            Log.e("LLLLL_REC", AppUtils.moreApps.size() + " **");
            ArrayList<MoreAppsItem> moreApps = new ArrayList<>();
            // Caps the slider at five banners; a list of exactly five or fewer takes the else
            // branch and is copied whole.
            if (AppUtils.moreApps != null && AppUtils.moreApps.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    moreApps.add(AppUtils.moreApps.get(i));
                    tab_images_indicator.addTab(tab_images_indicator.newTab());
                }
            } else {
                moreApps.addAll(AppUtils.moreApps);
                for (int i = 0; i < AppUtils.moreApps.size(); i++) {
                    tab_images_indicator.addTab(tab_images_indicator.newTab());
                }
            }
            // Selects the tab that matches the pager's current page, so the indicator starts in
            // step with the slider.
            if (tab_images_indicator != null) {
                tab_images_indicator.getTabAt(viewpager_promotion.getCurrentItem()).select();
            }

            // Moves the indicator highlight whenever the pager reports a newly selected page.
            viewpager_promotion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (tab_images_indicator != null) {
                        tab_images_indicator.getTabAt(position).select();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The indicator shows only for two or more slider pages; zero or one hides it.
            if (moreApps.size() >= 2) {
                tab_images_indicator.setVisibility(View.VISIBLE);
            } else {
                tab_images_indicator.setVisibility(View.GONE);
            }


            ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(context, moreApps);
            viewpager_promotion.setAdapter(imageSliderAdapter);

            // The grid gets the full shared list, not the capped copy, so apps past the fifth
            // appear only here.
            recycler_promotion_apps.setLayoutManager(new GridLayoutManager(context, 4));
            PromotionAdapter appsAdapter = new PromotionAdapter(context, AppUtils.moreApps);
            recycler_promotion_apps.setAdapter(appsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPlaceholder() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        try {

            // Fills viewpager_promotion, tab_images_indicator and recycler_promotion_apps through
            // MoreAppsFragment_ViewBinding; onDestroyView releases the returned unbinder.
            unbinder = ButterKnife.bind(this, view);
            context = getContext();

            progressBar = view.findViewById(R.id.progress);
            nestedScrollView = view.findViewById(R.id.nested);
            noOtherAppsText = view.findViewById(R.id.txt_no_other_apps);


            RegisterAppTask asyncTask = new RegisterAppTask(getActivity());
            // The task is created either way but started only while AppUtils.moreAppsLoaded is
            // false, so a list that is already loaded is not requested again.
            if (!AppUtils.moreAppsLoaded) {
                asyncTask.execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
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


    /**
     * Feeds the promoted-app grid from the list it is given; it keeps that list's reference, so
     * getItemCount and binding read its current contents.
     */
    public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.MyViewHolder> {
        public MoreAppsFragment fragment = MoreAppsFragment.this;

        public Context context;
        public ArrayList<MoreAppsItem> apps;
        public Animation shakeAnimation;

        public PromotionAdapter(Context context, ArrayList<MoreAppsItem> apps) {
            this.context = context;
            this.apps = apps;
            // One animation instance is loaded here and shared by every item that asks to shake.
            this.shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.promotion_app_container, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Each step reads the item at position again; a failure in one cell is printed and
            // leaves that cell partly filled instead of breaking the whole list.
            try {
                Glide.with(context).load(apps.get(position).icon).into(holder.img_app_icon);
                holder.txt_app_name.setText(apps.get(position).getTitle());

                Log.i("LLLLL_APS", apps.get(position).getTitle() + " ** " + apps.get(position).getAnimated());
                // Only items whose animated value is exactly 1 start the shake; any other value
                // starts nothing.
                if (apps.get(position).getAnimated() == 1) {
                    holder.itemView.startAnimation(shakeAnimation);
                }
                // A new listener is set on every bind, replacing the one left from the view's
                // previous position.
                holder.itemView.setOnClickListener(new PromotionClickListener(this, position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind pairs this holder with
                // MoreAppsFragment$PromotionAdapter$MyViewHolder_ViewBinding, which fills
                // img_app_icon and txt_app_name from itemView.
                ButterKnife.bind(this, itemView);
            }

            public ImageView img_app_icon;

            public TextView txt_app_name;

        }
    }

    /**
     * Sends the promoted-apps request from the background thread and passes the JSON reply to
     * JsonResponseHandler, which receives this task; the pre and post hooks add nothing beyond the
     * base class.
     */
    public class RegisterAppTask extends AsyncTask<Void, Void, Void> {
        public MoreAppsFragment fragment = MoreAppsFragment.this;
        public Context context;
        public String appId, appTitle, appIcon, appLink, appBanner, appPackage;
        public int animated;

        public RegisterAppTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            final String appName = context.getPackageName();
            final String appUrl = AppUtils.moreAppsUrl;

            Request.GetBuilder builder = new Request.GetBuilder(appUrl);
            // Reuses an app parameter list that already exists on the builder and creates and
            // registers one only if it is absent, so the package name is added without dropping
            // any values already there.
            List<String> appValues = builder.queryParameters.get("app");
            if (appValues == null) {
                appValues = new ArrayList<>();
                builder.queryParameters.put("app", appValues);
            }

            // Add the appName to the appValues, if necessary.
            if (!appValues.contains(appName)) {
                appValues.add(appName);
            }

            // request priority
            builder.priority = Priority.IMMEDIATE;

            new Request(builder)
                    .requestJsonObject(new JsonResponseHandler(RegisterAppTask.this));

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Supplies one banner page per app in the list; instantiateItem returns the inflated page view
     * itself as the key object, so isViewFromObject compares by identity.
     */
    public class ImageSliderAdapter extends PagerAdapter {

        // Declare Variables
        public Context context;
        public LayoutInflater inflater;

        public ArrayList<MoreAppsItem> apps;

        public ImageSliderAdapter(Context context, ArrayList<MoreAppsItem> apps) {
            this.context = context;
            this.apps = apps;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            // The cast requires the root of promotion_image_slider to be a RelativeLayout; any
            // other root type throws here.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Declare Variables
            ImageView imageView;

            View itemView = inflater.inflate(R.layout.promotion_image_slider, container,
                    false);

            imageView = itemView.findViewById(R.id.imageView);

            // Capture position and set to the ImageView
            Glide.with(context).load(apps.get(position).banner).into(imageView);
            // Set the clicks

            container.addView(itemView);
            // The click reads the link of the app at the position the page was created for and
            // opens it with ACTION_VIEW through the fragment's startActivity; any failure to
            // start, including a missing viewer, is caught and printed.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).link));
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).link));
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return itemView;
        }
    }
}
