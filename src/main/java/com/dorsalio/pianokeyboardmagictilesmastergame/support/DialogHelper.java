/*
 * Wraps one Dialog and its inflated binding, both built once in the constructor. It routes the
 * dialog's cancel and dismiss events to a Callback that can be replaced. Before each show, the
 * callback's onBind receives the dialog and the binding, so the same dialog can be refilled with
 * new content every time it opens. The shorter factory methods default to a cancelable dialog with
 * no callback; with no callback, showing and closing do nothing extra.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog in the given theme holding a layout's binding, created once. Every show() first hands
 * the current callback the dialog and the binding.
 */
public class DialogHelper<B extends ViewDataBinding> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private final Dialog dialog;
    private final B binding;
    private Callback<B> callback;

    private DialogHelper(Context context, int theme, int layout, boolean cancelable, Callback<B> callback) {
        // Inflated without a parent and not attached, because setContentView below attaches the
        // root to the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        dialog = new Dialog(context, theme);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        // The helper listens to its own dialog, so the callback can be swapped later without
        // touching the dialog's listeners.
        dialog.setOnDismissListener(this);
        this.callback = callback;
    }

    public static <B extends ViewDataBinding> DialogHelper<B> create(Context context, int theme, int layout) {
        return create(context, theme, layout, null);
    }

    public static <B extends ViewDataBinding> DialogHelper<B> create(Context context, int theme, int layout, Callback<B> callback) {
        return create(context, theme, layout, true, callback);
    }

    public static <B extends ViewDataBinding> DialogHelper<B> create(Context context, int theme, int layout, boolean cancelable, Callback<B> callback) {
        return new DialogHelper<>(context, theme, layout, cancelable, callback);
    }

    public void setCallback(Callback<B> callback) {
        // Takes effect from the next show, cancel or dismiss. A null callback silences all three
        // hooks.
        this.callback = callback;
    }

    public void show() {
        // Binding comes before show, so the views are filled before the dialog appears.
        if (callback != null)
            callback.onBind(dialog, binding);
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling an Android dialog also dismisses it, so after a cancel the callback gets
        // onCancel and then onDismiss.
        if (callback != null)
            callback.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null)
            callback.onDismiss(dialog);
    }

    /**
     * Only onBind must be written; the cancel and dismiss hooks do nothing unless overridden.
     */
    public abstract static class Callback<B> {

        public abstract void onBind(DialogInterface dialog, B binding);

        public void onCancel(DialogInterface dialog) {
        }

        public void onDismiss(DialogInterface dialog) {
        }
    }
}
