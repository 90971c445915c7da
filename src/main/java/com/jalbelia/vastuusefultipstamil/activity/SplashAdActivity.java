/*
 * Shows a full-screen HMS splash ad and then opens HomeActivity exactly when the ad is dismissed,
 * fails to load, or is still up after a ten-second timeout while the window has focus. Each of
 * these paths calls jump, whose hasPaused guard lets HomeActivity start only once per foreground
 * period. onStop sets that flag and cancels the timeout, and onRestart clears it and jumps at
 * once, so returning from the background skips the rest of the ad.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.jalbelia.vastuusefultipstamil.R;

public class SplashAdActivity extends AppCompatActivity {

    // Define the ad unit ID of the splash ad.
    private static String AD_ID = "";
    /**
     * True once jump has run or the activity has stopped; while it is true, jump does nothing.
     */
    private boolean hasPaused = false;

    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * The timeout is 10 * 1000 = 10000 ms, posted under the MSG_AD_TIMEOUT code.
     */
    private static final int AD_TIMEOUT = 10 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_view);
        AD_ID = getString(R.string.splashAd);
        loadAd();
    }

    /**
     * The guard makes repeated triggers, such as a dismissal arriving after the timeout, start
     * HomeActivity only once.
     */
    private void jump() {
        if (!hasPaused) {
            hasPaused = true;
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // The pending timeout is dropped so it cannot fire while the activity is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the flag before jump lets a return from the background go straight to the home
        // screen.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        // Releases the splash ad view's ad and listeners, which would otherwise hold this activity.
        SplashView splashView = findViewById(R.id.splash_ad_view);
        splashView.destroyView();
        super.onDestroy();
    }

    /**
     * The activity is built on the main thread, so this handler uses the main looper and its
     * callback runs on the UI thread.
     */
    private final Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The timeout only jumps while the window has focus; if focus is elsewhere when the 10
            // seconds pass, this message does nothing.
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AdListener", "onSplashAdLoaded: ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load skips the ad and moves straight to the home screen.
                jump();
                Log.e("AdListener", "onSplashAdFailedToLoad: ad failed to load");
            }

            @Override
            public void onAdDismissed() {
                jump();
                Log.e("AdListener", "onSplashAdDismissed: ad dismissed");
            }
        };

        // The current orientation is locked so the screen does not rotate while the ad is loading
        // or showing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // Obtain the screen orientation after the ad appears.
        int orientation = getScreenOrientation();

        // Pass the screen orientation to the ad to fit the ad to the screen.
        SplashView splashView = findViewById(R.id.splash_ad_view);
        splashView.setAudioFocusType(1);
        String mAD_ID = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? getString(R.string.splashAd) : getString(R.string.splashAd);
        // The load uses the orientation read above and the listener that drives jump.
        splashView.load(mAD_ID, orientation, adParam, listener);

        //Remove the system message.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Jump to the home screen if the ad is still showing after the timeout.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    // Obtain the screen orientation.
    private int getScreenOrientation() {
        // Only a landscape configuration maps to the landscape constant; every other value,
        // including an undefined one, is treated as portrait.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
