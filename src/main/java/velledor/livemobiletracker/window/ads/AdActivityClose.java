/*
 * Screen with no layout of its own. It forwards at once to HomeActivity_window and finishes, so it
 * leaves no entry behind in the back stack.
 */
package velledor.livemobiletracker.window.ads;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

public class AdActivityClose extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(AdActivityClose.this, HomeActivity_window.class));
        finish();
    }
}
