/*
 * Immutable UI data for a bottom sheet: an int title value and a composable content lambda,
 * compared, hashed and printed field by field.
 */
package org.valnoria.media.ux.mediaplayer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class MediaLibraryBottomSheetUiData {
    public final int bottomSheetTitleBarText;
    /**
     * Must be non-null for equals and hashCode, which call methods on it directly.
     */
    public final ComposableLambdaImpl bottomSheetContent;

    public MediaLibraryBottomSheetUiData(int bottomSheetTitleBarText, ComposableLambdaImpl bottomSheetContent) {
        this.bottomSheetTitleBarText = bottomSheetTitleBarText;
        this.bottomSheetContent = bottomSheetContent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLibraryBottomSheetUiData)) {
            return false;
        }

        MediaLibraryBottomSheetUiData data = (MediaLibraryBottomSheetUiData)obj;
        if (this.bottomSheetTitleBarText != data.bottomSheetTitleBarText) {
            return false;
        }
        // Whether two contents match is left to ComposableLambdaImpl's own equals.
        return bottomSheetContent.equals(data.bottomSheetContent);
    }

    public int hashCode() {
        int result = this.bottomSheetTitleBarText * 31;
        // For example, a title value of 3 contributes 93, which is added to the lambda's hash.
        return bottomSheetContent.hashCode() + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaLibraryBottomSheetUiData(bottomSheetTitleBarText=");
        sb.append(this.bottomSheetTitleBarText);
        sb.append(", bottomSheetContent=");
        sb.append(bottomSheetContent);
        sb.append(')');
        return sb.toString();
    }
}
