package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void showsTheVideoOfItsExtra() {
        Intent intent = new Intent().putExtra("VideoData",
                "{\"id\":\"7\",\"title\":\"Holi Song\",\"thumbnil\":\"t.jpg\",\"stream\":\"http://127.0.0.1:1/7.mp4\"}");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("Holi Song", activity.txt_video_title.getText().toString());
    }
}
