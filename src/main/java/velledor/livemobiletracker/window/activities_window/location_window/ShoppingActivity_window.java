/*
 * Reuses the food-and-drink grid with nine shopping searches and their adapter; a tap at position
 * 3 searches "Home & garden", sent encoded as Home%20%26%20garden.
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.adpters.locationadapters_window.ShoppingAdapter_window;

public class ShoppingActivity_window extends FoodAndDrinkActivity_window {

    @Override
    protected String[] queries() {
        return new String[]{"Groceries", "Beauty supplies", "Car dealers", "Home & garden", "Apparel",
                "Shopping centers", "Electronics", "Sporting goods", "Convenience stores"};
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new ShoppingAdapter_window();
    }
}
