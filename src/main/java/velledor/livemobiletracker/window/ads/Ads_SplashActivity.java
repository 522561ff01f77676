/*
 * Runs the launch screen: it asks for runtime permissions, starts the push and ad libraries,
 * fetches ad settings from a server in the background, and then leaves for either AdActivityFirst
 * or HomeActivity_window, depending on Liam_Const.AD_SCREEN_VISIBLE. The AdIDExitFetch task writes
 * the fetched ad unit ids and flags into static fields of Liam_Const. When that task completes it
 * calls nextActivity, which shows a loaded Facebook or AdMob interstitial and lets that ad's
 * dismiss listener do the navigation. Timed posts in onCreate and onRequestPermissionsResult can
 * also navigate, so most delayed callbacks check isFinishing before acting. On first launch only,
 * UpdateDownloadCounter reports the package name to a counting endpoint.
 */
package velledor.livemobiletracker.window.ads;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.ui_window.HomeActivity_window;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Ads_SplashActivity extends AppCompatActivity {

    public static final String HOST_URL = "http://adservice.example/prank_adservice/";
    /**
     * Request code for the combined permission request made by checkAndRequestPermissions;
     * onRequestPermissionsResult reacts only to this code.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2001;
    /**
     * Request code for the single storage request in onCreate; onRequestPermissionsResult has no
     * branch for it, so answering that dialog by itself does not navigate.
     */
    private static final int PERMISSIONS_REQUEST_STORAGE = 100;
    /**
     * Key of the boolean flag in the preferences file named after the package; checkNewInstall
     * sets it to true.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    private int theme;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Ads_SplashActivity mContext;
    private SharedPreferences sharedPreferences;
    private int success = 0;
    private int progressStatus = 0;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private RelativeLayout loader;
    /**
     * Compared with 0 by both interstitial dismiss listeners before they navigate; it starts at 0
     * and nextActivity sets it to 0 again.
     */
    private int fbadd_id;
    /**
     * Holds the raw response body of the download counter request.
     */
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loader = findViewById(R.id.rvloader);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }

        // requestPermissions is asynchronous, so this reads the grant state from before the user
        // answers the dialog opened just above.
        boolean permissionMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (permissionMissing) {
            // Asks for write storage under a separate request code, then repeats the combined
            // request.
            Ads_SplashActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_STORAGE);
            checkAndRequestPermissions();
        }

        OneSignal.startInit(this).init();
        // Must be assigned before AdIDExitFetch starts, because its background work reads the
        // package name through mContext.
        mContext = this;
        StartAppAd.disableSplash();
        new AdIDExitFetch().execute();

        // Uses whatever ADMOB_APP_ID holds when onCreate runs; the fetch started above runs on a
        // background thread and may not have assigned it yet.
        MobileAds.initialize(this, Liam_Const.ADMOB_APP_ID);

        // Counts progressStatus from 0 to 100 in 20 ms steps, about two seconds in all, posting an
        // empty runnable to the main handler on each step.
        progressStatus = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

            }
        }).start();

        // checkNewInstall returns the flag's earlier value, so the counter request runs only when
        // the flag was not yet set, which is the first launch.
        if (!checkNewInstall()) {
            new UpdateDownloadCounter().execute();
        }

        // Created even when ads are inactive, so nextActivity can call isAdLoaded on it without a
        // null check.
        interstitialAd = new InterstitialAd(this, Constant.fb_interetial());

        if (Liam_Const.is_Ads_Active) {
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the ad finishes the splash and opens the next screen; the reload
                        // below still runs after finish has been requested.
                        if (fbadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                startActivity(i);
                                finish();
                            } else {
                                Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                                startActivity(i);
                                finish();
                            }
                        }
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            } catch (Exception ex) {
            }
        }

        // Created unconditionally; when ads are inactive no ad unit is set and no load is
        // requested, so isLoaded stays false and nextActivity navigates directly.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (Liam_Const.is_Ads_Active) {
            try {
                mInterstitialAd.setAdUnitId(Constant.admob_interetial());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {

                        if (fbadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                startActivity(i);
                                finish();
                            } else {
                                Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                                startActivity(i);
                                finish();
                            }
                        }
                        // Queues a fresh AdMob load after the close, mirroring the Facebook
                        // listener's reload.
                        requestNewInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }
                });
                requestNewInterstitial();
            } catch (Exception ex) {
            }
        }

        // When read storage was missing at check time, navigation is left to
        // onRequestPermissionsResult and nextActivity instead of the timer below.
        if (permissionMissing) {
            return;
        }

        // Navigates after 2000 ms without waiting for the ad fetch or any interstitial.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                    Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                    startActivity(i);
                }
                finish();
            }
        }, 2000);
    }

    /**
     * Collects every one of the seven checked permissions that is not granted, in the order read
     * storage, write storage, fine location, read contacts, write contacts, call phone, camera,
     * and requests them in one dialog. Returns true only when nothing is missing; false means a
     * request was issued and its answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        listPermissionsNeeded.clear();
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int writeContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        int callPhonePer = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (readContacts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (writeContacts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (callPhonePer != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The array is sized to the list, so it holds exactly the missing permissions in the
            // order they were added.
            ActivityCompat.requestPermissions(Ads_SplashActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked. For example, if only read storage and camera were
        // missing, the array is {READ_EXTERNAL_STORAGE, CAMERA}, so grantResults[0] is the storage
        // answer and denying camera alone still navigates.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Waits 2000 ms, then skips navigation if another path has already finished the
                // activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                            Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                            startActivity(i);
                        }
                        finish();
                    }
                }, 2000);
            }
        }
    }

    private void requestNewInterstitial() {
        // Builds a plain request and loads it into the AdMob interstitial; the ad unit id must
        // already be set, which onCreate does before the first call.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns whether the install flag was already set and sets it if not, so on a fresh install
     * the first call returns false and later calls return true. commit writes synchronously, so
     * the flag is stored before the method returns.
     */
    private boolean checkNewInstall() {
        SharedPreferences pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean installed = pref.getBoolean(INSTALL_PREF, false);
        if (!installed) {
            pref.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return installed;
    }

    /**
     * Called from AdIDExitFetch.onPostExecute. After 3000 ms it checks for a loaded interstitial.
     * If one exists it shows the loader, waits 2000 ms more and shows it, leaving navigation to
     * that ad's dismiss listener. Without one it navigates at once. The screen therefore stays
     * about 3 seconds after the fetch ends, or 5 with an ad, unless an earlier timer already
     * finished it.
     */
    public void nextActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Reset so that the dismiss listeners in onCreate take their navigation branch.
                fbadd_id = 0;
                if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                    loader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            // Checked again because readiness may change during the 2000 ms wait;
                            // Facebook's ad is preferred over AdMob's, and if neither is ready
                            // this callback navigates itself.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                loader.setVisibility(View.GONE);
                            } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                loader.setVisibility(View.GONE);
                            } else {
                                loader.setVisibility(View.GONE);
                                if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                    Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                                    startActivity(i);
                                    finish();
                                }
                                // A StartApp ad is shown only when the fetched id is non-empty;
                                // this runs after finish has been requested for the splash.
                                if (!Liam_Const.START_APP_ID.equalsIgnoreCase("")) {
                                    StartAppAd.showAd(Ads_SplashActivity.this);
                                }
                            }
                        }
                    }, 2000);
                } else {
                    if (Liam_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                        Intent i = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(Ads_SplashActivity.this, HomeActivity_window.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        }, 3000);

    }

    /**
     * Blocks on network I/O, so it runs only from UpdateDownloadCounter's background thread. It
     * posts the package name as a form field, keeps the body in result and ignores IO failures;
     * the finally block shuts down the client's connections on every path.
     */
    private void updateDownloadCounter() {
        String url = Liam_Const.HOST_URL + "updatedownloadcount.php";

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("packagename", getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(params));

            HttpResponse response = client.execute(post);
            HttpEntity resEntity = response.getEntity();
            result = EntityUtils.toString(resEntity);
            Log.i("updateDownloadCounter: ", "" + getPackageName());
        } catch (IOException e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Posts the package name on a background thread and copies the returned ad settings into
     * Liam_Const statics; onPostExecute then calls nextActivity on the main thread.
     */
    public class AdIDExitFetch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... arg0) {
            String url;

            url = Liam_Const.HOST_URL + "getalladswithadid.php";
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);


            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>(3);

                params.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

                post.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();
                String strResponse = EntityUtils.toString(entity);
                Log.i("getAdDataExit:", "" + mContext.getPackageName());
                Log.i("Response AdPopup: ", "" + strResponse);
                JSONObject json = new JSONObject(strResponse);
                // Only a success value of 1 applies the settings; any other value, or a network or
                // JSON failure, leaves the static fields with the values they already held.
                success = json.getInt("success");

                if (success == 1) {

                    // is_ad_screen_active comes from the top-level object and the ids from the
                    // nested ad_data object. A missing key throws JSONException and stops the
                    // assignments there, keeping the ones already made.
                    JSONObject adData = json.getJSONObject("ad_data");
                    Liam_Const.AD_SCREEN_VISIBLE = json.getString("is_ad_screen_active");
                    Liam_Const.FB_NATIVE_PUB_ID1 = adData.getString("f_native_ad_id1");
                    Liam_Const.FB_NATIVE_PUB_ID2 = adData.getString("f_native_ad_id2");
                    Liam_Const.FB_INTRESTITIAL_AD_PUB_ID1 = adData.getString("f_interstial_ad_id1");
                    Liam_Const.FB_INTRESTITIAL_AD_PUB_ID2 = adData.getString("f_interstial_ad_id2");
                    Liam_Const.FB_BANNER_PUB_ID = adData.getString("f_banner_ad_id");

                    Liam_Const.ADMOB_NATIVE_PUB_ID1 = adData.getString("g_native_ad_id1");
                    Liam_Const.ADMOB_NATIVE_PUB_ID2 = adData.getString("g_native_ad_id2");
                    Liam_Const.ADMOB_INTRESTITIAL_AD_PUB_ID1 = adData.getString("g_interstial_ad_id1");
                    Liam_Const.ADMOB_INTRESTITIAL_AD_PUB_ID2 = adData.getString("g_interstial_ad_id2");
                    Liam_Const.ADMOB_APP_ID = adData.getString("g_banner_ad_id");

                    Liam_Const.START_APP_ID = adData.getString("start_app_id");

                    // StartApp is initialized from this background thread, with the id just
                    // fetched.
                    StartAppSDK.init(Ads_SplashActivity.this, Liam_Const.START_APP_ID, true);
                }

            } catch (ClientProtocolException e) {

            } catch (IOException e) {

            } catch (JSONException e) {

            } finally {
                // Runs on every path, including the silently caught exceptions, so the client
                // never keeps its connections open.
                client.getConnectionManager().shutdown();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground returns, whether or not the fetch
            // succeeded, so a failed fetch still leads to navigation.
            nextActivity();
        }
    }

    /**
     * Moves the blocking network call in updateDownloadCounter off the main thread.
     */
    private class UpdateDownloadCounter extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            updateDownloadCounter();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
