/*
 * Start screen that waits for a tap on its start button, then opens HomeActivity_window and
 * finishes.
 */
package velledor.livemobiletracker.window.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

public class AdActivityFirst extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_first);

        // The screen stays open until this tap.
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdActivityFirst.this, HomeActivity_window.class));
                // This screen is removed after the home screen starts, so Back from home does not
                // come back here.
                finish();
            }
        });
    }
}
