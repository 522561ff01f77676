/*
 * Shows the four place categories as a two-column grid. A tap starts the screen whose class sits
 * at the tapped position in categories. The adapter draws the tiles and
 * RecyclerItemClickListener_window turns touches into positions, so tile order and array order
 * must match.
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.adpters.locationadapters_window.CategoriesAdapter_window;

public class CategoriesActivity_window extends AppCompatActivity {

    // in the order of CategoriesAdapter_window's tiles
    private Class<?>[] categories = {FoodAndDrinkActivity_window.class, ThingsToDoActivity_window.class,
            ShoppingActivity_window.class, ServicesActivity_window.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_window);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        // Two columns, so the four tiles form a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CategoriesAdapter_window());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerView, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes categories directly, so tile 2 starts
                // ShoppingActivity_window and tile 3 starts ServicesActivity_window.
                startActivity(new Intent(getApplicationContext(), categories[position]));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
}
