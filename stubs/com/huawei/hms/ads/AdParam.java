// Stand-in for HUAWEI Ads (not served by the registries): an ad request.
package com.huawei.hms.ads;

public class AdParam {
    /** Answered by the stand-ins, which have no ad to give. */
    public static final int ERROR_CODE_NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
