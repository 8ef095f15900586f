/*
 * A ViewPager that pages itself on a timer kept on a Handler: startAutoScroll posts scrollRunnable
 * after interval milliseconds, and each run moves one page on and posts itself again. Past the
 * last page it goes back to page 0 when cycle is set, otherwise it stops the timer. With
 * stopScrollWhenTouch set, a finger down pauses the timer and the matching up or cancel restarts
 * it.
 */
package com.dordelix.gaana.bhojpurimixvideo.hotvideos.Utill;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import app.util.SmoothScroller;

import java.lang.reflect.Field;

// A ViewPager that, once started, moves to the next page every interval.
public class AutoScrollViewPager extends ViewPager {

    public long interval = 1500;
    public boolean cycle, stopScrollWhenTouch, autoScroll, stoppedByTouch;
    public Handler handler = new Handler();
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            // A missing adapter counts as the end too. Example: with 5 pages on page 4, next is 5,
            // not below 5, so it becomes 0 with cycle on, or the timer stops.
            if (getAdapter() == null || next >= getAdapter().getCount()) {
                if (!cycle) {
                    stopAutoScroll();
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new SmoothScroller(context, new DecelerateInterpolator()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending run first keeps a single timer, so calling start twice does not
        // move pages twice as often.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (autoScroll) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
