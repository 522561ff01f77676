/*
 * Shows the route tools as a two-column grid and maps each of the first four tile positions to one
 * action. These are the compass navigator screen, the device's last known location in Maps, a Maps
 * traffic view, and the nearby-place categories. findAddress checks the fine location permission
 * before reading LocationManager, preferring the GPS provider and falling back to the network
 * provider. It hands the point to CompassNavigatorActivity_window.openMap, which also handles Maps
 * not being installed.
 */
package velledor.livemobiletracker.window.activities_window.route_window.GPSrouteFinder_window;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.activities_window.location_window.CategoriesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import velledor.livemobiletracker.window.adpters.routeadapters_window.GPSRouteFinderAdapter_window;

public class GPSRouteFinderActivity_window extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_window);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GPSRouteFinderAdapter_window());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerView, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions outside 0 to 3 fall through every branch and do nothing.
                if (position == 0) {
                    startActivity(new Intent(getApplicationContext(), CompassNavigatorActivity_window.class));
                } else if (position == 1) {
                    findAddress();
                } else if (position == 2) {
                    // Opened through openMap, so a device without Maps gets a toast rather than a
                    // crash.
                    CompassNavigatorActivity_window.openMap(GPSRouteFinderActivity_window.this, "https://www.google.com/maps/@?api=1&map_action=map&layer=traffic");
                } else if (position == 3) {
                    startActivity(new Intent(getApplicationContext(), CategoriesActivity_window.class));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    // the last known location (GPS, else network) shown in Maps; without the location permission, it is asked for
    private void findAddress() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request returns at once and this method stops; the location is read only on a
            // later tap, once the permission is held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getLastKnownLocation returns a cached location without starting any updates, so it is
        // null when the provider has none stored.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(this, "Location not found, turn on GPS and try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // For a network location at 28.6139, 77.209 this gives "28.6139,77.209", and the url
        // becomes geo:28.6139,77.209?q=28.6139,77.209. Its query makes Maps mark that point.
        String latLng = location.getLatitude() + "," + location.getLongitude();
        CompassNavigatorActivity_window.openMap(this, "geo:" + latLng + "?q=" + latLng);
    }
}
