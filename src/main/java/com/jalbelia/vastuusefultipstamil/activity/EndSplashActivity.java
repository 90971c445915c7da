/*
 * Shows the end splash layout, then closes itself after a fixed delay through a Handler; it does
 * nothing else.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbelia.vastuusefultipstamil.R;

public class EndSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_splash);

        // postDelayed takes milliseconds, so the screen stays up for 2.6 seconds.
        int SPLASH_TIME_OUT = 2600;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, SPLASH_TIME_OUT);

    }
}
