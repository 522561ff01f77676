/*
 * Shows a three-column grid of place kinds and sends each tap to Google Maps as a search for the
 * query at that position. onCreate builds the screen through the overridable queries() and
 * adapter(). Subclasses therefore change only the tiles and their search words, while the layout
 * and tap handling stay shared.
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import velledor.livemobiletracker.window.adpters.locationadapters_window.FoodAndDrinkAdapter_window;

public class FoodAndDrinkActivity_window extends AppCompatActivity {

    // the Maps search of each tile, in the adapter's order
    protected String[] queries() {
        return new String[]{"Restaurants", "Bars", "Coffee", "Delivery", "Takeaway"};
    }

    /**
     * Its tile order must follow queries(), since a tap's position picks the query.
     */
    protected RecyclerView.Adapter<?> adapter() {
        return new FoodAndDrinkAdapter_window();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_window);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerView, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Uri.encode escapes the query, so "Bars" stays as it is and "Live music" becomes
                // Live%20music. geo:0,0 with q= asks Maps for a search rather than a fixed point.
                CompassNavigatorActivity_window.openMap(FoodAndDrinkActivity_window.this, "geo:0,0?q=" + Uri.encode(queries()[position]));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
}
