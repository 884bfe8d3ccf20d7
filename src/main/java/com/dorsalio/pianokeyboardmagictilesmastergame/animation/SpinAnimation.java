/*
 * A RotateAnimation that passes all six angle and pivot arguments unchanged to the framework
 * constructor and adds no behaviour of its own.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.animation;

import android.view.animation.RotateAnimation;

/**
 * The logo's turn.
 */
public class SpinAnimation extends RotateAnimation {

    public SpinAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }
}
