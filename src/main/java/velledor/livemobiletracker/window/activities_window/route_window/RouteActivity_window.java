/*
 * Shows a three-column grid of six tool entries and opens the screen for the tapped entry, placing
 * an interstitial ad in front of it when one is ready. Two interstitials are set up in onCreate: a
 * Google Mobile Ads one, configured only when Liam_Const.is_Ads_Active is set, and a
 * com.facebook.ads one that is created and loaded regardless of that flag. A tap stores its
 * position in ad_id. If neither ad is loaded, the target activity starts at once; otherwise a
 * loader view shows for two seconds and then the Google ad, or failing that the Facebook ad, is
 * displayed. The ad's close or dismiss callback reads ad_id to start the same activity and
 * requests a fresh ad, so the tap handler and both listeners must keep the same
 * position-to-activity mapping.
 */
package velledor.livemobiletracker.window.activities_window.route_window;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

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
import velledor.livemobiletracker.window.activities_window.route_window.GPSrouteFinder_window.GPSRouteFinderActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.ISDcode.ISDcodesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.STDcode_window.STDcodeActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.SearchNumber.SearchNumberActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.compass_window.CompassNavigatorActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.contacts_window.ContactsActivity_window;
import velledor.livemobiletracker.window.adpters.routeadapters_window.RouteAdapter_window;
import velledor.livemobiletracker.window.ads.Constant;
import velledor.livemobiletracker.window.ads.Liam_Const;

/**
 * Holds the grid and both ad objects. Every field is filled in onCreate and read later by tap
 * handlers, delayed runnables and ad listeners.
 */
public class RouteActivity_window extends AppCompatActivity {




    /**
     * Facebook interstitial. It is created and loaded at the end of onCreate and loaded again
     * after each dismissal.
     */
    private InterstitialAd interstitialAd;

    /**
     * Overlay that stays visible during the two-second wait before an ad. Each outcome of the
     * wait, and each ad close or dismiss, sets it back to GONE.
     */
    private RelativeLayout loader;

    public ProgressDialog progressDialog;

