/*
 * Wires the home screen's eight buttons so each click starts its own screen on top of home. Back
 * is handled differently: it starts EndSplashActivity and then finishes home, so home is removed
 * instead of simply being popped.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbelia.vastuusefultipstamil.R;

/**
 * The home screen: one button for each screen of the app. Leaving it with back shows
 * EndSplashActivity.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        opens(R.id.home_intro, introscreen.class);
        opens(R.id.home_vasthupalan, vasthupalan3.class);
        opens(R.id.home_kuripukal, vasthu_kuripukal.class);
        opens(R.id.home_rooms, District_name.class);
        opens(R.id.home_rasi, Kovil_name2.class);
        opens(R.id.home_manai, manai_adi.class);
        opens(R.id.home_nilla_alavu, manai_adi_1.class);
        opens(R.id.home_settings, SettingsActivity.class);
    }

    /**
     * Each button id must exist in activity_home, because setOnClickListener on a null view
     * throws. Every click starts a new instance of the screen.
     */
    private void opens(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Home finishes only after the new screen has been started, so home drops off the back
        // stack and the closing screen is what remains.
        startActivity(new Intent(this, EndSplashActivity.class));
        finish();
    }
}
