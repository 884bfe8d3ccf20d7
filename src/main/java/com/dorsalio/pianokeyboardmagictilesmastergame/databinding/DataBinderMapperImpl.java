/*
 * Turns a layout resource id into the matching binding class over a root view that is already
 * inflated, checking the six known layouts one after another.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorsalio.pianokeyboardmagictilesmastergame.R;

/**
 * The one place that maps a layout to its binding class, as data binding generates it.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.activity_main) return new MainBinding(root);
        if (layoutId == R.layout.activity_game) return new GameBinding(root);
        if (layoutId == R.layout.dialog_finish) return new FinishDialogBinding(root);
        if (layoutId == R.layout.dialog_consent) return new ConsentDialogBinding(root);
        if (layoutId == R.layout.dialog_quit) return new QuitDialogBinding(root);
        if (layoutId == R.layout.holder_item) return new MusicItemBinding(root);
        // Any other layout id throws rather than returning null, so each new layout needs its own
        // line above.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
