package velledor.livemobiletracker.window.activities_window.location_window;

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
import velledor.livemobiletracker.window.adpters.locationadapters_window.FoodAndDrinkAdapter_window;

public class FoodAndDrinkActivity_window extends AppCompatActivity {

    // the Maps search of each tile, in the adapter's order
    protected String[] queries() {
        return new String[]{"Restaurants", "Bars", "Coffee", "Delivery", "Takeaway"};
    }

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
                String query = Uri.encode(queries()[position]);
                Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                geoLoc.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(geoLoc);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FoodAndDrinkActivity_window.this, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
}
