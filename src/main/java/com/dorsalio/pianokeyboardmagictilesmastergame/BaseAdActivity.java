/*
 * Gives the song list and game screens their shared ad and share helpers. initSdk starts the
 * Mobile Ads SDK with the app id held in SplashActivity, then runs the caller's next step.
 * AdInitRunnable builds one interstitial per activity on first use and requests an ad for it.
 * showInterstitialThen shows that ad when it is loaded and holds back the caller's action until
 * the ad closes. The ad unit ids are read from SplashActivity's static fields at each call, so
 * whatever those fields hold at that moment is used.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;

/**
 * Ad plumbing shared by the song list and the game screen.
 */
public abstract class BaseAdActivity extends AppCompatActivity {

    AdView bannerAdView;
    /**
     * Stays null until AdInitRunnable first runs and is reused after that. showInterstitialThen
     * treats null as having no ad to show.
     */
    private InterstitialAd interstitialAd;

    public void initSdk(Bundle savedState, Runnable next) {
        MobileAds.initialize(this, SplashActivity.admobAppId);
        // next runs as soon as initialize returns, on the same thread; nothing here waits for the
        // SDK to report that it is ready.
        next.run();
    }

    /**
     * Gets an interstitial loading unless one is loaded or loading.
     */
    public class AdInitRunnable implements Runnable {

        @Override
        public void run() {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(BaseAdActivity.this);
                interstitialAd.setAdUnitId(SplashActivity.interstitialAdId);
            }
            // The guard stops repeated runs from starting a second request while one is in flight,
            // and from replacing an ad that is already loaded.
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded())
                interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows a loaded interstitial, then runs runnable; runs it at once when none is loaded.
     */
    public void showInterstitialThen(final Runnable runnable) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The listener is set anew on every show, so only the newest runnable is tied to this
            // closing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    runnable.run();
                }
            });
            interstitialAd.show();
        } else {
            // With no ad ready the action runs at once, so callers can call this whether or not an
            // ad has loaded.
            runnable.run();
        }
    }

    public AdView createBannerAd(AdSize size, ViewGroup container) {
        AdView adView = new AdView(this);
        adView.setAdSize(size);
        adView.setAdUnitId(SplashActivity.bannerAdId);
        // The banner joins the container before its load starts, and the same view is returned so
        // the caller can keep hold of it.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public void loadRewardedAd() {
    }
}
