/*
 * Checks the popular list against StubServer, whose feed returns the catalog entries from offset
 * on, at most limit of them. It covers the first page of twenty, the no-data state for three kinds
 * of failed feed, and paging through a sixty-video catalog with one page request that fails.
 * Failures are made by pointing AppUtils.feedUrl elsewhere before the fragment opens.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.PopularFragment;

import app.util.AppUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PopularFragmentTest extends ServerTest {

    /**
     * child is an index among the rows now laid out, not an adapter position.
     */
    public static String title(PopularFragment popular, int child) {
        return ((TextView) popular.recycler_videos.getChildAt(child).findViewById(R.id.txt_video_name)).getText().toString();
    }

    @Test
    public void listsTheFirstPageOfTheFeed() throws Exception {
        start();
        PopularFragment popular = open(R.id.fragment_popular);
        waitFor(() -> popular.recycler_videos.getChildCount() > 0);
        assertEquals("/catalog/feed?app=com.dordelix.gaana.bhojpurimixvideo.hotvideos&offset=0&limit=20", server.requests.get(0));
        assertEquals(20, popular.videos.size());
        assertEquals("Bhojpuri Hit Song 1 - Ara", title(popular, 0));
        assertEquals(View.GONE, popular.progress_category.getVisibility());
        assertEquals(View.GONE, popular.txt_data_not.getVisibility());
    }

    @Test
    public void showsNoDataWhenTheFeedFails() throws Exception {
        start();
        // Answers HTTP 200 with status 500 in the JSON, so the request succeeds and only the
        // payload reports failure.
        server.server.createContext("/failing", exchange -> {
            byte[] body = "{\"status\":\"500\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        AppUtils.feedUrl = "http://127.0.0.1:" + server.port() + "/failing";
        PopularFragment answered = open(R.id.fragment_popular);
        waitFor(() -> answered.txt_data_not.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, answered.recycler_videos.getVisibility());
        // No toast is expected for that case: a well-formed failing reply shows only as no data.
        assertNull(ShadowToast.getLatestToast());

        // The more-apps reply is a JSON object without status, so this checks an answer of the
        // wrong shape.
        AppUtils.feedUrl = AppUtils.moreAppsUrl;
        PopularFragment unparsed = open(R.id.fragment_popular);
        waitFor(() -> unparsed.txt_data_not.getVisibility() == View.VISIBLE);

        // Nothing listens on loopback port 1, so RequestQueue delivers an error starting with
        // Request failed, expected in the toast's text.
        AppUtils.feedUrl = "http://127.0.0.1:1/catalog/feed";
        PopularFragment unreachable = open(R.id.fragment_popular);
        waitFor(() -> unreachable.txt_data_not.getVisibility() == View.VISIBLE);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertTrue(toast.getText().toString(), toast.getText().toString().startsWith("Request failed"));
    }

    @Test
    public void loadsTheNextPagesAtTheEndOfTheList() throws Exception {
        // Sixty videos titled Video 1 to Video 60 make three full pages of twenty.
        StringBuilder catalog = new StringBuilder("[");
        for (int i = 1; i <= 60; i++) {
            catalog.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"Video ").append(i).append("\"}");
        }
        Path file = Files.createTempFile("catalog", ".json");
        Files.write(file, catalog.append("]").toString().getBytes(StandardCharsets.UTF_8));
        start(file, Paths.get("stubs/server/apps.json"));
        PopularFragment popular = open(R.id.fragment_popular);
        waitFor(() -> popular.recycler_videos.getChildCount() > 0);

        // a page that fails to come leaves the next ones to load
        String feed = AppUtils.feedUrl;
        AppUtils.feedUrl = "http://127.0.0.1:1/catalog/feed";
        // Showing the last of the first twenty rows is expected to ask for the next page, which
        // goes to the dead port and fails.
        popular.recycler_videos.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        AppUtils.feedUrl = feed;
        popular.recycler_videos.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Each pass scrolls to the last row, expects a null footer at the next index, and waits
        // for the page or for endReached with the footer gone; the pass for page 4 is expected to
        // end with endReached.
        for (int page = 2; page <= 4; page++) {
            int listed = popular.videos.size();
            popular.recycler_videos.scrollToPosition(listed - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("loading footer", popular.videos.get(listed));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> popular.videos.size() > listed || popular.endReached && !popular.videos.contains(null));
        }
        // Sixty in order shows the failed page was asked for again rather than skipped or doubled.
        assertEquals(60, popular.videos.size());
        for (int i = 0; i < 60; i++) {
            assertEquals("Video " + (i + 1), popular.videos.get(i).title);
        }
        assertEquals(3, server.requests.stream().filter(r -> r.startsWith("/catalog/feed")).count());
    }
}
