// Stand-in for StartApp's StartAppAd (com.startapp.android.publish.adsCommon), which no registry serves.
// It takes its calls and shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
