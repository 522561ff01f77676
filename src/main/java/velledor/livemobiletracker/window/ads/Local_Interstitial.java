/*
 * Shows a full-screen interstitial ad built from local data. When Liam_Const.local_intertial is
 * set, the first entry of the interstitial list supplies both the image and the store target. The
 * close button and the back key both leave through AdActivityClose rather than finishing this
 * screen.
 */
package velledor.livemobiletracker.window.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import velledor.livemobiletracker.window.R;

public class Local_Interstitial extends AppCompatActivity {

    private ImageView mAdimg, mClose;
    /**
     * Filled in onCreate, and only element 0 is used, so an empty list would make get(0) throw.
     */
    private ArrayList<Ads_MoreApps> intertialData;
    private String app_name, app_icon,package_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_interstitial);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);



         mAdimg = findViewById(R.id.imgad);


        if (Liam_Const.local_intertial) {

            intertialData = Ads_MoreApps.getArrAdDataInterstitial();
            Picasso.get().load(intertialData.get(0).getApp_icon()).into(mAdimg);
            mAdimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // app_name is passed along, but gotoAppStore opens the page using package_name
                    // alone.
                    gotoAppStore(intertialData.get(0).getApp_name(), intertialData.get(0).getPackage_name());

                }
            });

        } else {
            Toast.makeText(Local_Interstitial.this, "Ads is loading", Toast.LENGTH_SHORT).show();
        }

        mClose = findViewById(R.id.close);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Local_Interstitial.this, AdActivityClose.class);
                // With CLEAR_TOP, if AdActivityClose is already in the task, the activities above
                // it, including this one, are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);


            }
        });
    }

    /**
     * Tries the market: scheme first; if no app handles it, the catch retries with the web store
     * URL for the same package.
     */
    private void gotoAppStore(String app_name, String package_name) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfw) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }

    /**
     * super is not called, so back does not simply finish this screen; it takes the same exit as
     * the close button.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Local_Interstitial.this, AdActivityClose.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
