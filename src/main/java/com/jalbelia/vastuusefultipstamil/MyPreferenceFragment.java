/*
 * Builds the settings screen from R.xml.preferences and wires up three entries. The privacy entry
 * opens the in-app web view activity with title and URL extras. The feedback entry opens an email
 * chooser. The push-notification toggle shows a toast for the new value. Each findPreference
 * result is used without a null check, so these keys must exist in the XML.
 */
package com.jalbelia.vastuusefultipstamil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import com.jalbelia.vastuusefultipstamil.ui.CustomeWebView;

public class MyPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        Preference privacy_policy = findPreference("privacy_policy");
        privacy_policy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                String url = getResources().getString(R.string.privacypolicy);

                Intent i = new Intent(getActivity(), CustomeWebView.class);
                // REORDER_TO_FRONT brings an existing instance of the web view activity forward
                // instead of stacking a second copy.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra("title", getResources().getString(R.string.privacy));
                i.putExtra("openURL", url);
                i.putExtra("FromActivity", 0);
                startActivity(i);
                return true;
            }
        });

        Preference mail_feedback = findPreference("mail_feedback");
        mail_feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email messages.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback of our apps " + getActivity().getPackageName());
                i.putExtra(Intent.EXTRA_TEXT, "body of email");
                // If no app can take the intent, the exception is printed and swallowed, so the
                // click still returns true and nothing crashes.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });

        Preference enablePushNotifications = findPreference("pref_enable_push_notifications");
        enablePushNotifications.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {


                // The cast assumes the preference stores a boolean, as a checkbox or switch does;
                // any other value type would throw ClassCastException here.
                boolean isEnabled = (Boolean) newValue;

                if (isEnabled) {
                    Toast.makeText(getActivity(), "User CAN receive notifications ", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getActivity(), "User CANNOT receive notifications", Toast.LENGTH_SHORT).show();
                }

                // Returning true accepts the change, so the new toggle value is saved; returning
                // false would reject it.
                return true;
            }
        });

    }

}
