// Stand-in for Facebook Audience Network (an ad service): it runs no ads process of its own.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static boolean isInAdsProcess(Context context) {
        // Always false, unlike the real check.
        return false;
    }
}
