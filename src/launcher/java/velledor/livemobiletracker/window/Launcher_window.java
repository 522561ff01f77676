package velledor.livemobiletracker.window;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import adservice.AdServer;
import velledor.livemobiletracker.window.ads.Liam_Const;

/**
 * Starts the app as a phone would, with Robolectric as the Android host: the ad server stand-in,
 * the launcher activity that the manifest names, and the main looper run through the splash's delays.
 * Prints each screen that opens. Run: mvn -q test -Dtest=Launcher_window
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher_window {

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(new File("stubs/adserver"));
        Liam_Const.HOST_URL = server.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("velledor.livemobiletracker.window"));
        for (int second = 0; second < 10; second++) {
            settle(1000);
            for (Intent next; (next = nextScreen(screen)) != null; ) {
                screen = open(next);
            }
        }
        server.stop();
    }

    /** The next screen that the activity started, past the permission dialog: the host's, and no user answers it here. */
    public static Intent nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + texts);
        return screen;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Runs the main looper through the given time; AsyncTask work runs on real threads, so it is waited for at each step. */
    public static void settle(long millis) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (long step = 0; step <= millis; step += 100) {
            long deadline = System.currentTimeMillis() + 10000;
            while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
