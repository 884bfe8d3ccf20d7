/*
 * Runs once ads consent is stored after the user taps Yes in the play confirmation; it starts the
 * game intent held by the listener, then the inherited run.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

class LaunchGameOnConfirmRunnable extends BaseAdActivity.AdInitRunnable {
    final PlayConfirmListener playConfirmListener;

    LaunchGameOnConfirmRunnable(PlayConfirmListener playConfirmListener) {

        // The qualified super call gives the inner AdInitRunnable its enclosing MainActivity,
        // reached through listener, adapter, setup and init runnables.
        playConfirmListener.adapter.setupRunnable.initRunnable.activity.super();
        this.playConfirmListener = playConfirmListener;
    }

    @Override
    public void run() {

        playConfirmListener.adapter.setupRunnable.initRunnable.activity.startActivity(playConfirmListener.intent);
        super.run();
    }
}
