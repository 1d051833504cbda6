/*
 * Holds a deferred status text, an icon and an action as one immutable value. equals, hashCode and
 * toString each cover all three fields in declaration order.
 */
package org.valnoria.media.ux.mediaplayer;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusInfo {
    /**
     * The text is a function rather than a String, so each call can produce current text. Equality
     * compares the function objects themselves, never the text they return.
     */
    public final Function0<String> statusText;
    public final ImageVector statusIcon;
    public final Function0<Unit> action;

    public StatusInfo(Function0<String> statusText, ImageVector statusIcon, Function0<Unit> action) {
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusInfo)) {
            return false;
        }
        StatusInfo otherInfo = (StatusInfo) obj;
        return this.statusText.equals(otherInfo.statusText) && 
               this.statusIcon.equals(otherInfo.statusIcon) && 
               this.action.equals(otherInfo.action);
    }

    /**
     * This uses the same 31-multiplier fold: with field hashes 1, 2 and 3, the result is
     * (31*1+2)*31+3 = 1026.
     */
    public final int hashCode() {
        int result = statusText.hashCode();
        result = 31 * result + statusIcon.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }

    public final String toString() {
        return "StatusInfo(statusText=" + statusText + 
               ", statusIcon=" + statusIcon + 
               ", action=" + action + ")";
    }
}
