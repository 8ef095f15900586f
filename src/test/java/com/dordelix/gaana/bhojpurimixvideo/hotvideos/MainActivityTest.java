/*
 * Opens MainActivity against a StubServer with the default data files and checks that both
 * fragments are shown and fill their lists. Beyond the visibility check it asserts nothing: it
 * prints the list sizes, the first titles and the requests the server saw.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.MoreAppsFragment;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.PopularFragment;

import org.junit.Test;

public class MainActivityTest extends ServerTest {

    @Test
    public void startsWithThePopularListAndTheMoreAppsGrid() throws Exception {
        start();
        PopularFragment popular = open(R.id.fragment_popular);
        MoreAppsFragment moreApps = (MoreAppsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_more_apps);
        assertTrue(popular.isVisible() && moreApps.isVisible());

        // Rows appear only after both replies are handed to the main looper, which waitFor keeps
        // idling.
        waitFor(() -> popular.recycler_videos.getChildCount() > 0 && moreApps.recycler_promotion_apps.getChildCount() > 0);
        System.out.println("popular list: " + popular.videos.size() + " videos, first on screen: "
                + ((TextView) popular.recycler_videos.getChildAt(0).findViewById(R.id.txt_video_name)).getText());
        System.out.println("more apps grid: " + moreApps.recycler_promotion_apps.getAdapter().getItemCount() + " apps, first: "
                + ((TextView) moreApps.recycler_promotion_apps.getChildAt(0).findViewById(R.id.txt_app_name)).getText());
        System.out.println("requests: " + server.requests);
    }
}
