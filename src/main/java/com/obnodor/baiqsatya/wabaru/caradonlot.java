/*
 * Sets up a screen with a toolbar up arrow, a banner and an interstitial, then routes three
 * buttons. onCreate runs its steps in order: toolbar first, then action bar calls, banner load,
 * interstitial setup and the first loadAd(). The next button opens langkah2, the back button
 * returns to MainActivity, and the third button opens a web page. The first two buttons show the
 * interstitial on top only when one is loaded. The interstitial field is shared by loadAd(), the
 * close listener and both of those click handlers.
 */
package com.obnodor.baiqsatya.wabaru;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class caradonlot extends AppCompatActivity {
    /**
     * Null until onCreate assigns it. loadAd(), the close listener and the click handlers all
     * dereference it, so none of them may run before that assignment.
     */
    InterstitialAd interstitialAd;

    /**
     * Each call sends a new empty request for the same ad unit. It runs once at startup and again
     * after every close.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caradonlot);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar() having run on the line above, so that
        // getSupportActionBar() returns the toolbar rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // This banner request carries no addTestDevice() values, unlike the one in MainActivity.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);
        // AdMob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // This listener is never replaced, so onAdClosed() only reloads and never navigates. The
        // buttons below do not wait on it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        // The ad unit id and the listener are both set before this first request, so the close
        // listener is already in place for the first ad that is shown.
        loadAd();

        Button buttonnext = findViewById(R.id.btnNext);
        Button buttonback = findViewById(R.id.btnBack);
        // All three ids must exist in activity_caradonlot, since the listeners below are attached
        // without a null check.
        Button buttondonlot = findViewById(R.id.donlot);

        buttonnext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target is started before show() in both branches; the only
                        // difference is whether show() follows.
                        if (interstitialAd.isLoaded()) {
                            caradonlot.this.startActivity(new Intent(caradonlot.this,langkah2.class));
                            interstitialAd.show();
                        }
                        else {
                            caradonlot.this.startActivity(new Intent(caradonlot.this,langkah2.class));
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
                            caradonlot.this.startActivity(new Intent(caradonlot.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            interstitialAd.show();
                        }
                        else {
                            // With nothing loaded, the click only navigates. No new request is
                            // made here; the one started in onCreate may still be in flight.
                            caradonlot.this.startActivity(new Intent(caradonlot.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                    }
                });
        buttondonlot.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri webpage = Uri.parse("https://bit.ly/2O9ovcx");
                        Intent donlot = new Intent(Intent.ACTION_VIEW, webpage);
                            // This handler only starts the view intent for the link and leaves the
                            // interstitial untouched.
                            caradonlot.this.startActivity(donlot);
                    }
                });
    }
}
