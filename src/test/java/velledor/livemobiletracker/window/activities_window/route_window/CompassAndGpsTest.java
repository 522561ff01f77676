/*
 * Tests the compass and route-finder screens. A pair of simulated sensor readings must give a 270°
 * heading. The compass-navigator and route-finder tiles must open their screens or Maps urls.
 * findAddress must move from the permission request, to the no-location toast, to a Maps point as
 * permission and a last known location are added. tapTile folds either kind of started intent into
 * one string the tests can compare.
 */
package velledor.livemobiletracker.window.activities_window.route_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.location_window.CategoriesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.GPSrouteFinder_window.GPSRouteFinderActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassNavigatorActivity_window;

public class CompassAndGpsTest extends AppTestBase_window {

    private static String tapTile(Activity screen, int position) {
        tap(screen.findViewById(R.id.card_recycler_view), position);
        Intent intent = nextScreen(screen);
        // Explicit intents give their component class; Maps intents give the package and the url
        // separated by a space.
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getPackage() + " " + intent.getDataString();
    }

    @Test
    public void sensorEventsGiveTheHeadingInDegrees() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The sensors are added before setupActivity so that the getDefaultSensor calls in
        // onResume find them and register the activity for their events.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);
        CompassActivity_window compass = Robolectric.setupActivity(CompassActivity_window.class);

        // lying flat, with magnetic north along the phone's x axis: the top of the phone faces west
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        // The east vector, field × gravity, is (0, -294.3, 0), normalized to (0, -1, 0). North,
        // gravity × east, is (1, 0, 0). The azimuth atan2(-1, 0) is -90°, shown as 270°.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{30f, 0f, -40f}).build());

        // The text is the rounded heading followed by the degree sign.
        assertEquals("270°", ((TextView) compass.findViewById(R.id.txt_heading)).getText().toString());
    }

    @Test
    public void compassNavigatorTilesOpenTheCompassAndTheMaps() {
        CompassNavigatorActivity_window navigator = Robolectric.setupActivity(CompassNavigatorActivity_window.class);

        assertEquals(CompassActivity_window.class.getName(), tapTile(navigator, 0));
        assertEquals("com.google.android.apps.maps https://www.google.com/maps/@?api=1&map_action=map&basemap=satellite",
                tapTile(navigator, 1));
        assertEquals("com.google.android.apps.maps https://www.google.com/maps/@?api=1&map_action=map&basemap=roadmap",
                tapTile(navigator, 2));

        // Only from here do unresolved intents throw, so the earlier Maps intents were recorded
        // rather than turned into toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(navigator.findViewById(R.id.card_recycler_view), 1);
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsRouteFinderTilesOpenTheirTargets() {
        GPSRouteFinderActivity_window finder = Robolectric.setupActivity(GPSRouteFinderActivity_window.class);

        // Tile 1 is left to the findAddress test, which needs the permission set up step by step.
        assertEquals(CompassNavigatorActivity_window.class.getName(), tapTile(finder, 0));
        assertEquals("com.google.android.apps.maps https://www.google.com/maps/@?api=1&map_action=map&layer=traffic",
                tapTile(finder, 2));
        assertEquals(CategoriesActivity_window.class.getName(), tapTile(finder, 3));
    }

    @Test
    public void findAddressAsksForTheLocationPermissionThenShowsTheLastKnownLocationOrAMessage() {
        GPSRouteFinderActivity_window finder = Robolectric.setupActivity(GPSRouteFinderActivity_window.class);
        tap(finder.findViewById(R.id.card_recycler_view), 1);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(finder).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, findAddress returns right after the request, so no toast
        // appears.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Granting at the application level lets checkSelfPermission pass on the next tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(finder.findViewById(R.id.card_recycler_view), 1);
        // With no location from either provider, the toast is shown.
        assertEquals("Location not found, turn on GPS and try again", ShadowToast.getTextOfLatestToast());

        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(28.6139);
        network.setLongitude(77.209);
        LocationManager locations = (LocationManager) finder.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider gets a location, so the result also shows the fallback from
        // the empty GPS provider.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);

        // The doubles print as 28.6139 and 77.209, giving a geo url with the same point as its
        // query.
        assertEquals("com.google.android.apps.maps geo:28.6139,77.209?q=28.6139,77.209", tapTile(finder, 1));
    }
}
