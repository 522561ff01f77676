/*
 * Checks that the route and nearby buttons of the home screen start RouteActivity_window and
 * CategoriesActivity_window, clicking both on one home activity.
 */
package velledor.livemobiletracker.window.activities_window.ui_window;

import org.junit.Test;
import org.robolectric.Robolectric;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.location_window.CategoriesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.RouteActivity_window;

public class HomeActivity_windowTest extends AppTestBase_window {

    @Test
    public void buttonsOpenRouteToolsAndNearbyPlaces() {
        HomeActivity_window home = Robolectric.setupActivity(HomeActivity_window.class);

        home.findViewById(R.id.btn_route).performClick();
        // Checked before the next click, so the started screen seen here belongs to btn_route.
        assertStarted(home, RouteActivity_window.class);
        home.findViewById(R.id.btn_nearby).performClick();
        assertStarted(home, CategoriesActivity_window.class);
    }
}
