/*
 * Bundles four packed Compose color values into an immutable value type. Equality compares all
 * four fields pairwise with Color.equals_impl0, hashCode combines the same four fields, and
 * toString renders each one through Color.toString_impl. Two families built from equal colors
 * therefore behave as equal keys in hash-based collections.
 */
package org.valnoria.ldssa.ui.theme;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.graphics.Color;
import androidx.glance.GlanceModifier$_CC;

import kotlin.ULong;

public final class ColorFamily {
    public final long color;
    public final long onColor;
    public final long colorContainer;
    public final long onColorContainer;

    /**
     * Stores the four values exactly as given, with no range or consistency checks.
     */
    public ColorFamily(long color, long onColor, long colorContainer, long onColorContainer) {
        this.color = color;
        this.onColor = onColor;
        this.colorContainer = colorContainer;
        this.onColorContainer = onColorContainer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorFamily)) {
            return false;
        }

        ColorFamily colorFamily = (ColorFamily) obj;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Color.equals_impl0(this.color, colorFamily.color)) {
            return false;
        }
        if (!Color.equals_impl0(this.onColor, colorFamily.onColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorContainer, colorFamily.colorContainer)) {
            return false;
        }
        if (!Color.equals_impl0(this.onColorContainer, colorFamily.onColorContainer)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color.$r8$clinit;

        // Seeds with the hash of color times 31, folds in onColor and then colorContainer through
        // Animation.m with 31 each time, and finally adds the hash of onColorContainer; it uses
        // exactly the fields that equals compares.
        return ULong.hashCode_impl(this.onColorContainer) + Animation.m(Animation.m(ULong.hashCode_impl(this.color) * 31, 31, this.onColor), 31, this.colorContainer);
    }

    @Override
    public final String toString() {
        String color_impl = Color.toString_impl(this.color);
        String color_impl2 = Color.toString_impl(this.onColor);
        String color_impl3 = Color.toString_impl(this.colorContainer);
        String color_impl4 = Color.toString_impl(this.onColorContainer);
        StringBuilder sb = GlanceModifier$_CC.m_2("ColorFamily(color=", color_impl, ", onColor=", color_impl2, ", colorContainer=");

        return GlanceModifier$_CC.m(sb, color_impl3, ", onColorContainer=", color_impl4, ")");
    }
}
