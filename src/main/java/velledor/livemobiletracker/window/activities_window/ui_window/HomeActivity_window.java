/*
 * Home screen where each of two buttons opens another screen: one opens RouteActivity_window and
 * the other opens CategoriesActivity_window. This activity never finishes itself, so Back from
 * either screen returns here.
 */
package velledor.livemobiletracker.window.activities_window.ui_window;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.location_window.CategoriesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.RouteActivity_window;

public class HomeActivity_window extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_window);

        // Nothing moves on by itself when the screen is created; only a click on a button does.
        findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither button puts extras on its intent, so the screen it opens gets no data
                // from here.
                startActivity(new Intent(getApplicationContext(), RouteActivity_window.class));
            }
        });

        findViewById(R.id.btn_nearby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), CategoriesActivity_window.class));
            }
        });
    }
}
