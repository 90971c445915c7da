/*
 * Runs a JavaScript snippet from the ad data inside the web view at most once, and passes the ad
 * data's client token with a map to tokenRegistry. setAdData must come before activate: with no ad
 * data, activate returns without setting the flag, so a later call can still run. Once the flag is
 * set, later calls do nothing, even when the first call stopped at a null view or an empty script.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class WebViewActivator extends p {
    private static final String TAG = WebViewActivator.class.getSimpleName();
    private final hg tokenRegistry;
    private final lp webView;
    private y adData;
    /**
     * Set before the null-view and empty-script checks, so those early exits also use up the
     * single activation.
     */
    private boolean activated;

    public WebViewActivator(Context context, hg tokenRegistry, lp webView, sx nativeComponentTags, q adReportingConfig) {
        super(context, adReportingConfig, nativeComponentTags);
        this.tokenRegistry = tokenRegistry;
        this.webView = webView;
    }

    public void setAdData(y adData) {
        this.adData = adData;
    }

    public synchronized void activate() {
        if (this.activated || this.adData == null) {
            return;
        }
        this.activated = true;
        if (this.webView == null) {
            return;
        }
        if (TextUtils.isEmpty(this.adData.d())) {
            return;
        }
        // The script load is posted through the view instead of run inline, so the c() check
        // happens when the posted task runs, not when activate is called.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                // When c() returns true, the script is skipped and only a warning is logged.
                if (webView.c()) {
                    Log.w(TAG, "Webview already destroyed, cannot activate");
                } else {
                    webView.loadUrl("javascript:" + adData.d());
                }
            }
        });
    }

    @Override
    protected void a(Map<String, String> map) {
        // Returns without touching the registry when there is no ad data or its client token is
        // null or empty.
        if (this.adData == null || TextUtils.isEmpty(this.adData.getClientToken())) {
            return;
        }

        tokenRegistry.a(this.adData.getClientToken(), map);
    }
}
