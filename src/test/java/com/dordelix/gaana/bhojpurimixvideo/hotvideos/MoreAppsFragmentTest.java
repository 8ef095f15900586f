/*
 * Checks the more-apps screen against StubServer, which returns every app in its apps file except
 * the one with this app's package. startWithApps writes a given JSON list to a temp file and
 * serves it next to the default catalog, so a test sets how many other apps there are. The tests
 * cover grid and banner counts, the dots, the empty state, opening links and the banner's timed
 * slide.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.MoreAppsFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;

public class MoreAppsFragmentTest extends ServerTest {
    /**
     * SELF has this app's package, so the server always leaves it out; OTHER is then the only app
     * returned.
     */
    public static final String SELF = "{\"id\":\"1\",\"title\":\"This app\",\"icon\":\"\",\"package\":\"com.dordelix.gaana.bhojpurimixvideo.hotvideos\",\"link\":\"\",\"banner\":\"\",\"animated\":0}";
    public static final String OTHER = "{\"id\":\"2\",\"title\":\"Holi Songs\",\"icon\":\"\",\"package\":\"com.dordelix.holi\",\"link\":\"market://details?id=com.dordelix.holi\",\"banner\":\"\",\"animated\":0}";

    public void startWithApps(String apps) throws Exception {
        Path file = Files.createTempFile("apps", ".json");
        Files.write(file, apps.getBytes(StandardCharsets.UTF_8));
        start(Paths.get("stubs/server/catalog.json"), file);
    }

    @Test
    public void showsTheOtherAppsInTheGridAndTheBannerSlider() throws Exception {
        start();
        MoreAppsFragment moreApps = open(R.id.fragment_more_apps);
        waitFor(() -> moreApps.recycler_promotion_apps.getChildCount() > 0);
        // Index 1: the same start also requests the feed, which PopularFragmentTest expects at
        // index 0.
        assertEquals("/app/video/moreApps?app=com.dordelix.gaana.bhojpurimixvideo.hotvideos", server.requests.get(1));
        // These counts follow stubs/server/apps.json minus this app's entry, so editing that file
        // changes them.
        assertEquals(6, moreApps.recycler_promotion_apps.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) moreApps.recycler_promotion_apps.getLayoutManager()).getSpanCount());
        View animated = moreApps.recycler_promotion_apps.getChildAt(0);
        assertEquals("Bhojpuri Status", ((TextView) animated.findViewById(R.id.txt_app_name)).getText().toString());
        assertNotNull(animated.getAnimation());
        assertNull(moreApps.recycler_promotion_apps.getChildAt(1).getAnimation());
        // The banner pager and its dots are expected to agree at five, one fewer than the grid.
        assertEquals(5, moreApps.viewpager_promotion.getAdapter().getCount());
        assertEquals(5, moreApps.tab_images_indicator.getTabCount());
        assertEquals(View.VISIBLE, moreApps.tab_images_indicator.getVisibility());
        assertEquals(View.GONE, moreApps.progressBar.getVisibility());
    }

    @Test
    public void hidesTheDotsForOneAppAndSaysWhenThereIsNone() throws Exception {
        startWithApps("[" + SELF + "," + OTHER + "]");
        MoreAppsFragment one = open(R.id.fragment_more_apps);
        waitFor(() -> one.recycler_promotion_apps.getChildCount() > 0);
        // One other app gives one banner page, and the dot row is expected to be hidden for it.
        assertEquals(1, one.viewpager_promotion.getAdapter().getCount());
        assertEquals(View.GONE, one.tab_images_indicator.getVisibility());
        // Stops the first server so the second startWithApps gets a new one on a fresh free port;
        // @After then stops that one.
        stop();

        // With only SELF the reply's data list is empty, which is expected to show noOtherAppsText
        // in place of the scroll view.
        startWithApps("[" + SELF + "]");
        MoreAppsFragment none = open(R.id.fragment_more_apps);
        waitFor(() -> none.noOtherAppsText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.nestedScrollView.getVisibility());
        assertEquals(View.GONE, none.progressBar.getVisibility());
    }

    @Test
    public void opensAPromotedAppFromTheGridAndFromItsBanner() throws Exception {
        startWithApps("[" + SELF + "," + OTHER + "]");
        MoreAppsFragment moreApps = open(R.id.fragment_more_apps);
        waitFor(() -> moreApps.recycler_promotion_apps.getChildCount() > 0);

        // OTHER is the only cell, so the click is expected to start ACTION_VIEW on its link, read
        // from Robolectric's record of started activities.
        moreApps.recycler_promotion_apps.getChildAt(0).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, grid.getAction());
        assertEquals("market://details?id=com.dordelix.holi", grid.getDataString());

        moreApps.viewpager_promotion.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("market://details?id=com.dordelix.holi", banner.getDataString());
    }

    @Test
    public void theBannerSliderMovesOnByItselfAndCyclesBack() throws Exception {
        start();
        MoreAppsFragment moreApps = open(R.id.fragment_more_apps);
        waitFor(() -> moreApps.viewpager_promotion.getAdapter() != null);
        assertEquals(0, moreApps.viewpager_promotion.getCurrentItem());
        // idleFor advances the main looper's clock by 3000 ms and runs what falls due; one page
        // move and a matching tab are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, moreApps.viewpager_promotion.getCurrentItem());
        assertEquals(1, moreApps.tab_images_indicator.getSelectedTabPosition());
        // a touch taken over by a parent holds the slider only while it lasts
        moreApps.viewpager_promotion.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // In AutoScrollViewPager with stopScrollWhenTouch on, the down pauses the timer and sets
        // stoppedByTouch, so the cancel restarts it.
        moreApps.viewpager_promotion.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, moreApps.viewpager_promotion.getCurrentItem());
        // Page 4 is the last of five, so the next tick finds no page after it; the expected 0 is
        // the cycle wrap.
        moreApps.viewpager_promotion.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, moreApps.viewpager_promotion.getCurrentItem());
    }
}
