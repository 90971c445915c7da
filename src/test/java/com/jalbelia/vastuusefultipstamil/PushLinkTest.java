/*
 * Drives SplashActivity under Robolectric with two kinds of launch intent and checks where it goes
 * next. The first test passes push extras. It holds the main looper just short of one second to
 * show nothing has started, then advances one more millisecond to see CustomeWebView started with
 * the pushed title and link. It then reads back the News row written from those extras. The second
 * test passes an al_applink_data bundle, checks the logged target URL, and after one second sees
 * SplashAdActivity started instead.
 */
package com.jalbelia.vastuusefultipstamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.jalbelia.vastuusefultipstamil.activity.SplashActivity;
import com.jalbelia.vastuusefultipstamil.activity.SplashAdActivity;
import com.jalbelia.vastuusefultipstamil.database.DatabaseHandler;
import com.jalbelia.vastuusefultipstamil.ui.CustomeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Launches of the splash that carry a pushed link or an inbound app link. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    @Test
    public void pushLinkIsStoredThenOpenedInTheWebView() {
        // The five values follow the column order of the SELECT below, so the loop can compare
        // sent[i] with column i. The apostrophe and the double quotes check that text is stored
        // unchanged.
        String[] sent = {"Vastu's tip", "North-east \"corner\"", "http://127.0.0.1/news/1",
                "http://127.0.0.1/news/1.png", "2024-05-01 10:00:00"};
        Intent push = new Intent().putExtra("title", sent[0]).putExtra("message", sent[1])
                .putExtra("linkUrl", sent[2]).putExtra("imageUrl", sent[3])
                .putExtra("currentDateandTime", sent[4]);
        // The clock is read before setup so the wait is measured from onCreate. For example, if
        // created is 100 and setup leaves uptime at 105, idleFor(994) stops at 1099, one
        // millisecond short of 1100.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // setup() itself moves the clock on a little; stop just short of a second after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(created + 999 - SystemClock.uptimeMillis()));
        // Nothing started yet shows the handoff is delayed rather than done inside onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This one millisecond crosses the one-second mark, which runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(CustomeWebView.class.getName(), web.getComponent().getClassName());
        assertEquals(sent[0], web.getStringExtra("title"));
        // The link arrives as linkUrl but is handed on as openURL, the key CustomeWebView is given
        // elsewhere in these tests.
        assertEquals(sent[2], web.getStringExtra("openURL"));
        assertTrue(splash.isFinishing());
        try (DatabaseHandler news = new DatabaseHandler(splash); Cursor row = news.getReadableDatabase()
                .rawQuery("SELECT title, message, link_url, image_url, date_time FROM News", null)) {
            // Exactly one row shows the push was stored once, not once per lifecycle step.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            for (int i = 0; i < sent.length; i++) {
                assertEquals(sent[i], row.getString(i));
            }
        }
    }

    @Test
    public void inboundAppLinkIsReadAndTheStartGoesOn() {
        // The bundle under al_applink_data with a target_url entry is the shape whose URL the
        // splash logs.
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "http://127.0.0.1/applink/tip");
        Intent launch = new Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", appLink);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Only the first log under tag Activity is read, so this message must be the first one
        // logged with that tag.
        assertEquals("App Link Target URL: http://127.0.0.1/applink/tip",
                ShadowLog.getLogsForTag("Activity").get(0).msg);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Without push extras, the same one-second delay leads to SplashAdActivity rather than the
        // web view.
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
