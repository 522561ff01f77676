// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no registry serves.
package com.google.android.gms.ads;

/**
 * Only three callbacks are declared. Google's AdListener also has onAdOpened and onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
