// Stand-in for HUAWEI Ads (not served by the registries): a banner view that stays empty.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerRefresh(long seconds) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    /**
     * Loads nothing here.
     */
    public void loadAd(AdParam adParam) {
    }
}
