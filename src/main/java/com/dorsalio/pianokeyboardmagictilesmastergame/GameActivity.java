/*
 * Plays one track passed in the "music" intent extra. onCreate starts loading an AdMob
 * interstitial and a StartApp ad, then hands the track's resource id, speed and tile image to the
 * TileView, which reports back through the GameListener callbacks. Each score change updates the
 * score text and progress bar and calls speedUp. At game over, at most one ready ad is shown, a
 * result caption grows and fades for 2.5 seconds, and when that animation ends the finish dialog
 * shows the stars, saves best score and stars per track, and offers replay, close and share. The
 * TileView is paused, resumed and released along with the activity lifecycle.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.AdSize;
import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.FinishDialogBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.GameBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.model.MusicTrack;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.DialogHelper;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.TileView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class GameActivity extends BaseAdActivity implements TileView.GameListener {

    private GameBinding binding;
    private MusicTrack music;
    /**
     * Built once in onCreate and restarted on every score change.
     */
    private ScaleAnimation scaleAnimation;
    /**
     * Created on the first game over and reused; its callback is replaced each time so the values
     * it captures belong to the current game.
     */
    private DialogHelper<FinishDialogBinding> finishDialog;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;
    private StartAppAd startAppAd;

    /**
     * Rereads best and stars from preferences, keyed by "best" or "stars" plus the track's
     * resource id, so a replay shows what the last finish dialog saved; music.best and music.stars
     * are what onGameOver later compares against.
     */
    @Override
    public void resetUi() {
        music.best = App.getInt("best" + music.resId, 0);
        music.stars = App.getInt("stars" + music.resId, 0);
        binding.title.setText(music.title);
        binding.bestScore.setText(String.format("Best Score: %s", music.best));
        binding.progressBar.setProgress(0);
        // Undoes the scale-up and fade left on the caption by the game-over animation.
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.resultText.setScaleX(1);
        binding.resultText.setScaleY(1);
        binding.resultText.setAlpha(1);
        // Puts the panel's top at the root's bottom edge, then raises it by its own height over
        // 500 ms so it ends flush with the bottom.
        binding.bottomPanel.setY(binding.getRoot().getBottom());
        binding.bottomPanel.animate()
                .translationYBy(-binding.bottomPanel.getHeight())
                .setDuration(500)
                .start();
    }

    @Override
    public void loadRewardedAd() {
        rewardedAd.loadAd(SplashActivity.rewardAdId, new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, SplashActivity.admobAppId);
        //startappad
        if (startAppAd == null) {
            startAppAd = new StartAppAd(this);
        }
        // StartApp only loads when no ad is ready yet; the same goes for the interstitial below,
        // which is requested only when it is neither loading nor loaded.
        if (!startAppAd.isReady())
            startAppAd.loadAd();

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(SplashActivity.interstitialAdId);
        }

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("ADS", GameActivity.class.getSimpleName() + " admob loading");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);

        // Shrinks from 1.5x to 1x around the view's centre over 500 ms, so the score text pops on
        // each change.
        scaleAnimation = new ScaleAnimation(1.5f, 1.f, 1.5f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);

        // The launching intent must carry this extra, since music is dereferenced right away by
        // tileView.load.
        music = getIntent().getParcelableExtra("music");

        // The overlay starts hidden; the resume button hides it again and resumes the board.
        binding.pauseOverlay.setVisibility(View.GONE);
        binding.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pauseOverlay.setVisibility(View.GONE);
                binding.tileView.resume();
            }
        });

        binding.tileView.load(music.resId, music.speed, R.drawable.img_tile, this);

    }

    @Override
    protected void onDestroy() {
        // The board is released before the activity's own teardown runs.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        // Pausing here and resuming in onResume keeps the board stopped whenever the activity is
        // not in the foreground; onResume also runs after onCreate, so the first start is covered
        // as well.
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }

    @Override
    public void onScoreChanged(int score, int progress) {
        binding.scoreText.setText(String.valueOf(score));
        binding.scoreText.startAnimation(scaleAnimation);
        binding.progressBar.setProgress(progress);

        // Called on every score change, so the speed-up is applied once per point scored.
        binding.tileView.speedUp(.5f, 9);
    }

    /**
     * Lowers the bottom panel by its own height, undoing the rise done in resetUi.
     */
    @Override
    public void slideBoardIn() {
        binding.bottomPanel.animate()
                .translationYBy(binding.bottomPanel.getHeight())
                .setDuration(500)
                .start();
    }

    @Override
    public void onGameOver(final int score, final int percent, boolean failed) {

        // The interstitial takes priority; the StartApp ad is tried only when no interstitial is
        // loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests the next interstitial as soon as this one closes, so the next game
                    // over can have one ready.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Log.e("ADS", getClass().getSimpleName() + " admob closed");
                }
            });
            interstitialAd.show();
        } else {
            if (startAppAd != null && startAppAd.isReady()) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {

                    }
                });
            }
        }

        if (finishDialog == null) {
            finishDialog = DialogHelper.create(this, R.style.AppTheme, R.layout.dialog_finish);
        }

        finishDialog.setCallback(new DialogHelper.Callback<FinishDialogBinding>() {
            @Override
            public void onBind(final DialogInterface dialog, FinishDialogBinding b) {
                b.title.setText(music.title);
                b.scoreText.setText(String.valueOf(score));
                // music.best still holds the value read before this game, so the maximum shows the
                // new best, e.g. stored 40 and score 55 shows 55.
                b.bestScore.setText(String.format("Best Score: %s", Math.max(music.best, score)));

                b.star1.setImageResource(R.drawable.ic_star_empty);
                b.star2.setImageResource(R.drawable.ic_star_empty);
                b.star3.setImageResource(R.drawable.ic_star_empty);
                // The thresholds are strict: percent 5 gives 0 stars, 60 gives 2, and 90 gives 3
                // only when the game was not failed, otherwise 2.
                int stars = 0;
                if (percent > 5) {
                    stars = 1;
                    b.star1.setImageResource(R.drawable.ic_star_full);
                }
                if (percent > 55) {
                    stars = 2;
                    b.star2.setImageResource(R.drawable.ic_star_full);
                }
                if (percent > 85 && !failed) {
                    stars = 3;
                    b.star3.setImageResource(R.drawable.ic_star_full);
                }

                // Both values are saved as maxima, so a weaker run never lowers the stored stars
                // or best score.
                App.putInt("stars" + music.resId, Math.max(music.stars, stars));
                App.putInt("best" + music.resId, Math.max(music.best, score));

                b.replayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The board restarts first and the dialog is dismissed 50 ms later, posted
                        // on the button's view.
                        binding.tileView.restart();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 50);
                    }
                });
                b.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel rather than dismiss, so onCancel runs and hands off to
                        // onBackPressed.
                        dialog.cancel();
                    }
                });
                b.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareApp();
                    }
                });

                // A new banner is requested into the dialog's container on every bind.
                createBannerAd(AdSize.SMART_BANNER, b.adContainer);
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });

        // Failed with percent above 70, e.g. 71, shows "SO CLOSE!"; failed at 70 or below shows
        // "GAME OVER!"; any run that did not fail shows "GOOD JOB!".
        binding.resultText.setText(failed ?
                (percent > 70 ? "SO CLOSE!" : "GAME OVER!") :
                "GOOD JOB!");

        // The caption is made visible when the animation starts, grows by 2 in each axis and fades
        // to transparent over 2500 ms; the finish dialog appears only once this ends, and resetUi
        // restores the caption afterwards.
        binding.resultText.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDialog.show();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                binding.resultText.setVisibility(View.VISIBLE);
            }
        }).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();
    }
}
