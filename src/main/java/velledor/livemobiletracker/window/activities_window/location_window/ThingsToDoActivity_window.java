/*
 * Reuses the food-and-drink grid with nine leisure searches and the matching adapter; only the
 * tiles and queries differ, so a tap at position 5 searches "Live music".
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.adpters.locationadapters_window.ThingsToDoAdapter_window;

public class ThingsToDoActivity_window extends FoodAndDrinkActivity_window {

    @Override
    protected String[] queries() {
        return new String[]{"Parks", "Gyms", "Art", "Attractions", "Nightlife", "Live music", "Movies", "Museums", "Libraries"};
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new ThingsToDoAdapter_window();
    }
}
