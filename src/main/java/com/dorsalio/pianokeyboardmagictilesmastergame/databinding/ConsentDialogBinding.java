/*
 * Binds the consent dialog layout, looking up its two buttons once by id so callers can attach
 * click handlers straight to the fields.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;

public final class ConsentDialogBinding extends ViewDataBinding {

    public final Button acceptButton;
    public final Button declineButton;

    public ConsentDialogBinding(View root) {
        super(root);
        // findViewById gives null for an id the inflated root lacks, so the layout has to keep
        // both ids.
        acceptButton = root.findViewById(R.id.acceptButton);
        declineButton = root.findViewById(R.id.declineButton);
    }
}
