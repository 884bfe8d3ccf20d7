package com.dorsalio.pianokeyboardmagictilesmastergame.support;

public class TextHelper {

    /**
     * Capitalises each word: "ode to joy" gives "Ode To Joy".
     */
    public static String formatTitle(String title) {
        StringBuilder sb = new StringBuilder(title);
        for (int i = 0; i < sb.length(); i++) {
            if (i == 0 || sb.charAt(i - 1) == ' ')
                sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
        }
        return sb.toString();
    }
}
