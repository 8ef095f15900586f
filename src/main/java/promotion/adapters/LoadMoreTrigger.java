/*
 * Paging listener for the popular-videos fragment. On loadMore it appends a null row as a loading
 * footer. Two seconds later it removes that row and, unless the fragment has reached the end, asks
 * it for the next batch.
 */
package promotion.adapters;

import android.os.Handler;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.PopularFragment;

import app.util.LoadMoreListener;

public class LoadMoreTrigger implements LoadMoreListener {

    public final PopularFragment fragment;

    public LoadMoreTrigger(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        // Add a loading footer
        fragment.videos.add(null);
        fragment.songListAdapter.notifyItemInserted(fragment.videos.size() - 1);
        // new Handler() binds to the calling thread's Looper, so loadMore must be called from a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Remove loading footer
                fragment.videos.remove(fragment.videos.size() - 1);
                // After the removal the size equals the footer's old index: 11 rows with the
                // footer at 10 become 10 rows, and notifyItemRemoved(10) is sent. This depends on
                // the footer still being the last row after the delay.
                int scrollPosition = fragment.videos.size();
                fragment.songListAdapter.notifyItemRemoved(scrollPosition);
                if (!fragment.endReached) {
                    fragment.loadVideos(false);
                }
            }
        }, 2000L);
    }
}
