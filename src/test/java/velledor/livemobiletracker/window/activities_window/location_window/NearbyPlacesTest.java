/*
 * Tests the nearby-place screens. Category tiles must start their screens. Place tiles must send
 * Google Maps the encoded search of their position, or show the not-installed toast when Maps
 * cannot be resolved. Each test builds a screen with Robolectric, taps tiles through
 * AppTestBase_window and reads the intent the screen started.
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;

public class NearbyPlacesTest extends AppTestBase_window {

    private static void assertMapsSearch(Activity screen, String query) {
        Intent search = nextScreen(screen);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("com.google.android.apps.maps", search.getPackage());
        // The query is compared in its encoded form, as Uri.encode leaves it.
        assertEquals("geo:0,0?q=" + query, search.getDataString());
    }

    private static void tap(Activity screen, int position) {
        tap(screen.findViewById(R.id.card_recycler_view), position);
    }

    @Test
    public void eachCategoryTileOpensItsScreen() {
        CategoriesActivity_window categories = Robolectric.setupActivity(CategoriesActivity_window.class);
        Class<?>[] screens = {FoodAndDrinkActivity_window.class, ThingsToDoActivity_window.class,
                ShoppingActivity_window.class, ServicesActivity_window.class};
        // Positions follow the categories array of CategoriesActivity_window.
        for (int position = 0; position < screens.length; position++) {
            tap(categories, position);
            assertStarted(categories, screens[position]);
        }
    }

    @Test
    public void placeTilesOpenTheirMapsSearch() {
        Activity food = Robolectric.setupActivity(FoodAndDrinkActivity_window.class);
        tap(food, 1);
        assertMapsSearch(food, "Bars");
        Activity things = Robolectric.setupActivity(ThingsToDoActivity_window.class);
        tap(things, 5);
        // The space is encoded as %20.
        assertMapsSearch(things, "Live%20music");
        Activity shopping = Robolectric.setupActivity(ShoppingActivity_window.class);
        tap(shopping, 3);
        // Each space becomes %20 and the ampersand becomes %26.
        assertMapsSearch(shopping, "Home%20%26%20garden");

        // From here, Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, which makes openMap show its toast; earlier taps only record their intents.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(shopping, 0);
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicesTileOpensItsMapsSearch() {
        ServicesActivity_window services = Robolectric.setupActivity(ServicesActivity_window.class);
        tap(services, 1);
        // The test expects tile 1 of the services grid to search for ATMs.
        assertMapsSearch(services, "ATMs");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(services, 2);
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicesAdTileShowsTheLoadedAdThenItsCloseOpensTheSearch() {
        // Set before setupActivity, so the flag already holds when the screen is built.
        com.facebook.ads.InterstitialAd.nextLoadSucceeds = true;
        ServicesActivity_window services = Robolectric.setupActivity(ServicesActivity_window.class);
        tap(services, 9);
        // Right after the tap the loader view shows and no screen has started yet.
        assertEquals(View.VISIBLE, services.findViewById(R.id.rvloader).getVisibility());
        assertNull(nextScreen(services));

        // Advancing the main looper by two seconds runs the delayed steps, after which the encoded
        // hospital search is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertMapsSearch(services, "Hospital%20%26%20Clinics");
    }
}
