/*
 * Makes the main toolbar's background more opaque as the list's scroll progress grows, after the
 * superclass has handled the same progress value.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.view.View;

import com.dorsalio.pianokeyboardmagictilesmastergame.support.ScrollProgressListener;

class ScrollAlphaListener extends ScrollProgressListener {
    final SetupContentRunnable setupRunnable;

    ScrollAlphaListener(SetupContentRunnable setupRunnable, View toolbar, boolean hideOnEnd) {

        super(toolbar, hideOnEnd);
        this.setupRunnable = setupRunnable;
    }

    @Override
    public void onScrollProgress(float scrollProgress) {

        super.onScrollProgress(scrollProgress);
        // Alpha is the progress truncated to an int and capped at 225, e.g. 40.7 gives 40 and 500
        // gives 225; a toolbar with no background is left unchanged.
        if (setupRunnable.initRunnable.activity.binding.toolbar.getBackground() != null)
            setupRunnable.initRunnable.activity.binding.toolbar.getBackground().setAlpha((int) Math.min(scrollProgress, 225));
    }
}
