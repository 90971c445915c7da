// Stand-in for the Facebook SDK (a sign-in and ad service): initialising it does nothing here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * The real method sets up the SDK; this one does nothing.
     */
    public static void sdkInitialize(Context context) {
    }
}
