// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads), which no registry serves.
// No ad network answers here: a load fails, unless a test has set nextLoadSucceeds.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** Set by tests only: lets the next load succeed. */
    public static boolean nextLoadSucceeds = false;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = nextLoadSucceeds;
        nextLoadSucceeds = false;
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
