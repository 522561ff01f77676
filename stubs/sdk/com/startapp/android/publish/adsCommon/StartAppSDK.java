// Stand-in for StartApp's StartAppSDK (com.startapp.android.publish.adsCommon), which no registry serves.
// It takes its calls and shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
