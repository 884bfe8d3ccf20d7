/*
 * Finds the song list screen's logo, toolbar, list and ad frame once by id. The logo is a
 * RoundedImageView from a third-party library.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainBinding extends ViewDataBinding {

    public final RoundedImageView logo;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    public MainBinding(View root) {
        super(root);
        logo = root.findViewById(R.id.logo);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // As with every field here, an id missing from the layout leaves this field null instead
        // of failing.
        adContainer = root.findViewById(R.id.adContainer);
    }
}
