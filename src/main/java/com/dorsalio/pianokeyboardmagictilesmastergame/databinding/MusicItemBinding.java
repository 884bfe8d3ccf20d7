/*
 * Binds one row of the song list, the holder_item layout according to DataBinderMapperImpl. It
 * finds the row's texts, stars and play button once, so that an adapter can refill them for each
 * track it shows.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorsalio.pianokeyboardmagictilesmastergame.R;

public final class MusicItemBinding extends ViewDataBinding {

    public final TextView number;
    public final TextView title;
    public final TextView bestScore;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final Button play;

    public MusicItemBinding(View root) {
        super(root);
        // These lookups run once per inflated row; binding the row to another track reuses the
        // same references.
        number = root.findViewById(R.id.number);
        title = root.findViewById(R.id.title);
        bestScore = root.findViewById(R.id.bestScore);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        play = root.findViewById(R.id.play);
    }
}