    /**
     * Google interstitial, written with its full class name because the Facebook InterstitialAd
     * import already uses the simple name. It gets an ad unit and a listener only when ads are
     * active; otherwise no load is requested for it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    // index of the last tapped item, used to open its screen once the ad is closed
    private int ad_id;

    /**
     * Builds a request that also registers a test-device entry and starts loading it into
     * mInterstitialAd. It runs once during setup and again from onAdClosed, so the next tap finds
     * a newly loaded ad rather than the one just shown.
     */
    private void requestNewInterstitial() {


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);


    }
    /**
     * The touch listener refers to loader, mInterstitialAd and interstitialAd, which are assigned
     * further down. Taps cannot arrive until onCreate has returned, so all three are set by the
     * time the listener uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_window);


        progressDialog = new ProgressDialog(this);
        // Set progressdialog message
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);


        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected and is
        // handled there as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //recyclerview start

        RecyclerView recyclerview = findViewById(R.id.card_recycler_view);

        // Three columns, so items fill row by row: positions 0 to 2 form the first row and
        // positions 3 to 5 the second.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(new RouteAdapter_window());

        // Maps a tapped grid position to its screen. Positions outside 0 to 5, and all long
        // presses, do nothing.
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener_window(getApplicationContext(), recyclerview, new RecyclerItemClickListener_window.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Every branch follows one pattern. It records the position in ad_id first, so
                // whichever ad listener fires later knows which screen to open. It then either
                // opens the screen now or starts the ad wait.
                if (position == 0) {
                    ad_id = 0;
                    // Both load flags are read at tap time. The screen opens immediately only when
                    // neither ad is ready; if either one is ready, the user waits behind the
                    // loader.
                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), SearchNumberActivity_window.class);
                        startActivity(intent);
                    } else {
                        loader.setVisibility(View.VISIBLE);

                        // The Handler is bound to the main looper, so the runnable runs on the UI
                        // thread about 2000 ms later while the loader is visible.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Load state is checked again after the delay, Google first and
                                // then Facebook. Example: tap 0 with only the Facebook ad loaded.
                                // The Google check fails, the Facebook ad shows and the loader
                                // hides. Dismissing the ad reaches onInterstitialDismissed with
                                // ad_id 0, which opens SearchNumberActivity_window.
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    // Reached when neither ad is loaded once the wait ends. The
                                    // screen opens directly, and a StartApp ad is also shown when
                                    // START_APP_ID is non-empty.
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), SearchNumberActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);
                    }
                }


                else if (position == 1) {

                    // Position 1 opens ContactsActivity_window. Its steps mirror position 0,
                    // including the direct-open fallback after the delay.
                    ad_id = 1;
                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), ContactsActivity_window.class);
                        startActivity(intent);
                    } else {
                        loader.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), ContactsActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);
                    }

                }
                else  if (position == 2) {

                    // Position 2 targets STDcodeActivity_window with the same choice between
                    // opening immediately and waiting for an ad.
                    ad_id = 2;
                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), STDcodeActivity_window.class);
                        startActivity(intent);
                    }

                    else {
                        loader.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), STDcodeActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);


                    }

                }


                else  if (position == 3) {
                    // Example for position 3 with only the Google ad loaded: the tap check sees
                    // one ad ready and the loader shows. After 2000 ms, mInterstitialAd.show()
                    // runs, and onAdClosed later opens ISDcodesActivity_window because ad_id is 3.
                    ad_id = 3;

                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), ISDcodesActivity_window.class);
                        startActivity(intent);
                    }

                    else {
                        loader.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), ISDcodesActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);


                    }
                }

                else  if (position == 4) {

                    // Position 4 opens CompassNavigatorActivity_window through the same
                    // immediate-or-delayed path.
                    ad_id = 4;

                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), CompassNavigatorActivity_window.class);
                        startActivity(intent);
                    }

                    else {
                        loader.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), CompassNavigatorActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);


                    }


                }


                else  if (position == 5) {



                    // Position 5, the last handled slot, opens GPSRouteFinderActivity_window.
                    ad_id = 5;

                    if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                        Intent intent = new Intent(getApplicationContext(), GPSRouteFinderActivity_window.class);
                        startActivity(intent);
                    }

                    else {
                        loader.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    Intent intent = new Intent(getApplicationContext(), GPSRouteFinderActivity_window.class);
                                    startActivity(intent);
                                    if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                        StartAppAd.showAd(RouteActivity_window.this);
                                    }
                                }

                            }
                        }, 2000);


                    }
                }

            }
            // Long presses are received but ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));






        // This is assigned after the touch listener is attached. That works because the listener
        // only reads it once a tap arrives.
        loader = findViewById(R.id.rvloader);



        // The object is created whether or not ads are active, so the tap handler can call
        // isLoaded on it without a null check.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);


        // When the flag is off, the Google ad has no unit id, no listener and no request. Taps
        // then rely on the Facebook ad or open their screen directly.
        if (Liam_Const.is_Ads_Active)
        {
            // Any exception while configuring or requesting the Google ad is swallowed. The
            // activity still runs and falls back to the Facebook ad or to direct navigation.
            try {
                mInterstitialAd.setAdUnitId(Constant.admob_interetial());

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }


                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);

                    }

                    // Runs when the user closes a Google ad shown from a tap. ad_id still holds
                    // that tap's position, so the matching screen opens. The mapping here must
                    // stay in step with the tap handler and onInterstitialDismissed.
                    @Override
                    public void onAdClosed() {

                        if (ad_id == 0) {
                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), SearchNumberActivity_window.class);
                            startActivity(intent);
                        }

                        else if (ad_id == 1) {
                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), ContactsActivity_window.class);
                            startActivity(intent);

                        } else if (ad_id == 2) {
                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), STDcodeActivity_window.class);
                            startActivity(intent);

                        } else if (ad_id == 3) {
                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), ISDcodesActivity_window.class);
                            startActivity(intent);

                        } else if (ad_id == 4) {
                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), CompassNavigatorActivity_window.class);
                            startActivity(intent);
                        } else if (ad_id == 5) {

                            loader.setVisibility(View.GONE);
                            Intent intent = new Intent(getApplicationContext(), GPSRouteFinderActivity_window.class);
                            startActivity(intent);

                        }

                        // A new request is made after navigation, so a later tap on this grid can
                        // show a fresh ad.
                        requestNewInterstitial();

                    }
                });


                requestNewInterstitial();
            } catch (Exception e) {
            }
        }


        // Created and loaded whatever is_Ads_Active says, using the placement id returned by
        // Constant.fb_interetial().
        interstitialAd = new InterstitialAd(this, Constant.fb_interetial());
        interstitialAd.loadAd();


        // Set listeners for the Interstitial Ad
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback

                }

                // Applies the same ad_id-to-screen mapping as onAdClosed when a Facebook ad shown
                // from a tap is dismissed. The loader is hidden before the activity starts.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    if (ad_id == 0) {
                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), SearchNumberActivity_window.class);
                        startActivity(intent);
                    }

                    else if (ad_id == 1) {
                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), ContactsActivity_window.class);
                        startActivity(intent);

                    } else if (ad_id == 2) {
                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), STDcodeActivity_window.class);
                        startActivity(intent);

                    } else if (ad_id == 3) {
                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), ISDcodesActivity_window.class);
                        startActivity(intent);

                    } else if (ad_id == 4) {
                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), CompassNavigatorActivity_window.class);
                        startActivity(intent);
                    } else if (ad_id == 5) {

                        loader.setVisibility(View.GONE);
                        Intent intent = new Intent(getApplicationContext(), GPSRouteFinderActivity_window.class);
                        startActivity(intent);

                    }
                    // Load a new interstitial because the last one that was loaded is now invalid
                    interstitialAd.loadAd();
                }

                // Only logs the error. Navigation is unaffected, because taps check isAdLoaded and
                // open the screen directly when no ad is ready.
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
        }catch(Exception e){

        }

    }
    /**
     * Handles the action-bar up arrow as a back press; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Delegates to the default behaviour, which finishes this activity when no other back handling
     * intervenes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
