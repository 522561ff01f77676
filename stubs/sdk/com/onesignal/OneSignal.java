// Stand-in for the OneSignal push SDK (com.onesignal), which no registry serves.
// It takes its calls and shows nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
        }
    }
}
