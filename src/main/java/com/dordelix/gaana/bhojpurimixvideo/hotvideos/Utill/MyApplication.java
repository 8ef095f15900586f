/*
 * Keeps the running Application in instance so that static startNextIntent can launch nextIntent,
 * which must be set first, as a new task from a non-activity context.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static Intent nextIntent;
    public static boolean fromRelatedVideos;
    public static Activity returnActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void startNextIntent() {
        instance.startActivity(nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
