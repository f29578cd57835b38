package com.obnodor.baiqsatya.wabaru;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {

    TextView splashText;
    InterstitialAd interstitialAd;
    Handler handler = new Handler();

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * show() is still reached when isLoaded() is false, right after a reload is requested.
     */
    private void showAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            loadAd();
        }
        interstitialAd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        splashText = findViewById(R.id.tvSplash);
        // AdMob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            // This calls showAd(), so show() can be reached both from here and from the 3000 ms
            // timer, unless the splash is already finishing (the timer moved on, or the user went
            // back).
            @Override
            public void onAdLoaded() {
                if (!isFinishing()) {
                    showAd();
                }
            }
            // The ad is showing, so the timer is dropped; MainActivity waits for onAdClosed().
            @Override
            public void onAdOpened() {
                handler.removeCallbacksAndMessages(null);
            }
            // MainActivity is started from onAdClosed(), or from the timer when no ad has loaded.
            // finish() removes the splash, so going back does not return to it.
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        loadAd();

        // Fires once, 3000 ms after onCreate, unless an ad has been shown by then, and does nothing
        // once the splash is finishing (e.g. the user went back). With no ad loaded (e.g. offline)
        // it starts MainActivity itself, as no onAdClosed() will come.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (interstitialAd.isLoaded()) {
                    showAd();
                } else {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        }, 3000);
    }
}
