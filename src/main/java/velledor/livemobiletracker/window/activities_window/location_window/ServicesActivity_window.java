/*
 * Shows a three-column grid of service categories and, on a tap, opens a Google Maps search for
 * that category. Taps on positions 0, 3, 6 and 9 first try an interstitial ad. If the AdMob or the
 * Facebook ad is ready, a loader shows for two seconds and the ad is displayed; the matching
 * search then opens from that ad's close callback, which reads the shared ad_id field to know
 * which one. Other positions, and gated taps with no ad ready, open their search at once. Every
 * launch goes through the overridden startActivity, which turns a missing Maps app into a toast.
 */
package velledor.livemobiletracker.window.activities_window.location_window;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.RecyclerItemClickListener_window;
import velledor.livemobiletracker.window.adpters.locationadapters_window.ServicesAdapter_window;
import velledor.livemobiletracker.window.ads.Constant;
import velledor.livemobiletracker.window.ads.Liam_Const;

public class ServicesActivity_window extends AppCompatActivity {

    /**
     * AdMob interstitial. It is always constructed in onCreate, but it gets an ad unit, a listener
     * and a load request only when Liam_Const.is_Ads_Active is true. Otherwise it never loads, so
     * it never wins the ad check.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Which gated category was tapped last: 0 Hotels, 1 Car rental, 2 Dry cleaning, 3 Hospital &
     * Clinics. Both ad close callbacks read it to pick the search to open once the ad goes away.
     * Taps on other positions leave it unchanged.
     */
    private  int ad_id;
    /**
     * Facebook interstitial. It is created and asked to load in every onCreate whatever the ads
     * flag says. In the delayed check it is tried only after the AdMob ad.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Overlay shown during the two-second wait before an ad. Every branch of the delayed task
     * hides it again.
     */
    private RelativeLayout loader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_window);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);

        // Three columns, so the ad-gated positions 0, 3, 6 and 9, all multiples of three, each
        // start a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new ServicesAdapter_window());

        // Positions are matched one by one below. A position above 11 matches no branch and does
        // nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerView, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Gated branch. ad_id is set before any ad can show because the close callbacks
                // decide the search from it.
                if (position == 0) {
                    ad_id =0;
                    // The gate passes if either network reports an ad ready. If neither does, the
                    // else branch opens the search at once, with no loader and no wait.
                    if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                        loader.setVisibility(View.VISIBLE);
                        // After 2000 ms readiness is checked again, since it can change during the
                        // wait. AdMob is preferred when both ads are ready.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
                                    // Showing the ad does not open the search here; onAdClosed
                                    // does that after the user closes the ad.
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                }else {
                                    // Neither ad is ready after the wait, so the search opens
                                    // directly. A StartApp ad is shown on top only when
                                    // START_APP_ID is not the empty string.
                                    loader.setVisibility(View.GONE);
                                    String query = Uri.encode("Hotels"); //Pass your search query to "Uri.encode"
                                    // geo:0,0 names no fixed place and q carries the search text,
                                    // already escaped by Uri.encode.
                                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                                    // Pinning the intent to the Maps package means no other app is
                                    // offered. If Maps is absent, the overridden startActivity
                                    // catches the failure and shows a toast.
                                    geoLoc.setPackage("com.google.android.apps.maps");
                                    startActivity(geoLoc);
                                    if (!(Liam_Const.START_APP_ID.equalsIgnoreCase(""))) {
                                        StartAppAd.showAd(ServicesActivity_window.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else {
                        // No ad ready at tap time: open the Hotels search straight away.
                        String query = Uri.encode("Hotels"); //Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);
                    }
                } else if (position == 1) {
                    // Ungated category: no ad check, and ad_id keeps whatever value it had.
                    String query = Uri.encode("ATMs");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                } else if (position == 2) {
                    String query = Uri.encode("Beauty salons");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                }  else if (position == 3) {
                    // Same flow as position 0, with ad_id 1 for Car rental.
                    ad_id = 1;
                    if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                        loader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                }else {

                                    loader.setVisibility(View.GONE);
                                    String query = Uri.encode("Car rental"); //Pass your search query to "Uri.encode"
                                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                                    geoLoc.setPackage("com.google.android.apps.maps");
                                    startActivity(geoLoc);
                                    if (!(Liam_Const.START_APP_ID.equalsIgnoreCase(""))) {
                                        StartAppAd.showAd(ServicesActivity_window.this);
                                    }

                                }
                            }
                        }, 2000);
                    }else {
                        String query = Uri.encode("Car rental"); //Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }

                } else if (position == 4) {
                    String query = Uri.encode("Car repair");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                } else if (position == 5) {
                    String query = Uri.encode("Car wash"); //Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                } else if (position == 6) {
                    // Same flow with ad_id 2. Example: with only the Facebook ad ready, tapping
                    // position 6 shows the loader, then that ad after 2 s. Its dismiss callback
                    // reads 2 and opens Dry cleaning.
                    ad_id = 2;
                    if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                        loader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                }else {

                                    loader.setVisibility(View.GONE);
                                    String query = Uri.encode("Dry cleaning");//Pass your search query to "Uri.encode"
                                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                                    geoLoc.setPackage("com.google.android.apps.maps");
                                    startActivity(geoLoc);
                                    if (!(Liam_Const.START_APP_ID.equalsIgnoreCase(""))) {
                                        StartAppAd.showAd(ServicesActivity_window.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else {
                        String query = Uri.encode("Dry cleaning");//Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }

                } else if (position == 7) {
                    String query = Uri.encode("Electric vechicle charging station");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                } else if (position == 8) {
                    String query = Uri.encode("Gas");  //Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                }  else if (position == 9) {
                    // Same flow with ad_id 3 for Hospital & Clinics.
                    ad_id = 3;
                    if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                        loader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd!=null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                }else {

                                    loader.setVisibility(View.GONE);
                                    // Uri.encode percent-escapes the text: each space becomes %20
                                    // and & becomes %26. That keeps Hospital & Clinics one q value
                                    // instead of splitting it into a second query parameter.
                                    String query = Uri.encode("Hospital & Clinics");//Pass your search query to "Uri.encode"
                                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                                    geoLoc.setPackage("com.google.android.apps.maps");
                                    startActivity(geoLoc);
                                    if (!(Liam_Const.START_APP_ID.equalsIgnoreCase(""))) {
                                        StartAppAd.showAd(ServicesActivity_window.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else {
                        // Direct launch for the same category when no ad was ready at tap time.
                        String query = Uri.encode("Hospital & Clinics");//Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }

                }else if (position == 10) {
                    String query = Uri.encode("Mail & Shipping");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                } else if (position == 11) {
                    // Parking at index 11 is the last position handled.
                    String query = Uri.encode("Parking");//Pass your search query to "Uri.encode"
                    Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                    geoLoc.setPackage("com.google.android.apps.maps");
                    startActivity(geoLoc);
                }
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, final int position) {
            }
        }));
        // Assigned after the listener is installed but before any tap can run, so the click code
        // always sees it set.
        loader = findViewById(R.id.rvloader);

        // Constructed unconditionally, so the tap handler's isLoaded calls always have an object,
        // even with ads turned off.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id, listener and load happen only when ads are active. Any exception during
        // this setup is swallowed, leaving an ad that was never loaded.
        if (Liam_Const.is_Ads_Active) {
            try {
                mInterstitialAd.setAdUnitId(Constant.admob_interetial());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Opens the search recorded in ad_id at tap time, using the same mapping
                        // as the tap branches. For example, 1 opens Car rental.
                        if (ad_id == 0) {
                            loader.setVisibility(View.GONE);
                            String query = Uri.encode("Hotels"); //Pass your search query to "Uri.encode"
                            Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                            geoLoc.setPackage("com.google.android.apps.maps");
                            startActivity(geoLoc);

                        }else if (ad_id == 1) {
                            loader.setVisibility(View.GONE);
                            String query = Uri.encode("Car rental"); //Pass your search query to "Uri.encode"
                            Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                            geoLoc.setPackage("com.google.android.apps.maps");
                            startActivity(geoLoc);

                        }else if (ad_id == 2) {
                            loader.setVisibility(View.GONE);
                            String query = Uri.encode("Dry cleaning");//Pass your search query to "Uri.encode"
                            Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                            geoLoc.setPackage("com.google.android.apps.maps");
                            startActivity(geoLoc);

                        }else if (ad_id == 3) {
                            loader.setVisibility(View.GONE);
                            String query = Uri.encode("Hospital & Clinics");//Pass your search query to "Uri.encode"
                            Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                            geoLoc.setPackage("com.google.android.apps.maps");
                            startActivity(geoLoc);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load is only passed to the base listener. Nothing is requested
                        // again here, so gated taps go straight to the direct search.
                        super.onAdFailedToLoad(errorCode);
                    }
                });
                // Starts loading the one AdMob ad this screen requests; the listener attached
                // above gets the result.
                requestNewInterstitial();

            } catch (Exception e) {
            }
        }

        // Created and loading starts whether or not ads are active. Its listener is attached just
        // after this call.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, Constant.fb_interetial());
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Same ad_id mapping as AdMob's onAdClosed, so either network leads to the
                    // same search once its ad is dismissed.
                    if (ad_id == 0) {
                        loader.setVisibility(View.GONE);
                        String query = Uri.encode("Hotels"); //Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }else if (ad_id == 1) {
                        loader.setVisibility(View.GONE);
                        String query = Uri.encode("Car rental"); //Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }else if (ad_id == 2) {
                        loader.setVisibility(View.GONE);
                        String query = Uri.encode("Dry cleaning");//Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);

                    }else if (ad_id == 3) {
                        loader.setVisibility(View.GONE);
                        String query = Uri.encode("Hospital & Clinics");//Pass your search query to "Uri.encode"
                        Intent geoLoc = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + query));
                        geoLoc.setPackage("com.google.android.apps.maps");
                        startActivity(geoLoc);
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.d("Error:", adError.toString());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
        } catch (Exception ignored) {
        }

    }



    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // The Up arrow enabled in onCreate acts like Back. Other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed () {
        // Adds nothing to the base back behaviour.
        super.onBackPressed();
    }

    // every screen started here is a Maps search
    @Override
    public void startActivity(Intent intent) {
        // Every intent here is pinned to the Maps package, so a missing app throws
        // ActivityNotFoundException. It is caught and becomes a short toast instead of a crash.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Google Maps is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestNewInterstitial () {
        // Builds a request that carries a test-device entry. The listener set in onCreate learns
        // whether the load succeeds.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
