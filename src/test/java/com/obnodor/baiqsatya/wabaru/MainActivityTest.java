/*
 * Robolectric tests for MainActivity cover the toolbar, the banner, the interstitial, the buttons
 * that open each screen or the store page, and the back dialog. The ad classes post their loads
 * and the close of a shown interstitial to the main looper. So the tests click, check what
 * happened at once, then run idle() and check again. Showing an interstitial uses it up, so most
 * cases build a fresh activity. Private ad state is read through field(), which ScreensTest reuses
 * along with idle().
 */
package com.obnodor.baiqsatya.wabaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Paired by index with SCREENS: the button labelled BUTTONS[i] should open SCREENS[i].
     */
    private static final int[] BUTTONS = {R.string.caradonlot, R.string.langkah1, R.string.langkah2, R.string.langkah3, R.string.langkah4};
    private static final Class<?>[] SCREENS = {caradonlot.class, langkah1.class, langkah2.class, langkah3.class, langkah4.class};

    /** Reads a field that a class keeps to itself: the AdMob stand-in's state, or a screen's interstitial. */
    static Object field(Object target, String name) {
        try {
            // getDeclaredField searches only the runtime class, not its superclasses; a missing
            // field becomes an AssertionError.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the tasks now due on the main looper, which is where ad loads complete and shown
     * interstitials close; delayed tasks stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the home button with this text, as the layout's android:onClick joins it. */
    private static void click(MainActivity home, int text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, home.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Zero or several matches fail here, so the click cannot land on the wrong view.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** A home screen whose first interstitial has not loaded yet. */
    private static MainActivity homeBeforeLoad() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    /** Counts the interstitial's completed loads from now on. */
    private static int[] countLoads(MainActivity home) {
        // A one-element array lets the anonymous listener bump a count the caller holds; this
        // listener replaces the one MainActivity set.
        final int[] loads = {0};
        home.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loads[0]++;
            }
        });
        return loads;
    }

    private static void assertStore(MainActivity home, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), intent.getDataString());
    }

    @Test
    public void setsUpToolbarBannerAndInterstitialWithTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals(home.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.my_toolbar)).getTitle().toString());
        // setup() idled the looper, so the load posted at creation has already completed.
        assertTrue(home.interstitialAd.isLoaded());

        AdView adView = home.findViewById(R.id.adView);
        // The banner keeps the request given to loadAd, and that request holds its own copy of the
        // builder's test devices.
        Set<?> testDevices = (Set<?>) field(field(adView, "request"), "testDevices");
        assertEquals(2, testDevices.size());
        assertTrue(testDevices.containsAll(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "C08DB07920EAA93826E85D8115816DF0")));
        ((AdListener) field(adView, "listener")).onAdLeftApplication();
        assertEquals("Ad left application!", ShadowToast.getTextOfLatestToast());

        assertFalse((Boolean) field(adView, "paused"));
        // MainActivity must pass pause, resume and destroy on to the banner.
        controller.pause();
        assertTrue((Boolean) field(adView, "paused"));
        controller.resume();
        assertFalse((Boolean) field(adView, "paused"));
        assertFalse((Boolean) field(adView, "destroyed"));
        controller.pause().stop().destroy();
        assertTrue((Boolean) field(adView, "destroyed"));
    }

    @Test
    public void buttonsWithALoadedInterstitialOpenTheirScreenWhenItCloses() {
        for (int i = 0; i < BUTTONS.length; i++) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(home, BUTTONS[i]);
            // Showing the ad cleared loaded; the screen waits for the close, which is posted to
            // the looper.
            assertFalse(home.interstitialAd.isLoaded());
            assertNull(shadowOf(home).getNextStartedActivity());
            idle();
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // A new load was asked for and also ran in that idle().
            assertTrue(home.interstitialAd.isLoaded());
        }
    }

    @Test
    public void buttonsWithNoInterstitialYetAskForOneAndOpenAtOnce() {
        for (int i = 0; i < BUTTONS.length; i++) {
            MainActivity home = homeBeforeLoad();
            int[] loads = countLoads(home);
            click(home, BUTTONS[i]);
            // With no ad to show, the screen starts before any idle().
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            idle();
            // Two loads ran: the one posted at creation and the one the click asked for.
            assertEquals(2, loads[0]);
        }
    }

    @Test
    public void ratingOpensTheStorePageAtOnceOrWhenTheInterstitialCloses() {
        MainActivity home = homeBeforeLoad();
        int[] loads = countLoads(home);
        click(home, R.string.rating);
        assertStore(home, shadowOf(home).getNextStartedActivity());
        idle();
        // Only the creation load was counted, and it leaves an ad loaded for the next click.
        assertEquals(1, loads[0]);

        click(home, R.string.rating);
        // The ad is shown this time, so the store page waits for its close in the next idle().
        assertNull(shadowOf(home).getNextStartedActivity());
        idle();
        assertStore(home, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeavingAndYesOpensTheStorePageAndLeaves() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so the dialog closes only through one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Keluar aplikasi?"));
        // No: the dialog closes, nothing starts and the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertStore(home, shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
    }
}
