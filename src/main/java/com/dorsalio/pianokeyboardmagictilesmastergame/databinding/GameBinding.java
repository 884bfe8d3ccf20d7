/*
 * Gathers the game screen's views by id in one pass, including the TileView board, the score and
 * progress widgets, the bottom panel and the pause overlay, so the activity can drive them all
 * through fields.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;
import com.dorsalio.pianokeyboardmagictilesmastergame.support.TileView;

public final class GameBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView bestScore;
    public final TextView scoreText;
    public final TextView resultText;
    public final ProgressBar progressBar;
    public final LinearLayout bottomPanel;
    /**
     * The overlay and its resume button are separate fields, so showing the overlay and wiring the
     * button are independent steps.
     */
    public final FrameLayout pauseOverlay;
    public final Button resumeButton;
    /**
     * Typed as TileView rather than View, so callers can load, pause and restart the board without
     * a cast.
     */
    public final TileView tileView;

    public GameBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        bestScore = root.findViewById(R.id.bestScore);
        scoreText = root.findViewById(R.id.scoreText);
        resultText = root.findViewById(R.id.resultText);
        progressBar = root.findViewById(R.id.progressBar);
        bottomPanel = root.findViewById(R.id.bottomPanel);
        pauseOverlay = root.findViewById(R.id.pauseOverlay);
        resumeButton = root.findViewById(R.id.resumeButton);
        tileView = root.findViewById(R.id.tileView);
    }
}
