/*
 * Shows three tiles that open the compass screen or Google Maps in satellite or road view. It also
 * holds openMap, which the location and route screens use to launch Maps.
 */
package velledor.livemobiletracker.window.activities_window.route_window.compass_window;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.adpters.routeadapters_window.CompassNavigatorAdapter_window;

public class CompassNavigatorActivity_window extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_window);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new CompassNavigatorAdapter_window());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerView, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions past 2 do nothing.
                if (position == 0) {
                    startActivity(new Intent(getApplicationContext(), CompassActivity_window.class));
                } else if (position == 1) {
                    openMap(CompassNavigatorActivity_window.this, "https://www.google.com/maps/@?api=1&map_action=map&basemap=satellite");
                } else if (position == 2) {
                    openMap(CompassNavigatorActivity_window.this, "https://www.google.com/maps/@?api=1&map_action=map&basemap=roadmap");
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    // a url opened in Google Maps, as ServicesActivity_window opens its searches
    public static void openMap(Activity activity, String url) {
        // setPackage limits the view intent to the Maps app, so no browser or chooser takes the
        // url. When Maps is not installed, startActivity throws ActivityNotFoundException, which
        // is caught below to show a toast instead of crashing.
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        map.setPackage("com.google.android.apps.maps");
        try {
            // The caller's activity starts the intent, so no new-task flag is needed as it would
            // be from an application context.
            activity.startActivity(map);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
