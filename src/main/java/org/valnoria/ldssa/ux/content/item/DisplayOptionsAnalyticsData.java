/*
 * Immutable record of display settings as analytics values: two flags plus the background, font,
 * text size and sheet music display types. Equality, hashing and the readable string all cover all
 * six fields.
 */
package org.valnoria.ldssa.ux.content.item;

import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsBackground;
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsFontType;
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType;
import org.valnoria.ldssa.analytics.AnalyticsDisplayOptionsTextSize;

public final class DisplayOptionsAnalyticsData {
    public final AnalyticsDisplayOptionsBackground analyticsDisplayOptionsBackground;
    public final AnalyticsDisplayOptionsFontType analyticsDisplayOptionsFontType;
    public final AnalyticsDisplayOptionsSheetMusicDisplayType analyticsDisplayOptionsSheetMusicDisplayType;
    public final AnalyticsDisplayOptionsTextSize analyticsDisplayOptionsTextSize;
    public final boolean backgroundUseSystem;
    public final boolean showFootnotes;

    /**
     * The parameters run flags first, then background, font, text size and sheet music type. This
     * differs from the field declaration order, so pass arguments by this signature, not by the
     * field list.
     */
    public DisplayOptionsAnalyticsData(boolean backgroundUseSystem, boolean showFootnotes, AnalyticsDisplayOptionsBackground analyticsDisplayOptionsBackground, AnalyticsDisplayOptionsFontType analyticsDisplayOptionsFontType, AnalyticsDisplayOptionsTextSize analyticsDisplayOptionsTextSize, AnalyticsDisplayOptionsSheetMusicDisplayType analyticsDisplayOptionsSheetMusicDisplayType) {
        this.backgroundUseSystem = backgroundUseSystem;
        this.showFootnotes = showFootnotes;
        this.analyticsDisplayOptionsBackground = analyticsDisplayOptionsBackground;
        this.analyticsDisplayOptionsFontType = analyticsDisplayOptionsFontType;
        this.analyticsDisplayOptionsTextSize = analyticsDisplayOptionsTextSize;
        this.analyticsDisplayOptionsSheetMusicDisplayType = analyticsDisplayOptionsSheetMusicDisplayType;
    }

    public final int hashCode() {
        // Folds the six fields left to right as h = h*31 + next, starting with backgroundUseSystem
        // and ending with the sheet music type. With backgroundUseSystem true and showFootnotes
        // false, the first step is 1231*31 + 1237 = 39398, which is then multiplied by 31 before
        // the background hash is added. Large values wrap as int, and any null object field throws
        // NullPointerException.
        return this.analyticsDisplayOptionsSheetMusicDisplayType.hashCode() + ((this.analyticsDisplayOptionsTextSize.hashCode() + ((this.analyticsDisplayOptionsFontType.hashCode() + ((this.analyticsDisplayOptionsBackground.hashCode() + ((((this.backgroundUseSystem ? 1231 : 1237) * 31) + (this.showFootnotes ? 1231 : 1237)) * 31)) * 31)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayOptionsAnalyticsData)) {
            return false;
        }
        DisplayOptionsAnalyticsData displayOptionsAnalyticsData = (DisplayOptionsAnalyticsData) obj;
        // All six fields must match. The four analytics values are compared with ==, so equality
        // requires the same objects and does not use their own equals.
        return this.backgroundUseSystem == displayOptionsAnalyticsData.backgroundUseSystem && this.showFootnotes == displayOptionsAnalyticsData.showFootnotes && this.analyticsDisplayOptionsBackground == displayOptionsAnalyticsData.analyticsDisplayOptionsBackground && this.analyticsDisplayOptionsFontType == displayOptionsAnalyticsData.analyticsDisplayOptionsFontType && this.analyticsDisplayOptionsTextSize == displayOptionsAnalyticsData.analyticsDisplayOptionsTextSize && this.analyticsDisplayOptionsSheetMusicDisplayType == displayOptionsAnalyticsData.analyticsDisplayOptionsSheetMusicDisplayType;
    }

    public final String toString() {
        return "DisplayOptionsAnalyticsData(backgroundUseSystem=" + this.backgroundUseSystem + ", showFootnotes=" + this.showFootnotes + ", analyticsDisplayOptionsBackground=" + this.analyticsDisplayOptionsBackground + ", analyticsDisplayOptionsFontType=" + this.analyticsDisplayOptionsFontType + ", analyticsDisplayOptionsTextSize=" + this.analyticsDisplayOptionsTextSize + ", analyticsDisplayOptionsSheetMusicDisplayType=" + this.analyticsDisplayOptionsSheetMusicDisplayType + ")";
    }
}
