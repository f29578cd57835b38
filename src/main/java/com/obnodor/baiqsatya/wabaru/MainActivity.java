package com.obnodor.baiqsatya.wabaru;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Home screen. Every navigation handler below shares the single interstitialAd built in onCreate.
 */
public class MainActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Builds a fresh request on every call. The banner's two addTestDevice() values are never added
     * here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When isLoaded() is true, show() runs and the listener is swapped, so the screen opens only
     * from onAdClosed(). Otherwise the ad is reloaded and the screen opens at once. langkah1 to
     * langkah4 and rating follow the same pattern.
     */
    public void caradonlot(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // This replaces the listener set in onCreate. Any later onAdClosed() also navigates
            // here until another handler swaps the listener again.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    MainActivity.this.startActivity(new Intent(MainActivity.this,caradonlot.class));
                }
            });
        }
        else {
            loadAd();
            startActivity(new Intent(MainActivity.this,caradonlot.class));
        }
    }

    public void langkah1(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    MainActivity.this.startActivity(new Intent(MainActivity.this,langkah1.class));
                }
            });
        }
        else {
            loadAd();
            startActivity(new Intent(MainActivity.this,langkah1.class));
        }
    }
    public void langkah2(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    MainActivity.this.startActivity(new Intent(MainActivity.this,langkah2.class));
                }
            });
        }
        else {
            loadAd();
            startActivity(new Intent(MainActivity.this,langkah2.class));
        }
    }
    public void langkah3(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    MainActivity.this.startActivity(new Intent(MainActivity.this,langkah3.class));
                }
            });
        }
        else {
            loadAd();
            startActivity(new Intent(MainActivity.this,langkah3.class));
        }
    }
    public void langkah4(View view) {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    MainActivity.this.startActivity(new Intent(MainActivity.this,langkah4.class));
                }
            });
        }
        else {
            loadAd();
            startActivity(new Intent(MainActivity.this,langkah4.class));
        }
    }

    @Override
    public void onBackPressed() {
        // "Yes" starts the store intent and finishes this activity. "No" passes a null listener.
        // setCancelable(false) is applied to the builder before either button.
        new AlertDialog.Builder(this)
                .setMessage("Keluar aplikasi? Jangan lupa rating dan review nya ya gaes.. Terimakasih :)").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Built from getPackageName(), so it always points at this app's own
                        // package.
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        openStorePage(intent);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // AdMob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        // The first interstitial load starts here, before the banner is set up.
        loadAd();

        adView = findViewById(R.id.adView);

        // The two addTestDevice() strings go only to this banner request; loadAd() never adds
        // them.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C04B1BFFB0774708339BC273F8A43708")
                .build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Toast.makeText(getApplicationContext(),"Ad failed to load! error code: "+errorCode,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(),"Ad is closed!",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAdLeftApplication(){
                Toast.makeText(getApplicationContext(),"Ad left application!",Toast.LENGTH_SHORT).show();
            }
        });

        adView.loadAd(adRequest);
        // This runs right after the first loadAd(), so show() runs here only if isLoaded() already
        // reports true at this moment.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onDestroy() {
        // The null check keeps the lifecycle calls from failing if the view lookup found nothing.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // adView.pause() runs before super.onPause(), while onResume calls adView.resume()
        // after super.onResume(). Keep this mirrored order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    public void rating(View view) {

        // Unlike the step handlers, the else path opens the store without calling loadAd(). Only
        // the onAdClosed() path reloads.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    openStorePage(intent);
                }
            });
        }
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            openStorePage(intent);
        }
    }

    /**
     * Starts the store intent; with no store app installed there is no page to open, and nothing
     * happens.
     */
    private void openStorePage(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app is installed.
        }
    }

}
