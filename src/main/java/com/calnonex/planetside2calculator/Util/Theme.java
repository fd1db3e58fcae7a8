/*
 * Holds app-wide theme state in static fields and maps the chosen faction theme to colour
 * resources. currentTheme is set by ActivityMain from preferences. The three colour getters read
 * it each time they are called, so a change only affects colours fetched afterwards. DEFAULT, like
 * any theme without its own case, takes the default branch of each switch.
 */
package com.calnonex.planetside2calculator.Util;

import android.content.Context;

import com.calnonex.planetside2calculator.ActivityMain;
import com.calnonex.planetside2calculator.R;

public class Theme {

    /**
     * The live main screen, or null once it is destroyed.
     */
    public static ActivityMain mainActivity;

    /**
     * Starts as DEFAULT, so the getters return default colours before any preference has been
     * read.
     */
    public static Themes currentTheme = Themes.DEFAULT;

    /**
     * Returns the theme's primary colour, which ActivityMain uses for the action bar.
     */
    public static int getPrimaryColour(Context context) {
        int colour;
        switch(currentTheme) {
            case VANU: {
                colour = context.getResources().getColor(R.color.colourPrimaryVanu);
                break;
            }
            case TERRAN: {
                colour = context.getResources().getColor(R.color.colourPrimaryTerran);
                break;
            }
            case CONGLOMERATE: {
                colour = context.getResources().getColor(R.color.colourPrimaryConglomerate);
                break;
            }
            default: {
                colour = context.getResources().getColor(R.color.colourPrimaryDefault);
                break;
            }
        }
        return colour;
    }

    /**
     * Returns the darker variant, used for the layout, window and status bar backgrounds.
     */
    public static int getDarkColour(Context context) {
        int colour;
        switch(currentTheme) {
            case VANU: {
                colour = context.getResources().getColor(R.color.colourPrimaryDarkVanu);
                break;
            }
            case TERRAN: {
                colour = context.getResources().getColor(R.color.colourPrimaryDarkTerran);
                break;
            }
            case CONGLOMERATE: {
                colour = context.getResources().getColor(R.color.colourPrimaryDarkConglomerate);
                break;
            }
            default: {
                colour = context.getResources().getColor(R.color.colourPrimaryDarkDefault);
                break;
            }
        }
        return colour;
    }

    /**
     * Returns the accent colour, which the adapter applies to row names and XP amounts.
     */
    public static int getAccentColour(Context context) {
        int colour;
        switch(currentTheme) {
            case VANU: {
                colour = context.getResources().getColor(R.color.colourAccentVanu);
                break;
            }
            case TERRAN: {
                colour = context.getResources().getColor(R.color.colourAccentTerran);
                break;
            }
            case CONGLOMERATE: {
                colour = context.getResources().getColor(R.color.colourAccentConglomerate);
                break;
            }
            default: {
                colour = context.getResources().getColor(R.color.colourAccentDefault);
                break;
            }
        }
        return colour;
    }

    /**
     * Lists the themes the colour getters distinguish.
     */
    public enum Themes {
        VANU,
        TERRAN,
        CONGLOMERATE,
        DEFAULT
    }
}
