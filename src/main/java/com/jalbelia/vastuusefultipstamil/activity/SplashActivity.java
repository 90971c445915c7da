/*
 * Entry screen that starts the Facebook SDK, logs any app-link target URL carried by the launching
 * intent, and then routes onward after one second. If the intent has a "linkUrl" extra, the
 * notification fields are saved as a News row and the link opens in CustomeWebView. Otherwise
 * control passes to SplashAdActivity. The splash finishes itself in every path.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import bolts.AppLinks;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.jalbelia.vastuusefultipstamil.R;
import com.jalbelia.vastuusefultipstamil.database.DatabaseHandler;
import com.jalbelia.vastuusefultipstamil.database.News;
import com.jalbelia.vastuusefultipstamil.ui.CustomeWebView;

public class SplashActivity extends AppCompatActivity {

    DatabaseHandler databaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        FacebookSdk.sdkInitialize(this);
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this,getIntent());
        if(targetUrl!=null){
            Log.i("Activity","App Link Target URL: " + targetUrl.toString());
        }
        AudienceNetworkAds.isInAdsProcess(this);
        databaseHandler = new DatabaseHandler(getApplicationContext());
        if(getIntent() != null) {
            // new Handler() here binds to the main looper, so the routing runs on the UI thread
            // one second (1000 ms) after creation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String linkUrl = getIntent().getStringExtra("linkUrl");
                    String title = getIntent().getStringExtra("title");
                    String message = getIntent().getStringExtra("message");
                    String imageUrl = getIntent().getStringExtra("imageUrl");
                    String dateandTime = getIntent().getStringExtra("currentDateandTime");
                    // The presence of linkUrl alone picks the route; the title, message, image and
                    // date extras may each be null and are stored and passed on as they are.
                    if (linkUrl != null) {

                        // The item is written through addContact under the "News" name before the
                        // web view starts.
                        databaseHandler.addContact(new News(title, message, linkUrl, imageUrl, dateandTime), "News");
                        Intent intent = new Intent(getApplicationContext(), CustomeWebView.class);
                        intent.putExtra("title", title);
                        intent.putExtra("openURL", linkUrl);
                        intent.putExtra("FromActivity", 0);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so back from the next
                        // screen does not return here.
                        finish();

                    } else {
                        Intent intent = new Intent(getApplicationContext(), SplashAdActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 1000);

        }
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), SplashAdActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

}
