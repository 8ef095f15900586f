/*
 * Shows the main screen by inflating activity_main, whose layout, as the tests find by id, holds
 * the popular-videos and more-apps fragments.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
