/*
 * Binds the quit dialog, finding its quit, rate and share buttons once by id so the screen that
 * shows the dialog can attach a handler to each.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;

public final class QuitDialogBinding extends ViewDataBinding {

    public final Button quitButton;
    public final Button rateButton;
    public final Button shareButton;

    public QuitDialogBinding(View root) {
        super(root);
        quitButton = root.findViewById(R.id.quitButton);
        rateButton = root.findViewById(R.id.rateButton);
        shareButton = root.findViewById(R.id.shareButton);
    }
}
