package com.dorsalio.pianokeyboardmagictilesmastergame.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a list's scroll progress, in pixels scrolled from the top, to onScrollProgress.
 */
public class ScrollProgressListener extends RecyclerView.OnScrollListener {

    private final View view;
    private final boolean hideOnEnd;
    private boolean atEnd;

    public ScrollProgressListener(View view, boolean hideOnEnd) {
        this.view = view;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        atEnd = !recyclerView.canScrollVertically(1);
        onScrollProgress(recyclerView.computeVerticalScrollOffset());
    }

    /**
     * At the list's end the view is hidden when hideOnEnd is set; elsewhere it shows.
     */
    public void onScrollProgress(float scrollProgress) {
        view.setVisibility(atEnd && hideOnEnd ? View.INVISIBLE : View.VISIBLE);
    }
}
