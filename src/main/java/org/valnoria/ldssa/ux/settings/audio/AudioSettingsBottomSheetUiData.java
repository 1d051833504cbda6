/*
 * Immutable pair of an int title value and a composable lambda for an audio settings bottom sheet.
 * It compares by value, so two instances with equal fields are equal and share a hash.
 * bottomSheetContent must be non-null, because equals, hashCode and toString all use it.
 */
package org.valnoria.ldssa.ux.settings.audio;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AudioSettingsBottomSheetUiData {
    public final int bottomSheetTitleBarText;
    public final ComposableLambdaImpl bottomSheetContent;

    public AudioSettingsBottomSheetUiData(int bottomSheetTitleBarText, ComposableLambdaImpl bottomSheetContent) {
        this.bottomSheetTitleBarText = bottomSheetTitleBarText;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override
    public final boolean equals(Object obj) {
        // An object is always equal to itself. Any other object must be the same class and match
        // on both fields.
        if (this != obj) {
            if (obj instanceof AudioSettingsBottomSheetUiData) {
                AudioSettingsBottomSheetUiData audioSettingsBottomSheetUiData = (AudioSettingsBottomSheetUiData) obj;
                if (this.bottomSheetTitleBarText == audioSettingsBottomSheetUiData.bottomSheetTitleBarText && this.bottomSheetContent.equals(audioSettingsBottomSheetUiData.bottomSheetContent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes. For example, a title of 5 and a content hash of 100 give
        // 5*31 + 100 = 255.
        return this.bottomSheetContent.hashCode() + (this.bottomSheetTitleBarText * 31);
    }

    @Override
    public final String toString() {
        return "AudioSettingsBottomSheetUiData(bottomSheetTitleBarText=" + this.bottomSheetTitleBarText + ", bottomSheetContent=" + this.bottomSheetContent + ")";
    }
}
