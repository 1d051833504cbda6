/*
 * Defines app-specific named colors as packed Compose color longs, all assigned once in the static
 * initializer from 32-bit ARGB values written in decimal.
 */
package org.valnoria.ldssa.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class CustomAppColor {
    /**
     * A read of this field from another class triggers the static initializer, which fills every
     * color field.
     */
    public static final int $r8$clinit;
    public static final long ImagesSubcategory;
    public static final long PodcastsSubcategory;
    public static final long VideosSubcategory;
    public static final long ContentBackgroundSepia;
    public static final long ContentBackgroundGrey03;
    public static final long ContentBackgroundGrey10;
    public static final long ContentBackgroundDark01;
    public static final long ContentBackgroundDark04;
    public static final long CurrentStreakBoltColor;
    public static final long LongestStreakStarColor;
    public static final long FeaturedHelpTipBannerBackgroundColorDark;
    public static final long FeaturedHelpTipBannerBackgroundColorLight;

    static {
        $r8$clinit = 0;
        VideosSubcategory = ColorKt.Color(4278236881L);
        long imagesColor = ColorKt.Color(4294413613L);
        ImagesSubcategory = imagesColor;
        PodcastsSubcategory = ColorKt.Color(4285444933L);
        ContentBackgroundSepia = ColorKt.Color(4294768103L);
        ContentBackgroundGrey03 = ColorKt.Color(4293914864L);
        ContentBackgroundGrey10 = ColorKt.Color(4291875795L);
        ContentBackgroundDark01 = ColorKt.Color(4280624421L);
        ContentBackgroundDark04 = ColorKt.Color(4281874488L);
        CurrentStreakBoltColor = ColorKt.Color(4283026662L);
        LongestStreakStarColor = ColorKt.Color(4294948892L);
        // Holds the same value as VideosSubcategory, and the Dark variant matches
        // ChurchColor.Blue30; these are separate constants, so changing one leaves the other
        // unchanged.
        FeaturedHelpTipBannerBackgroundColorLight = ColorKt.Color(4278236881L);
        FeaturedHelpTipBannerBackgroundColorDark = ColorKt.Color(4278215044L);
    }
}
