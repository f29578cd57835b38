/*
 * Robolectric tests for Splash check when it moves on to MainActivity: once its interstitial has
 * closed, or after a 3 s timer when no ad loads. They also check that leaving early starts
 * nothing. The two paths that move on also check that Splash finishes itself.
 */
package com.obnodor.baiqsatya.wabaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensMainActivityOnceTheInterstitialHasClosed() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tvSplash)).getText().toString());
        // setup() idles the main looper: the ad loads, is shown and closes; the 3 s timer waits.
        assertFalse(splash.interstitialAd.isLoaded());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Running the timer afterwards must not start MainActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void opensMainActivityAfterThreeSecondsWhenNoAdLoads() {
        // With no active network, the interstitial's load fails with error code 2, so only the
        // timer can move on.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // setup() runs only due tasks, so the 3 s timer is still pending here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startsNothingWhenLeftBeforeTheAdOrTimer() {
        // The splash is only created, then left: neither the ad path nor the timer may start
        // anything afterwards.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
