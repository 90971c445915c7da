// Stand-in for HUAWEI Ads (not served by the registries): a splash ad view that never has an ad,
// so each load answers onAdFailedToLoad and destroyView has nothing to release.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFocusType(int type) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        // Fails synchronously here; real splash loads answer later.
        listener.onAdFailedToLoad(AdParam.ERROR_CODE_NO_AD);
    }

    public void destroyView() {
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
