/*
 * Carries MainActivity and its saved state until ads consent is settled; run then passes both to
 * initSdk along with a SetupContentRunnable that builds the screen.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.os.Bundle;

class InitRunnable implements Runnable {
    final MainActivity activity;
    final Bundle savedState;

    InitRunnable(MainActivity activity, Bundle savedState) {

        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void run() {

        activity.initSdk(savedState, new SetupContentRunnable(this));
    }
}
