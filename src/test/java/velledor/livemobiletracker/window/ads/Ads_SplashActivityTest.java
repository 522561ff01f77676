/*
 * Runs the splash screen against a local AdServer that answers ad settings and counts installs,
 * started on a free port before each test with Liam_Const.HOST_URL pointed at it and stopped
 * after. Tests set permissions, the server's answers and the interstitial's next load, pass time
 * to settle, then check which screen started, how many installs the server counted and which ad
 * ids landed in Liam_Const.
 */
package velledor.livemobiletracker.window.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velledor.livemobiletracker.window.Launcher_window.settle;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import adservice.AdServer;
import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

public class Ads_SplashActivityTest extends AppTestBase_window {
    private static final String PACKAGE = "velledor.livemobiletracker.window";
    private AdServer server;

    @Before
    public void startServer() throws Exception {
        // Settings files are read from stubs/adserver relative to the working directory, one per
        // package as <package>.properties.
        server = new AdServer(new File("stubs/adserver"));
        Liam_Const.HOST_URL = server.start();
        // Both are reset because tests expect the fetched settings to overwrite them, and static
        // values would otherwise carry from one test to the next.
        Liam_Const.AD_SCREEN_VISIBLE = "";
        Liam_Const.ADMOB_APP_ID = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Ads_SplashActivity launch() {
        return Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchCountsTheInstallThenOpensHome() throws Exception {
        Ads_SplashActivity splash = launch();
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        settle(6000);

        assertEquals(1, server.downloads(PACKAGE));
        assertStarted(splash, HomeActivity_window.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondLaunchPostsNoInstall() throws Exception {
        launch();
        settle(6000);
        Ads_SplashActivity second = launch();
        settle(6000);

        // Two launches, still one install counted: only the first launch posts to
        // updatedownloadcount.php.
        assertEquals(1, server.downloads(PACKAGE));
        assertStarted(second, HomeActivity_window.class);
    }

    @Test
    public void adScreenActiveOpensAdActivityFirstWhoseStartOpensHome() throws Exception {
        // settings returns the server's cached Properties object, so this change is what the next
        // getalladswithadid.php answer carries, both as the top-level is_ad_screen_active and
        // inside ad_data.
        server.settings(PACKAGE).setProperty("is_ad_screen_active", "YES");
        Ads_SplashActivity splash = launch();
        settle(6000);

        assertEquals("fb_interstitial_2", Liam_Const.FB_INTRESTITIAL_AD_PUB_ID2);
        assertEquals("admob_app", Liam_Const.ADMOB_APP_ID);
        // The intent the splash started is reused to build AdActivityFirst, so that screen gets
        // the same extras.
        AdActivityFirst adScreen = Robolectric.buildActivity(AdActivityFirst.class,
                assertStarted(splash, AdActivityFirst.class)).setup().get();
        adScreen.findViewById(R.id.btn_start).performClick();
        assertStarted(adScreen, HomeActivity_window.class);
    }

    @Test
    public void serverDownStillOpensHome() throws Exception {
        // Stopped before launch, so the splash's requests fail instead of getting an answer.
        server.stop();
        Ads_SplashActivity splash = launch();
        settle(6000);

        assertStarted(splash, HomeActivity_window.class);
    }

    @Test
    public void loadedInterstitialShowsThenItsCloseOpensHome() throws Exception {
        // Makes only the next Google interstitial load succeed; the flag clears itself on that
        // load.
        com.google.android.gms.ads.InterstitialAd.nextLoadSucceeds = true;
        Ads_SplashActivity splash = launch();
        settle(3500);
        assertEquals(android.view.View.VISIBLE, splash.findViewById(R.id.rvloader).getVisibility());
        assertNull(nextScreen(splash));
        settle(2000);

        assertStarted(splash, HomeActivity_window.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionGrantedInTheDialogOpensHomeAfterTwoSeconds() throws Exception {
        Ads_SplashActivity splash = launch();
        splash.onRequestPermissionsResult(Ads_SplashActivity.REQUEST_ID_MULTIPLE_PERMISSIONS,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(2000);

        assertStarted(splash, HomeActivity_window.class);
    }

    @Test
    public void permissionAlreadyGrantedFetchesTheAdsAndCountsTheInstallThenOpensHomeAfterTwoSeconds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ads_SplashActivity splash = launch();
        // Nothing is started at 1800 ms but home is by 2100 ms, which places the delay within that
        // window.
        settle(1800);
        assertNull(nextScreen(splash));
        settle(300);

        assertStarted(splash, HomeActivity_window.class);
        assertEquals(1, server.downloads(PACKAGE));
        assertEquals("admob_app", Liam_Const.ADMOB_APP_ID);
    }
}
