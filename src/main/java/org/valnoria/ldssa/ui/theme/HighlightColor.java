/*
 * Defines the highlight palette: a clear color plus, for each of ten hues, a fill color and an
 * underline color, in both a light set and a dark set, which makes forty-one packed Compose color
 * fields in all. Every field is assigned once, in the static initializer. Fills are built with the
 * int overload of ColorKt.Color and underlines with the long overload. Both overloads read the
 * argument as 32-bit ARGB, so the choice only changes how the literal is written.
 */
package org.valnoria.ldssa.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract with static members only, so it cannot be instantiated directly and serves as a
 * constant holder.
 */
public abstract class HighlightColor {
    /**
     * The only field without an Underline partner.
     */
    public static final long highlightClear;

    /**
     * Light set: each hue has a fill field, followed directly by its Underline field, in the same
     * hue order as the dark set below.
     */
    public static final long lightHighlightRed;
    public static final long lightHighlightRedUnderline;
    public static final long lightHighlightOrange;
    public static final long lightHighlightOrangeUnderline;
    public static final long lightHighlightYellow;
    public static final long lightHighlightYellowUnderline;
    public static final long lightHighlightGreen;
    public static final long lightHighlightGreenUnderline;
    public static final long lightHighlightBlue;
    public static final long lightHighlightBlueUnderline;
    public static final long lightHighlightDarkBlue;
    public static final long lightHighlightDarkBlueUnderline;
    public static final long lightHighlightPurple;
    public static final long lightHighlightPurpleUnderline;
    public static final long lightHighlightPink;
    public static final long lightHighlightPinkUnderline;
    public static final long lightHighlightBrown;
    public static final long lightHighlightBrownUnderline;
    public static final long lightHighlightGray;
    public static final long lightHighlightGrayUnderline;

    /**
     * Dark set: the same ten hues in the same order as the light set, each with a fill field and
     * an Underline field.
     */
    public static final long darkHighlightRed;
    public static final long darkHighlightRedUnderline;
    public static final long darkHighlightOrange;
    public static final long darkHighlightOrangeUnderline;
    public static final long darkHighlightYellow;
    public static final long darkHighlightYellowUnderline;
    public static final long darkHighlightGreen;
    public static final long darkHighlightGreenUnderline;
    public static final long darkHighlightBlue;
    public static final long darkHighlightBlueUnderline;
    public static final long darkHighlightDarkBlue;
    public static final long darkHighlightDarkBlueUnderline;
    public static final long darkHighlightPurple;
    public static final long darkHighlightPurpleUnderline;
    public static final long darkHighlightPink;
    public static final long darkHighlightPinkUnderline;
    public static final long darkHighlightBrown;
    public static final long darkHighlightBrownUnderline;
    public static final long darkHighlightGray;
    public static final long darkHighlightGrayUnderline;

    static {
        // ARGB 0 has zero alpha, so this color is fully transparent.
        highlightClear = ColorKt.Color(0);

        // Fill values fit in an int, so they take the Color(Int) overload with no suffix; a fill
        // value above Integer.MAX_VALUE (2147483647) would need an L suffix and the long overload
        // instead.
        lightHighlightRed = ColorKt.Color(587091814);
        // Underline values exceed Integer.MAX_VALUE, so they need the L suffix; without it the
        // line would not compile.
        lightHighlightRedUnderline = ColorKt.Color(4294856550L);
        lightHighlightOrange = ColorKt.Color(670996521);
        lightHighlightOrangeUnderline = ColorKt.Color(4294875177L);
        lightHighlightYellow = ColorKt.Color(855431995);
        lightHighlightYellowUnderline = ColorKt.Color(4294761275L);
        lightHighlightGreen = ColorKt.Color(665441575);
        lightHighlightGreenUnderline = ColorKt.Color(4289320231L);
        lightHighlightBlue = ColorKt.Color(605084129);
        lightHighlightBlueUnderline = ColorKt.Color(4279294433L);
        lightHighlightDarkBlue = ColorKt.Color(623220479);
        lightHighlightDarkBlueUnderline = ColorKt.Color(4280653567L);
        lightHighlightPurple = ColorKt.Color(547181566);
        lightHighlightPurpleUnderline = ColorKt.Color(4288500734L);
        lightHighlightPink = ColorKt.Color(620256234);
        lightHighlightPinkUnderline = ColorKt.Color(4294466538L);
        lightHighlightBrown = ColorKt.Color(617446746);
        lightHighlightBrownUnderline = ColorKt.Color(4291657050L);
        lightHighlightGray = ColorKt.Color(816756929);
        lightHighlightGrayUnderline = ColorKt.Color(4289640641L);

        // Dark fills also fit in an int and use the int overload, as the light fills do.
        darkHighlightRed = ColorKt.Color(1727070208);
        darkHighlightRedUnderline = ColorKt.Color(4294914867L);
        darkHighlightOrange = ColorKt.Color(1726577946);
        darkHighlightOrangeUnderline = ColorKt.Color(4294939441L);
        darkHighlightYellow = ColorKt.Color(1722587398);
        darkHighlightYellowUnderline = ColorKt.Color(4291934464L);
        darkHighlightGreen = ColorKt.Color(1713537280);
        darkHighlightGreenUnderline = ColorKt.Color(4282373664L);
        darkHighlightBlue = ColorKt.Color(1711307651);
        darkHighlightBlueUnderline = ColorKt.Color(4280081127L);
        darkHighlightDarkBlue = ColorKt.Color(1711566286);
        darkHighlightDarkBlueUnderline = ColorKt.Color(4281638655L);
        darkHighlightPurple = ColorKt.Color(1718485247);
        darkHighlightPurpleUnderline = ColorKt.Color(4289820415L);
        darkHighlightPink = ColorKt.Color(1724910955);
        darkHighlightPinkUnderline = ColorKt.Color(4294924713L);
        darkHighlightBrown = ColorKt.Color(1719546880);
        darkHighlightBrownUnderline = ColorKt.Color(4290872152L);
        darkHighlightGray = ColorKt.Color(1718250090);
        darkHighlightGrayUnderline = ColorKt.Color(4287664272L);
    }
}
