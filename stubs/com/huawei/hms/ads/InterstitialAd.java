// Stand-in for HUAWEI Ads (not served by the registries): an interstitial that never has an ad,
// so each load answers onAdFailed and nothing is ever shown.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        // Fails synchronously here; real loads answer later.
        if (adListener != null) {
            adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }
}
