/*
 * Binds each MusicTrack to a list row showing its number, title, best score and star icons, and
 * sends taps on the play button toward GameActivity. The first track launches behind an
 * interstitial; every other track first asks for confirmation, and Yes goes through the consent
 * check before launching.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorsalio.pianokeyboardmagictilesmastergame.databinding.MusicItemBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.model.MusicTrack;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.AdapterWrapper;

import java.util.List;

class MusicListAdapter extends AdapterWrapper.MusicAdapter<MusicTrack, MusicItemBinding> {
    final SetupContentRunnable setupRunnable;

    MusicListAdapter(SetupContentRunnable setupRunnable, int layout, List data) {
        super(layout, data);
        this.setupRunnable = setupRunnable;
    }

    @Override
    protected void bindItem(MusicItemBinding b, MusicTrack item, int position) {
        // Best and stars are reread from preferences on every bind, so onResume's refresh shows
        // scores saved by the finish dialog.
        item.best = App.getInt("best" + item.resId, 0);
        item.stars = App.getInt("stars" + item.resId, 0);
        b.title.setText(item.title);
        // Rows are numbered from 1, e.g. position 0 shows "1".
        b.number.setText(String.valueOf(position + 1));
        b.bestScore.setText(String.format("Best Score: %s", item.best));
        // All three stars are reset first because a recycled row may still hold full stars from
        // another track; stars 2, for example, then fills star1 and star2 only.
        b.star1.setImageResource(R.drawable.ic_star_empty);
        b.star2.setImageResource(R.drawable.ic_star_empty);
        b.star3.setImageResource(R.drawable.ic_star_empty);
        if (item.stars >= 1) b.star1.setImageResource(R.drawable.ic_star_full);
        if (item.stars >= 2) b.star2.setImageResource(R.drawable.ic_star_full);
        if (item.stars >= 3) b.star3.setImageResource(R.drawable.ic_star_full);
    }

    @Override
    protected void onItemClick(View view, MusicItemBinding b, MusicTrack item, final int position) {

        // Only the play button reaches this branch; SetupContentRunnable registers it with
        // addClickId.
        if (view.getId() == R.id.play) {
            final Intent i = new Intent(setupRunnable.initRunnable.activity, GameActivity.class);
            // The track is fetched from the activity's adapter by position and passed as the
            // "music" extra that GameActivity reads.
            i.putExtra("music", (Parcelable) setupRunnable.initRunnable.activity.musicAdapter.getItems().get(position));
            Log.i("data_list_music", Integer.toString(position));
            // Position 0 starts GameActivity through LaunchGameAfterAdRunnable once
            // showInterstitialThen has handled the ad.
            if (position == 0) {
                setupRunnable.initRunnable.activity.showInterstitialThen(new LaunchGameAfterAdRunnable(this, i));
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(setupRunnable.initRunnable.activity);
                dialog.setMessage("Untuk melanjutkan kamu akan menonton iklan video");
                dialog.setIcon(R.mipmap.ic_launcher);
                // The dialog cannot be dismissed by tapping outside: Yes hands off to
                // PlayConfirmListener, and No just cancels it.
                dialog.setCancelable(false);
                dialog.setPositiveButton("Yes", new PlayConfirmListener(this, i));
                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = dialog.create();
                alert11.show();
            }
        }
    }
}
