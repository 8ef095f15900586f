/*
 * Checks the video player: opening it from the popular list, then play, pause, seeking, pause and
 * resume of the activity, completion, full screen and back, and opening a related video. play()
 * fills AppUtils.videos with the given ids and starts VideoPlayActivity on a VideoData extra
 * holding one video as JSON, with its stream on loopback port 1. Playback events come from calling
 * ShadowVideoView's listeners by hand.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity.VideoPlayActivity;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.PopularFragment;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill.MyApplication;
import com.facebook.ads.AdView;
import com.google.gson.Gson;

import app.util.AppUtils;
import data.models.Promotion;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

public class VideoPlayActivityTest extends ServerTest {

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static VideoPlayActivity play(String id, String... loaded) {
        // AppUtils.videos is static, so it is cleared first to keep other tests' videos out.
        AppUtils.videos.clear();
        for (String other : loaded) {
            AppUtils.videos.add(new Gson().fromJson("{\"id\":\"" + other + "\",\"title\":\"Video " + other + "\"}", Promotion.class));
        }
        Intent intent = new Intent().putExtra("VideoData", "{\"id\":\"" + id + "\",\"title\":\"Video " + id + "\",\"stream\":\"http://127.0.0.1:1/" + id + ".mp4\"}");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    public static boolean shows(VideoPlayActivity player, int icon) {
        // Drawables loaded from the same resource share a constant state though they are distinct
        // objects, so this tells which icon is shown.
        return player.img_play_pause.getDrawable().getConstantState() == player.getDrawable(icon).getConstantState();
    }

    @Test
    public void opensTheVideoTappedInThePopularList() throws Exception {
        start();
        PopularFragment popular = open(R.id.fragment_popular);
        waitFor(() -> popular.recycler_videos.getChildCount() > 0);
        // The first row's click is expected to start VideoPlayActivity with the whole page of 20
        // as VideoList.
        popular.recycler_videos.getChildAt(0).performClick();

        Intent intent = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(20, ((List<?>) intent.getSerializableExtra("VideoList")).size());
        // Robolectric only records the start, so the activity is built from that intent here.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("Bhojpuri Hit Song 1 - Ara", player.txt_video_title.getText().toString());
        // The tag Glide keeps on a view it loads into is expected on the thumbnail, showing its
        // load began.
        assertNotNull(player.img_video_thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals("http://media-server.example/videos/1.mp4", ((ShadowVideoView) shadowOf(player.videoView)).getVideoURIString());
        // 19 is the 20 passed in less the video playing.
        assertEquals(19, player.recycler_related_videos.getAdapter().getItemCount());
        assertTrue(((ViewGroup) player.findViewById(R.id.lay_adsview_video_play)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void playsPausesGoesFullScreenAndBack() {
        VideoPlayActivity player = play("1");
        ShadowVideoView video = shadowOf(player.videoView);
        // a device's VideoView attaches itself to the controller once it opens the video; Robolectric's opens none
        player.mediaController.setMediaPlayer(player.videoView);
        video.getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getDuration() {
                return 125_000;
            }
        });
        // 125000 ms is 2 min 5 s, hence the expected 02:05.
        assertEquals("02:05", player.txt_end_time.getText().toString());
        assertEquals(View.GONE, player.progress_loading.getVisibility());
        assertEquals(View.VISIBLE, player.img_play_pause.getVisibility());

        // The first click plays, shows the pause icon and posts progressRunnable; the second click
        // undoes all three.
        player.img_play_pause.performClick();
        assertTrue(player.videoView.isPlaying() && shows(player, R.drawable.ic_pause));
        assertTrue(player.handler.hasCallbacks(player.progressRunnable));
        player.img_play_pause.performClick();
        assertFalse(player.videoView.isPlaying() || !shows(player, R.drawable.ic_play));
        assertFalse(player.handler.hasCallbacks(player.progressRunnable));

        // Plays again so the seek checks start from playback: grabbing the bar is expected to
        // pause, and letting go to seek to its value, 60000 ms.
        player.img_play_pause.performClick();
        SeekBar.OnSeekBarChangeListener seek = shadowOf(player.seek_video_duration).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(player.seek_video_duration);
        assertFalse(player.videoView.isPlaying() || !shows(player, R.drawable.ic_play));
        player.seek_video_duration.setProgress(60_000);
        seek.onStopTrackingTouch(player.seek_video_duration);
        assertEquals(60_000, player.videoView.getCurrentPosition());

        // the user leaves the app for a moment and comes back: the video is opened again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        // ShadowVideoView records RESUME when resume() is called, so onResume is expected to call
        // it.
        assertEquals(ShadowVideoView.RESUME, video.getCurrentVideoState());

        // A nonzero time set first makes the completion reset to 00:00 observable.
        player.txt_start_time.setText("01:59");
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, player.img_video_thumb.getVisibility());
        assertTrue(shows(player, R.drawable.ic_play));
        assertEquals("00:00", player.txt_start_time.getText().toString());

        player.img_full_screen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.relative_header.getVisibility());
        // The first back press only leaves full screen and restores portrait and the header; the
        // second finishes the activity.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.relative_header.getVisibility());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void opensARelatedVideo() {
        // With videos 1, 2 and 3 loaded and 2 playing, two related rows are expected, so child 1
        // is video 3.
        VideoPlayActivity player = play("2", "1", "2", "3");
        assertEquals(2, player.recycler_related_videos.getAdapter().getItemCount());
        player.recycler_related_videos.getChildAt(1).performClick();

        Intent intent = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", new Gson().fromJson(intent.getStringExtra("VideoData"), Promotion.class).id);
        // The click is expected to mark on MyApplication that the start came from the related list
        // and keep this activity as returnActivity.
        assertTrue(MyApplication.fromRelatedVideos);
        assertSame(player, MyApplication.returnActivity);
    }
}
