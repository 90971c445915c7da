// Stand-in for Facebook Audience Network (an ad service): a WebView that knows when it was
// destroyed.
package com.facebook.ads.internal;

import android.content.Context;
import android.webkit.WebView;

public class lp extends WebView {
    private boolean destroyed;

    public lp(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    public boolean c() {
        return destroyed;
    }
}
