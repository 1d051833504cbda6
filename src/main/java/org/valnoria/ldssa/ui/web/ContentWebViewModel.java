/*
 * Base web view model that holds two pieces of shared state: the last touch point, which starts at
 * the origin, and the inline video collection, which starts as Kotlin's empty list. It also
 * defines default event hooks that leave that state untouched.
 */
package org.valnoria.ldssa.ui.web;

import android.graphics.PointF;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationPropertiesDto;
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto;

public abstract class ContentWebViewModel extends ViewModel {
    /**
     * The reference is final, so callers must update this point's x and y in place rather than
     * assign a new point.
     */
    public final PointF lastTouchPoint = new PointF(0.0f, 0.0f);
    /**
     * Typed as Object and set to the shared empty list instance, so any reader must cast it before
     * treating it as a list.
     */
    public Object inlineVideos = EmptyList.INSTANCE;

    // The web view event handlers do nothing here; a subclass overrides only the events it handles.
    public boolean isInSelectMode() {
        // Without an override, every caller takes the not-selecting path.
        return false;
    }

    public void onHighlightHandleMove() {
    }

    public void onImagesAndVideosMeasuredAndRendered() {
    }

    public void onWebViewDoubleClick() {
    }

    public void onWebViewHighlightDataReceived(WebAnnotationPropertiesDto annotationPropertiesDto, String selectedText, boolean showSelection, int topOffset, int handleWidth) {
    }

    public void onWebViewRenderingFinished() {
    }

    public void onWebViewSingleClick(WebTouchDto webTouchDto, int scrollY) {
    }

    public void onWebviewSizeChanged() {
    }

    public void studyPlanCompleteClick() {
    }
}
