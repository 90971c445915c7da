/*
 * Walks the launch path from the launcher's splash to the home screen. After one second of
 * main-looper time, SplashActivity starts SplashAdActivity and finishes. That intent builds
 * SplashAdActivity, which has already started HomeActivity and finished by the end of setup. The
 * test then builds home, counts the buttons beside home_intro and prints their labels.
 */
package com.jalbelia.vastuusefultipstamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalbelia.vastuusefultipstamil.activity.HomeActivity;
import com.jalbelia.vastuusefultipstamil.activity.SplashActivity;
import com.jalbelia.vastuusefultipstamil.activity.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: the launcher's splash, the splash ad, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsThroughTheSplashAdToHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // One second of looper time reaches the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<SplashAdActivity> ad = Robolectric.buildActivity(SplashAdActivity.class, next).setup();
        // No looper time is advanced here, so home must be started during setup itself.
        Intent home = shadowOf(ad.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(ad.get().isFinishing());
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The parent of home_intro is taken as the button container. Each of its eight children is
        // cast to Button below, so any other kind of child would throw.
        ViewGroup buttons = (ViewGroup) homeScreen.findViewById(R.id.home_intro).getParent();
        assertEquals(8, buttons.getChildCount());
        System.out.println("Home screen:");
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
        }
    }
}
