/*
 * Shows MyPreferenceFragment as the activity's whole content, through the platform fragment
 * manager.
 */
package com.jalbelia.vastuusefultipstamil.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbelia.vastuusefultipstamil.MyPreferenceFragment;

/**
 * Hosts the settings, MyPreferenceFragment.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the old
        // fragment, and adding one would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MyPreferenceFragment())
                    .commit();
        }
    }
}
