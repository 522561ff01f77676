package velledor.livemobiletracker.window.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velledor.livemobiletracker.window.Launcher_window.settle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import adservice.AdServer;
import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

public class Ads_SplashActivityTest extends AppTestBase_window {
    private static final String PACKAGE = "velledor.livemobiletracker.window";
    private AdServer server;

    @Before
    public void startServer() throws Exception {
        server = new AdServer(new File("stubs/adserver"));
        Liam_Const.HOST_URL = server.start();
        Liam_Const.AD_SCREEN_VISIBLE = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstLaunchCountsTheInstallThenOpensHome() throws Exception {
        ActivityController<Ads_SplashActivity> splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup();
        settle(6000);

        assertEquals(1, server.downloads(PACKAGE));
        assertStarted(splash.get(), HomeActivity_window.class);
        assertTrue(splash.get().isFinishing());
    }
}
