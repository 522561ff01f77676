// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads), which no registry serves.
// No ad network answers here: a load fails, unless a test has set nextLoadSucceeds.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** Set by tests only: lets the next load succeed. */
    public static boolean nextLoadSucceeds = false;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = nextLoadSucceeds;
        nextLoadSucceeds = false;
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("No fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
