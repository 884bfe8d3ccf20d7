/*
 * Shows the main screen. onCreate may first show a promo popup filled from SplashActivity's static
 * fields, then puts all further setup behind a stored ads consent; once consent is given,
 * InitRunnable and SetupContentRunnable build the track list. Tracks are read by reflection from
 * StringIds' public fields, each becoming a MusicTrack with its resource id, a formatted title and
 * a fixed speed. Back press opens a quit dialog offering rate and share, and openStore opens store
 * pages. Several fields are package-private so the runnables, adapter and scroll listener in this
 * package can set and read them.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.dorsalio.pianokeyboardmagictilesmastergame.animation.AnimationDefaults;
import com.dorsalio.pianokeyboardmagictilesmastergame.animation.SpinAnimation;
import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.ConsentDialogBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.MainBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.QuitDialogBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.model.MusicTrack;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.AdapterWrapper;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.DialogHelper;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.TextHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    /**
     * These package-private fields are filled by SetupContentRunnable once consent has been given.
     */
    AdapterWrapper.MusicAdapter musicAdapter;
    MainBinding binding;
    AdapterWrapper adapterWrapper;
    SpinAnimation spinAnimation;
    RoundedImageView logoImage;
    private DialogHelper<QuitDialogBinding> quitDialog;

    /**
     * Builds the promo dialog: icon and banner images are loaded by Picasso, title and description
     * are set from SplashActivity, and tapping the install text opens the store for popUpPackage
     * and closes the dialog.
     */
    private void showAdPopup() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.iklanpopup, null);

        dialogBuilder.setView(dialogView);

        ImageView icon = dialogView.findViewById(R.id.ic_icon);
        Picasso.with(MainActivity.this).load(SplashActivity.showIcon).into(icon);

        ImageView banner = dialogView.findViewById(R.id.imgbanner);
        Picasso.with(MainActivity.this).load(SplashActivity.showBanner).into(banner);

        TextView title = dialogView.findViewById(R.id.txt_title);
        title.setText(SplashActivity.showTitle);
        TextView message = dialogView.findViewById(R.id.textMassage);
        message.setText(SplashActivity.showDescription);
        TextView textInstal = dialogView.findViewById(R.id.text_innstal);

        final AlertDialog alertDialog = dialogBuilder.create();
        textInstal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(SplashActivity.popUpPackage);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The quit dialog is built on the first back press and reused afterwards.
        if (quitDialog == null) {
            quitDialog = DialogHelper.create(this, R.style.AppTheme, R.layout.dialog_quit, new DialogHelper.Callback<QuitDialogBinding>() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    super.onDismiss(dialog);
                }

                @Override
                public void onBind(final DialogInterface dialog, QuitDialogBinding b) {
                    b.quitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the inherited back handling, skipping this override so the
                            // quit dialog does not open again.
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                    b.rateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openStore(getPackageName());
                        }
                    });
                    b.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareApp();
                        }
                    });
                }
            });
        }
        quitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The popup appears only when this flag equals "a"; calling equals on it requires it to be
        // non-null.
        if (SplashActivity.updateAdEnabled.equals("a"))
            showAdPopup();

        // No content view is set until the consent step runs InitRunnable, either at once or after
        // Accept.
        requestAdsConsent(new InitRunnable(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on return makes bindItem reread best and stars, so results from a finished
        // game appear in the list; the wrapper is still null if setup has not run.
        if (adapterWrapper != null)
            adapterWrapper.notifyDataSetChanged();
    }

    /**
     * Makes one track per public field of StringIds, in the order getFields returns them; position
     * 0 of this list skips the play confirmation.
     */
    public List<MusicTrack> loadTracks() {
        final List<MusicTrack> list = new ArrayList<>();
        Field[] fields = StringIds.class.getFields();
        for (int i = 0, fieldsLength = fields.length; i < fieldsLength; i++) {
            try {
                // Underscores in the field name become spaces before TextHelper.formatTitle shapes
                // the title.
                final String name = fields[i].getName().replace("_", " ");
                final int index = i;
                // The double braces create an anonymous MusicTrack subclass whose instance
                // initializer sets the fields.
                list.add(new MusicTrack() {{
                    // For a static field, Field.getInt ignores its object argument and returns the
                    // field's value.
                    resId = fields[index].getInt(fields[index]);
                    title = TextHelper.formatTitle(name);
                    speed = 5f;
                }});
            } catch (IllegalAccessException e) {
                // A field that cannot be read is left out and the loop moves on.
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Turns the logo one full revolution around its centre per AnimationDefaults.duration,
     * repeating forever, with a linear interpolator for constant speed.
     */
    public void startLogoSpin() {
        spinAnimation = new SpinAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        spinAnimation.setDuration(AnimationDefaults.duration);

        spinAnimation.setRepeatCount(Animation.INFINITE);

        spinAnimation.setInterpolator(new LinearInterpolator());
        logoImage = findViewById(R.id.image);
        logoImage.startAnimation(spinAnimation);
    }

    public void openStore(String packagename) {
        if (packagename.contains("pub:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + packagename));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=" + packagename));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs the given runnable at once when the "ads_consent" flag is stored; otherwise it shows
     * the consent dialog and runs it only on Accept.
     */
    void requestAdsConsent(final Runnable runnable) {
        if (!App.getBoolean("ads_consent", false)) {
            DialogHelper.create(this, R.style.AppTheme, R.layout.dialog_consent, false, new DialogHelper.Callback<ConsentDialogBinding>() {
                @Override
                public void onBind(final DialogInterface dialog, final ConsentDialogBinding b) {
                    b.acceptButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is saved before the runnable runs, so every later call
                            // skips the dialog; the dialog is dismissed only after the runnable
                            // has run.
                            App.putBoolean("ads_consent", true);
                            runnable.run();
                            dialog.dismiss();
                        }
                    });
                    b.declineButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Decline uses the inherited back handling rather than this class's
                            // quit dialog.
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                }
            }).show();
        } else {
            runnable.run();
        }
    }
}
