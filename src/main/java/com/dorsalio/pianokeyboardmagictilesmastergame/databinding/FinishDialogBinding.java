/*
 * Looks up every view of the finish dialog once by id, so the game screen can fill in the result,
 * stars and buttons without searching the view tree again. Each field is final and set only in the
 * constructor. Any id that is missing from the inflated layout leaves its field null.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;

public final class FinishDialogBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView scoreText;
    public final TextView bestScore;
    /**
     * The three stars are separate views, so callers decide how each one looks for a given star
     * count.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final Button replayButton;
    public final Button closeButton;
    public final Button shareButton;
    public final FrameLayout adContainer;

    public FinishDialogBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        scoreText = root.findViewById(R.id.scoreText);
        bestScore = root.findViewById(R.id.bestScore);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        replayButton = root.findViewById(R.id.replayButton);
        closeButton = root.findViewById(R.id.closeButton);
        shareButton = root.findViewById(R.id.shareButton);
        // The frame is an empty holder, so content such as a banner can be added to it at run
        // time.
        adContainer = root.findViewById(R.id.adContainer);
    }
}
