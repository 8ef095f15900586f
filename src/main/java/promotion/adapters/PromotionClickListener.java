/*
 * Opens the promoted app's link for one row by firing an ACTION_VIEW intent from the adapter's
 * fragment.
 */
package promotion.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Fragment.MoreAppsFragment;

public class PromotionClickListener implements View.OnClickListener {

  /**
   * Captured when the listener is created, so a click opens whichever item sits at this index in
   * the adapter's list at that moment.
   */
  public final int position;
  public final MoreAppsFragment.PromotionAdapter adapter;

  public PromotionClickListener(MoreAppsFragment.PromotionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // An ActivityNotFoundException leads to one identical retry. If that also fails, or the index
    // or link is bad, the outer catch prints the stack trace and the click does nothing.
    try {
      try {
          adapter.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.apps.get(position).link)));
      } catch (ActivityNotFoundException e) {
          adapter.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.apps.get(position).link)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
