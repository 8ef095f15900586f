/*
 * Plays one video in a VideoView with its own play/pause button, seek bar and time labels, and
 * lists the other known videos and a banner ad below it. The video is parsed from a JSON intent
 * extra. onCreate binds the views, parses the video and copies the shared video list. It then
 * calls setupPlayer before loadRelatedVideos, because setupPlayer gives the recycler its layout
 * manager and loadRelatedVideos gives it an adapter. A Handler reposts ProgressRunnable while the
 * video plays, and the play, pause, seek, completion and error paths start or cancel it. The
 * full-screen button and back press switch between portrait and landscape, sharing windowParams
 * and mediaController.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Adapter.RelatedVideosAdapter;
import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.util.AppUtils;
import data.models.Promotion;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * As the click listener it serves the back, play/pause and full-screen images that setupPlayer
 * registers.
 */
public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    public TextView txt_video_title;
    public ImageView img_video_thumb;
    public TextView txt_start_time;
    public TextView txt_end_time;
    public SeekBar seek_video_duration;
    public ImageView img_play_pause;
    public ImageView img_full_screen;
    public TextView txt_download_status;
    public RelativeLayout relative_download_container;
    public ImageView img_back;
    public RecyclerView recycler_related_videos;
    public RelativeLayout relative_header;
    public VideoView videoView;
    public ProgressBar progress_loading;

    /**
     * Created in the constructor with no Looper argument, so it posts to the thread that built the
     * activity, the main thread, and the runnable's view updates run there.
     */
    public Handler handler;
    public Runnable progressRunnable;
    /**
     * Duration in milliseconds from MediaPlayer, also used as the seek bar maximum, so seek bar
     * progress and getCurrentPosition share units.
     */
    public int duration = 0;
    public Promotion currentVideo;
    public List<Promotion> videoList;
    public MediaController mediaController;
    /**
     * Fetched once in onCreate; the full-screen button and back press edit the flags of this same
     * object.
     */
    public WindowManager.LayoutParams windowParams;
    public float videoWidth,videoHeight;

    public String durationText;
    public AdView adView;

    public VideoPlayActivity() {
        progressRunnable = new ProgressRunnable();
        handler = new Handler();
    }

    // Updates the seek bar and elapsed time every 100 ms while the video plays.
    public class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // The loop stops itself: once the video is paused, stopped or finished nothing is
            // reposted, so the play button or back press must post it again.
            if (videoView != null && videoView.isPlaying()) {
                int current = videoView.getCurrentPosition();
                seek_video_duration.setProgress(current);
                try {
                    // For example, a position of 65,300 ms shows "01:05".
                    txt_start_time.setText(formatTime(current));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                handler.postDelayed(progressRunnable, 100);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since a window feature cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        try {
            // Must come first, because every view field used below stays null until the binding
            // fills it.
            ButterKnife.bind(this);
            context = this;
            // setupPlayer and loadRelatedVideos both read currentVideo, so it is set before either
            // runs.
            currentVideo = new Gson().fromJson(getIntent().getStringExtra("VideoData"), Promotion.class);
            videoList = new ArrayList<>();
            // The references are copied into a new list, so adding to or removing from
            // AppUtils.videos later does not change this screen's list.
            videoList.addAll(AppUtils.videos);
            mediaController = new MediaController(this);
            windowParams = this.getWindow().getAttributes();
            // Landscape hides the header and thumbnail and uses immersive sticky mode, so a swipe
            // shows the navigation bar only briefly; portrait keeps the header.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mediaController.setVisibility(View.VISIBLE);
                relative_header.setVisibility(View.GONE);
                img_video_thumb.setVisibility(View.GONE);
                windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(windowParams);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                mediaController.setVisibility(View.INVISIBLE);
                relative_header.setVisibility(View.VISIBLE);
                windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(windowParams);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            setupPlayer();

            try {
                // Only a missing ad string resource is handled here. Any other exception from
                // building or loading the ad reaches the outer catch and skips loadRelatedVideos.
                adView = new AdView(this, getResources().getString(R.string.fb_banner_2), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.lay_adsview_video_play);
                adContainer.addView(adView);
                adView.loadAd();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            loadRelatedVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public final void loadRelatedVideos() {
        try {
            List<Promotion> relatedVideos = new ArrayList<>();
            for (int i = 0; i < videoList.size(); i++) {
                // For example, ids A, B and C with current B give A and C; every entry sharing the
                // current id is dropped, duplicates included.
                if (!videoList.get(i).id.equals(currentVideo.id)) {
                    relatedVideos.add(videoList.get(i));
                }
            }

            RelatedVideosAdapter adapter = new RelatedVideosAdapter(context, relatedVideos, recycler_related_videos, true);
            recycler_related_videos.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public final void setupPlayer() {
        try {

            txt_video_title.setText(currentVideo.title);
            // The thumbnail covers the video until the play button hides it, and portrait
            // completion shows it again.
            Glide.with(context)
                    .load(currentVideo.thumbnail)
                    .into(img_video_thumb);

            img_back.setOnClickListener(this);
            img_play_pause.setOnClickListener(this);
            img_full_screen.setOnClickListener(this);
            recycler_related_videos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Anchoring and attaching lets VideoView toggle this controller on touch; the touch
            // listeners set in onClick and onBackPressed then adjust its visibility.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            // Preparation starts here, and progress_loading stays visible until onPrepared hides
            // it.
            videoView.setVideoURI(Uri.parse(currentVideo.streamUrl));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Moves to 100 ms without starting playback; nothing in this listener calls
                    // start, so the icon reflects whatever state the player is already in.
                    videoView.seekTo(100);
                    if (videoView.isPlaying()) {
                        img_play_pause.setImageResource(R.drawable.ic_pause);
                    } else {
                        img_play_pause.setImageResource(R.drawable.ic_play);
                    }
                    seek_video_duration.setProgress(0);
                    txt_start_time.setText("00:00");
                    duration = mediaPlayer.getDuration();
                    videoWidth = mediaPlayer.getVideoWidth();
                    videoHeight = mediaPlayer.getVideoHeight();
                    // With the maximum in milliseconds, onStopTrackingTouch can pass the progress
                    // straight to seekTo.
                    seek_video_duration.setMax(duration);
                    progress_loading.setVisibility(View.GONE);
                    img_play_pause.setVisibility(View.VISIBLE);


                    try {
                        // For example, 225,000 ms shows "03:45".
                        txt_end_time.setText(formatTime(duration));
                        durationText = formatTime(duration);
                        Log.e("duration=", formatTime(duration));
                    } catch (Exception e) {
                    }
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Stops the progress loop; returning true tells VideoView the error is
                    // handled, so it skips its default handling.
                    handler.removeCallbacks(progressRunnable);

                    return true;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // In landscape the controller stays visible and the pause icon is shown. In
                    // portrait the screen resets to 100 ms, shows the thumbnail and play icon,
                    // zeroes the bar and time, and cancels updates.
                    if (VideoPlayActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        mediaController.setVisibility(View.VISIBLE);
                        img_video_thumb.setVisibility(View.GONE);
                        img_play_pause.setImageResource(R.drawable.ic_pause);
                    } else {
                        videoView.seekTo(100);
                        img_video_thumb.setVisibility(View.VISIBLE);
                        img_play_pause.setVisibility(View.VISIBLE);
                        img_play_pause.setImageResource(R.drawable.ic_play);
                        seek_video_duration.setProgress(0);
                        txt_start_time.setText("00:00");
                        handler.removeCallbacks(progressRunnable);
                    }
                }
            });

            seek_video_duration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking does not resume playback; the user presses play again, which reposts
                    // the runnable.
                    videoView.seekTo(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (videoView != null) {
                        // After pause, the runnable's isPlaying check fails, so it stops moving
                        // the bar while the user drags it.
                        videoView.pause();
                        img_play_pause.setImageResource(R.drawable.ic_play);
                    }
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @SuppressLint("NewApi")
    public static String formatTime(final long millis) {
        // Minutes do not wrap at the hour: 3,725,000 ms gives 62 minutes and 3725 − 3720 = 5
        // seconds, so "62:05". %02d only pads, so 100 minutes or more prints three digits.
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
        );
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving. FLAG_FORCE_NOT_FULLSCREEN is
        // set and the header restored so the status bar and title area come back.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mediaController.setVisibility(View.INVISIBLE);
            relative_header.setVisibility(View.VISIBLE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Replaces the full-screen touch listener; returning false lets VideoView still handle
            // the touch itself.
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mediaController.setVisibility(View.INVISIBLE);
                    return false;
                }
            });
            if (videoView.isPlaying()) {
                img_play_pause.setImageResource(R.drawable.ic_pause);
            } else {
                img_play_pause.setImageResource(R.drawable.ic_play);
            }
            int current = videoView.getCurrentPosition();
            seek_video_duration.setProgress(current);
            try {
                txt_start_time.setText(formatTime(current));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Restarts the progress loop; if the video is not playing, its first run exits without
            // reposting.
            handler.postDelayed(progressRunnable, 100);
        } else {
            // In portrait, back leaves the screen: playback stops if running, and the controller
            // is hidden and disabled before finish.
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            mediaController.hide();
            mediaController.setEnabled(false);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_play_pause:
                try {
                    // Keeps the progress loop in step with playback: posted on start and removed
                    // on pause.
                    if (videoView == null) {
                        return;
                    }
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        img_play_pause.setImageResource(R.drawable.ic_play);
                        handler.removeCallbacks(progressRunnable);
                    } else {
                        videoView.start();
                        img_play_pause.setImageResource(R.drawable.ic_pause);
                        handler.postDelayed(progressRunnable, 100);
                        img_video_thumb.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.img_full_screen:
                try {
                    relative_header.setVisibility(View.GONE);
                    img_video_thumb.setVisibility(View.GONE);
                    // This only enters landscape; back press is the way back to portrait. The
                    // touch listener below shows the controller on each touch.
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(windowParams);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            mediaController.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released whenever the activity leaves the foreground.
        videoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks VideoView to reopen the stream that setupPlayer set, after onPause released it.
        videoView.resume();
    }
}
