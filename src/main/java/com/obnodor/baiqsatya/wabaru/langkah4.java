/*
 * Sets up the last screen of the chain with a toolbar up arrow, a banner and an interstitial.
 * Unlike the other step screens, it wires only a back button, which returns to MainActivity and
 * shows the interstitial if one is loaded. The interstitial reloads itself from onAdClosed().
 */
package com.obnodor.baiqsatya.wabaru;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class langkah4 extends AppCompatActivity {
    /**
     * Assigned in onCreate. loadAd() and the back handler dereference it, so it must be set before
     * either runs.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds a fresh empty request for the unit id set in onCreate. It runs at startup and after
     * each close.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langkah4);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needs the toolbar set by setSupportActionBar() above, or getSupportActionBar() has
        // nothing to return.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);
        // AdMob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // This listener is never replaced, so onAdClosed() only reloads and never navigates.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        // The first request, made after the unit id and the reloading listener are in place.
        loadAd();

        // activity_langkah4 must contain this id, since a listener is attached without a null
        // check.
        Button buttonback = findViewById(R.id.btnBack);

        buttonback.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // MainActivity is started before show() in both branches. show() follows
                        // only when isLoaded() is true. CLEAR_TOP finishes this activity.
                        if (interstitialAd.isLoaded()) {
                            langkah4.this.startActivity(new Intent(langkah4.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            interstitialAd.show();
                        }
                        else {
                            // No ad is shown and no new request is made on this path.
                            langkah4.this.startActivity(new Intent(langkah4.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                    }
                });
    }
}
