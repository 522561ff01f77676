/*
 * Tests the route menu screen. Each of its first six tiles must start its screen. A loaded ad must
 * show before the tile's screen opens. A long press must reach
 * RecyclerItemClickListener_window.onLongClick without starting any screen. Taps go through
 * AppTestBase_window; the long press is built by hand because it needs a DOWN with no UP.
 */
package velledor.livemobiletracker.window.activities_window.route_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.activities_window.route_window.GPSrouteFinder_window.GPSRouteFinderActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.ISDcode.ISDcodesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.STDcode_window.STDcodeActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.SearchNumber.SearchNumberActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.contacts_window.ContactsActivity_window;

public class RouteActivity_windowTest extends AppTestBase_window {

    @Test
    public void eachTileOpensItsScreen() {
        RouteActivity_window route = Robolectric.setupActivity(RouteActivity_window.class);
        RecyclerView grid = route.findViewById(R.id.card_recycler_view);
        // The expected screens, in tile order from position 0.
        Class<?>[] screens = {SearchNumberActivity_window.class, ContactsActivity_window.class, STDcodeActivity_window.class,
                ISDcodesActivity_window.class, CompassNavigatorActivity_window.class, GPSRouteFinderActivity_window.class};
        for (int position = 0; position < screens.length; position++) {
            tap(grid, position);
            assertStarted(route, screens[position]);
        }
        // The title of tile 3 is read from its card view and must name the ISD screen that the
        // tile opens.
        TextView word = tile(grid, 3).findViewById(R.id.card_view_title);
        assertEquals("ISD codes", word.getText().toString());
    }

    @Test
    public void aLoadedAdShowsFirstAndItsCloseOpensTheTilesScreen() {
        // Set before setupActivity, so the flag already holds when the screen is built.
        com.google.android.gms.ads.InterstitialAd.nextLoadSucceeds = true;
        RouteActivity_window route = Robolectric.setupActivity(RouteActivity_window.class);
        tap(route.findViewById(R.id.card_recycler_view), 3);

        // After the tap the loader is visible and no screen has started, so the ad comes first.
        assertEquals(View.VISIBLE, route.findViewById(R.id.rvloader).getVisibility());
        assertNull(shadowOf(route).getNextStartedActivity());
        // Two seconds of main-looper time pass before the loader is expected gone and the ISD
        // screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, route.findViewById(R.id.rvloader).getVisibility());
        assertStarted(route, ISDcodesActivity_window.class);
    }

    @Test
    public void aLongPressReachesOnLongClick() {
        RouteActivity_window route = Robolectric.setupActivity(RouteActivity_window.class);
        RecyclerView grid = route.findViewById(R.id.card_recycler_view);
        final int[] pressed = {-1};
        // A second listener is added next to whatever the screen already has; it stores the
        // long-pressed position in pressed.
        grid.addOnItemTouchListener(new RecyclerItemClickListener_window(route, grid, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                pressed[0] = position;
            }
        }));
        View tile = tile(grid, 4);
        long now = SystemClock.uptimeMillis();
        // Only a DOWN, 5 px inside the tile's corner, is sent; with no UP, no tap can be reported.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tile.getX() + 5, tile.getY() + 5, 0));
        // A second of main-looper time lets the long-press message that GestureDetector posts on
        // DOWN run, calling onLongPress with the DOWN's coordinates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(4, pressed[0]);
        // The long press must not start any screen.
        assertNull(shadowOf(route).getNextStartedActivity());
    }
}
