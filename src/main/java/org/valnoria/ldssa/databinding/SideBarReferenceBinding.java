/*
 * Holds a sidebar reference entry: a LinearLayout root with title, subtitle and message TextViews
 * and a nested AnnotationBinding for its content; getRoot returns the root only.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SideBarReferenceBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView messageTextView;

    /**
     * A nested binding rather than a view, so its views are reached through its own fields or its
     * getRoot.
     */
    public final AnnotationBinding sidebarReferenceContentWebview;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    public SideBarReferenceBinding(LinearLayout rootView, TextView messageTextView,
                                   AnnotationBinding sidebarReferenceContentWebview,
                                   TextView subtitleTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.sidebarReferenceContentWebview = sidebarReferenceContentWebview;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
