/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): the source of the fonts the SDK
 * draws text with.
 */
package uk.co.dolphin_com.sscore;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface getTypeface(int textType, String fontName, boolean italic, boolean bold);
}
