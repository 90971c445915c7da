// Stand-in for Facebook Audience Network (an ad service): the base that WebViewActivator builds on.
package com.facebook.ads.internal;

import android.content.Context;

import java.util.Map;

public abstract class p {
    public p(Context context, q adReportingConfig, sx nativeComponentTags) {
    }

    protected abstract void a(Map<String, String> map);
}
