/*
 * Handles Yes in the play confirmation dialog by passing a LaunchGameOnConfirmRunnable to
 * requestAdsConsent, so the game starts at once when consent is stored, otherwise after Accept.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.content.DialogInterface;
import android.content.Intent;

class PlayConfirmListener implements DialogInterface.OnClickListener {
    final MusicListAdapter adapter;
    final Intent intent;

    PlayConfirmListener(MusicListAdapter adapter, Intent intent) {

        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        adapter.setupRunnable.initRunnable.activity.requestAdsConsent(new LaunchGameOnConfirmRunnable(this));
    }
}
