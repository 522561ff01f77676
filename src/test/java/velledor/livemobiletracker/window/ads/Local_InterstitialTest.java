/*
 * Tests the house-ad screen, which reads a shared flag and a shared list of ads, so both are reset
 * after each test.
 */
package velledor.livemobiletracker.window.ads;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

public class Local_InterstitialTest extends AppTestBase_window {

    @After
    public void reset() {
        Liam_Const.local_intertial = false;
        Ads_MoreApps.getArrAdDataInterstitial().clear();
    }

    @Test
    public void houseAdOpensItsStorePageAndCloseOrBackGoesHome() {
        // Picasso takes its context from this provider, so it is registered before the ad image is
        // loaded.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Liam_Const.local_intertial = true;
        Ads_MoreApps.getArrAdDataInterstitial().add(new Ads_MoreApps("Compass",
                "android.resource://velledor.livemobiletracker.window/drawable/compass", "com.example.compass"));
        Local_Interstitial ad = Robolectric.setupActivity(Local_Interstitial.class);

        ad.findViewById(R.id.imgad).performClick();
        Intent store = nextScreen(ad);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a market: uri built from the ad's package name.
        assertEquals("market://details?id=com.example.compass", store.getDataString());

        ad.findViewById(R.id.close).performClick();
        Intent close = assertStarted(ad, AdActivityClose.class);
        // Back goes the same way as the close button.
        ad.onBackPressed();
        assertStarted(ad, AdActivityClose.class);
        // Built from the intent the close started, AdActivityClose then starts home.
        AdActivityClose closed = Robolectric.buildActivity(AdActivityClose.class, close).setup().get();
        assertStarted(closed, HomeActivity_window.class);
    }

    @Test
    public void localAdsOffSaysAdsIsLoading() {
        // With the flag left false the screen shows this toast.
        Robolectric.setupActivity(Local_Interstitial.class);

        assertEquals("Ads is loading", ShadowToast.getTextOfLatestToast());
    }
}
