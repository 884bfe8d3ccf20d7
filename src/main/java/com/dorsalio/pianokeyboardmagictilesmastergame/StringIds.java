package com.dorsalio.pianokeyboardmagictilesmastergame;

/**
 * One track per public field, named like its title; the value is the id of the track's notes in
 * res/values/tracks.xml.
 */
public class StringIds {

    public static final int Happy_Birthday = R.string.happy_birthday;
    public static final int Twinkle_Twinkle_Little_Star = R.string.twinkle_twinkle_little_star;
    public static final int Ode_to_Joy = R.string.ode_to_joy;
    public static final int Fur_Elise = R.string.fur_elise;
}
