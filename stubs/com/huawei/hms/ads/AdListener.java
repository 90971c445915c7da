// Stand-in for HUAWEI Ads (not served by the registries): the listener of an ad's outcome.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }
}
