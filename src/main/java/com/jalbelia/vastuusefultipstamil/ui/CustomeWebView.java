package com.jalbelia.vastuusefultipstamil.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbelia.vastuusefultipstamil.R;

/**
 * Shows the "title" extra and loads the "openURL" extra in a WebView. A long press on an image in
 * the page shares that image.
 */
public class CustomeWebView extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custome_web_view);
        setTitle(getIntent().getStringExtra("title"));

        webView = findViewById(R.id.webView);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Read inside the long press, because the hit test describes the element last
                // touched.
                WebView.HitTestResult result = webView.getHitTestResult();
                // An image inside a link counts too; for both types getExtra holds the image's
                // source URL.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    new RetrieveBitmap(CustomeWebView.this, result.getExtra()).execute();
                    // Returning true consumes the press; anything other than an image falls
                    // through to the default long-press handling.
                    return true;
                }
                return false;
            }
        });
        // Loaded only after the client is set, so even the first redirect stays in this view.
        webView.loadUrl(getIntent().getStringExtra("openURL"));
    }
}
