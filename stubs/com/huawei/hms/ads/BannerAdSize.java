// Stand-in for HUAWEI Ads (not served by the registries): a banner's size.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_144 = new BannerAdSize();
}
