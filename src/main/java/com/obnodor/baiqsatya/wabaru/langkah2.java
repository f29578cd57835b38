/*
 * Sets up a screen with a toolbar up arrow, a banner and an interstitial, then wires two buttons:
 * next opens langkah3 and back returns to MainActivity. Each handler starts its target first and
 * calls show() only if isLoaded() is true. The interstitial reloads itself from onAdClosed(), so
 * it can be shown again on later clicks.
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

public class langkah2 extends AppCompatActivity {
    /**
     * Assigned in onCreate. loadAd() and both click handlers dereference it, so it must be set
     * before any of them runs.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates a fresh empty request each time. It is called at startup and after each close.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langkah2);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Depends on setSupportActionBar() having been called first, so the action bar is the
        // toolbar found above.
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
        // Issued only after setAdUnitId() and setAdListener(), so the first ad already has the
        // reloading listener.
        loadAd();

        Button buttonnext = findViewById(R.id.btnNext);
        // Both ids must be present in activity_langkah2, because setOnClickListener is called on
        // them directly.
        Button buttonback = findViewById(R.id.btnBack);

        buttonnext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Navigation is requested first in both branches. show() follows only
                        // when isLoaded() is true.
                        if (interstitialAd.isLoaded()) {
                            langkah2.this.startActivity(new Intent(langkah2.this,langkah3.class));
                            interstitialAd.show();
                        }
                        else {
                            // With no ad ready, the click only navigates. No new request starts
                            // here.
                            langkah2.this.startActivity(new Intent(langkah2.this,langkah3.class));
                        }
                    }
                });
        buttonback.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interstitialAd.isLoaded()) {
                            // MainActivity is brought back with CLEAR_TOP, which finishes this
                            // activity and any screen above MainActivity.
                            langkah2.this.startActivity(new Intent(langkah2.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            interstitialAd.show();
                        }
                        else {
                            // Mirrors the loaded branch without show(). No reload is triggered on
                            // this path.
                            langkah2.this.startActivity(new Intent(langkah2.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                    }
                });
    }
}
