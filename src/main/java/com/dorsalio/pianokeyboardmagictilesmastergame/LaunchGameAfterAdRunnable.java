/*
 * Started after the interstitial shown for the first track: run starts GameActivity with the
 * prepared intent, then calls AdInitRunnable's own run.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.content.Intent;

class LaunchGameAfterAdRunnable extends BaseAdActivity.AdInitRunnable {
    final MusicListAdapter adapter;
    final Intent intent;

    LaunchGameAfterAdRunnable(MusicListAdapter adapter, Intent i) {

        // AdInitRunnable is an inner class of BaseAdActivity, so its constructor needs an
        // enclosing instance; this qualified super call supplies the MainActivity reached through
        // the adapter chain.
        adapter.setupRunnable.initRunnable.activity.super();
        this.adapter = adapter;
        this.intent = i;
    }

    @Override
    public void run() {

        adapter.setupRunnable.initRunnable.activity.startActivity(intent);
        super.run();
    }
}
