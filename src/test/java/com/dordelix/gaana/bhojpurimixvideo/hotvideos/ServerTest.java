package com.dordelix.gaana.bhojpurimixvideo.hotvideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dordelix.gaana.bhojpurimixvideo.hotvideos.Activity.MainActivity;

import app.util.AppUtils;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

// Runs the app against the stand-in server, started in-process on a free port.
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    public StubServer server;
    public MainActivity activity;

    public void start(Path catalog, Path apps) throws Exception {
        // Port 0 lets the system pick a free port, and both URLs point at it.
        server = new StubServer(0, catalog, apps);
        AppUtils.feedUrl = "http://127.0.0.1:" + server.port() + "/catalog/feed";
        AppUtils.moreAppsUrl = "http://127.0.0.1:" + server.port() + "/app/video/moreApps";
        // These statics outlive a test, so each start resets them.
        AppUtils.moreAppsLoaded = false;
        AppUtils.moreApps.clear();
    }

    public void start() throws Exception {
        start(Paths.get("stubs/server/catalog.json"), Paths.get("stubs/server/apps.json"));
    }

    // Starts the app and gives its fragment of that id.
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F open(int id) {
        // Each call builds a new MainActivity. A test that opens twice gets a fresh one against
        // the same server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (F) activity.getSupportFragmentManager().findFragmentById(id);
    }

    @After
    public void stop() {
        if (server != null) {
            server.server.stop(0);
        }
    }

    // Lets the main thread handle what the network threads hand it until done, for ten seconds at most.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. Posted callbacks run only at idle(), so
        // sleeping alone would never satisfy done.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test on timeout instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
