package com.dorsalio.pianokeyboardmagictilesmastergame.animation;

public class AnimationDefaults {

    /** Length of one logo turn, in milliseconds. */
    public static final long duration = 3000;
}
