package org.valnoria.ldssa.ui.web;

import android.graphics.PointF;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

public abstract class ContentWebViewModel extends ViewModel {
    /**
     * The reference is final, but the point's x and y stay mutable.
     */
    public final PointF lastTouchPoint = new PointF(0.0f, 0.0f);
    public Object inlineVideos = EmptyList.INSTANCE;
}
