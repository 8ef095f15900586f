/*
 * Static helpers and process-wide state shared across screens. It holds the video and promoted-app
 * lists, paging counters and a magnitude-suffix table, and offers a custom toast and a
 * connectivity check. Every field is static and mutable, so any class that writes one changes it
 * for all readers.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.R;

import data.models.Promotion;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class AppUtils {

    /**
     * Overwritten by each isNetworkAvailable call that gets past the null-context check, so it
     * keeps the result of the latest check.
     */
    public static NetworkInfo activeNetwork;
    /**
     * TreeMap keeps the thresholds in ascending order, so floorEntry(1_500L) returns the 1_000L
     * entry "k" and floorEntry(2_500_000L) returns "M".
     */
    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    public static List<Promotion> videos = new ArrayList<>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static int pageIndex = 0;
    public static int pageCount = 0;
    public static boolean moreAppsLoaded = false;


    /**
     * The JSON response handler replaces this list's contents with each non-empty reply.
     */
    public static ArrayList<MoreAppsItem> moreApps = new ArrayList<>();
    public static String moreAppsUrl = "https://videos.example/app/video/moreApps";
    public static String feedUrl = "http://media-server.example/catalog/feed";

    /**
     * Inflating with a null parent drops any layout params set on the layout's root, and the
     * bottom gravity with a y offset of 100 lifts the toast above the screen edge.
     */
    public static void showToast(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = layout.findViewById(R.id.toast_text);
        textView.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Returns true only when a context is given, an active network exists and that network reports
     * itself connected; each other case returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork == null)
            return false;

        if (activeNetwork != null) {
            if (activeNetwork.isConnected())
                return true;
        }
        return false;
    }
}
