/*
 * Scroller that stretches or shrinks the duration of each startScroll call by durationScale.
 */
package app.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SmoothScroller extends Scroller {

    public double durationScale = 1.0;

    public SmoothScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates, so 250 ms at scale 2.5 gives 625 ms and 333 ms at scale 0.5 gives
        // 166 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));

    }
}
