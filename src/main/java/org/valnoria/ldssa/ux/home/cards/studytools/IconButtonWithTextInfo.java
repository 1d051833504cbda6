/*
 * Pairs an ImageVector, an int textResId and a no-argument action into an immutable value, with
 * equals comparing those three fields. hashCode and toString also fold in two constant values that
 * are not stored as fields.
 */
package org.valnoria.ldssa.ux.home.cards.studytools;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public final class IconButtonWithTextInfo {
    public final ImageVector buttonIcon;
    public final int textResId;
    public final Function0 action;

    public IconButtonWithTextInfo(ImageVector buttonIcon, int textResId, Function0 action) {
        this.buttonIcon = buttonIcon;
        this.textResId = textResId;
        this.action = action;
    }

    /**
     * The icon and the action compare with their own equals and the int compares by value; all
     * three checks must pass for a match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof IconButtonWithTextInfo)) {
                return false;
            } else if (!this.buttonIcon.equals(((IconButtonWithTextInfo)other).buttonIcon)) {
                return false;
            } else if (this.textResId != ((IconButtonWithTextInfo)other).textResId) {
                return false;
            } else {
                return this.action.equals(((IconButtonWithTextInfo)other).action);
            }
        } else {
            return true;
        }
    }

    // The content description is always null (hash 0) and enabled always true (hash 1231).
    public int hashCode() {
        // 961 is 31·31, which folds two multiply steps with the zero term between them. For icon
        // hash 1, textResId 2 and action hash 3, the steps give 33, 31713, 32944, 1021264 and
        // finally 1021267.
        int result = this.buttonIcon.hashCode();
        result = (result * 31 + this.textResId) * 961;
        result = (result + 1231) * 31;
        return result + this.action.hashCode();
    }

    public String toString() {
        // contentDescription and enabled are fixed text here rather than fields, so they print the
        // same for every instance.
        return "IconButtonWithTextInfo(buttonIcon=" + this.buttonIcon + ", textResId=" + this.textResId + ", contentDescription=" + null + ", enabled=" + true + ", action=" + this.action + ')';
    }
}
