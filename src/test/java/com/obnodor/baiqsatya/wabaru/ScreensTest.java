/*
 * Robolectric tests for the screens check that each screen's btnNext and btnBack start the
 * expected screen, whether or not an interstitial is loaded. They also check that caradonlot's
 * download button opens a link and that Up leads to MainActivity. Ad state is read with
 * MainActivityTest's field() and idle().
 */
package com.obnodor.baiqsatya.wabaru;

import static com.obnodor.baiqsatya.wabaru.MainActivityTest.field;
import static com.obnodor.baiqsatya.wabaru.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Each row pairs a screen with the screen its btnNext should open; null means btnNext is not
     * tested for that screen.
     */
    private static final Class<?>[][] NEXT = {
        {caradonlot.class, langkah2.class}, {langkah1.class, caradonlot.class},
        {langkah2.class, langkah3.class}, {langkah3.class, langkah4.class}, {langkah4.class, null}};

    @SuppressWarnings("unchecked")
    private static AppCompatActivity open(Class<?> screen) {
        // The unchecked cast is needed because buildActivity takes a Class of an Activity subtype.
        return Robolectric.buildActivity((Class<AppCompatActivity>) screen).setup().get();
    }

    /** Clicks twice: with the interstitial loaded, which it shows, then with none loaded. */
    private static void clickTwice(AppCompatActivity screen, int button, Class<?> target) {
        InterstitialAd interstitialAd = (InterstitialAd) field(screen, "interstitialAd");
        idle();
        assertTrue(interstitialAd.isLoaded());
        for (int i = 0; i < 2; i++) {
            screen.findViewById(button).performClick();
            // Unlike MainActivity, the target starts at once even when the ad is shown, before any
            // idle(). getNextStartedActivity removes the intent, so each pass checks a new start.
            assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertFalse(interstitialAd.isLoaded());
        }
    }

    @Test
    public void nextAndBackOpenTheirScreens() {
        for (Class<?>[] next : NEXT) {
            AppCompatActivity screen = open(next[0]);
            if (next[1] != null) {
                clickTwice(screen, R.id.btnNext, next[1]);
            }
            // For screens tested with btnNext the ad is already used up, so the isLoaded check in
            // clickTwice passes only if those clicks asked for a new ad.
            clickTwice(screen, R.id.btnBack, MainActivity.class);
        }
    }

    @Test
    public void caradonlotDownloadOpensTheLink() {
        AppCompatActivity screen = open(caradonlot.class);
        screen.findViewById(R.id.donlot).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://bit.ly/2O9ovcx", intent.getDataString());
    }

    @Test
    public void upLeadsToMainActivity() {
        for (Class<?>[] next : NEXT) {
            AppCompatActivity screen = open(next[0]);
            assertEquals(MainActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        }
    }
}
