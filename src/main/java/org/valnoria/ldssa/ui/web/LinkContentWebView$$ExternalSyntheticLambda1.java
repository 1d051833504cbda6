/*
 * A long-click listener for Android views that reports every long press as handled, whatever
 * classId it was built with, so no default long-press behaviour follows.
 */
package org.valnoria.ldssa.ui.web;

import android.view.View;

public final /* synthetic */ class LinkContentWebView$$ExternalSyntheticLambda1 implements View.OnLongClickListener {
    public final /* synthetic */ int classId;

    public /* synthetic */ LinkContentWebView$$ExternalSyntheticLambda1(int classId) {
        this.classId = classId;
    }

    // Every variant consumes the long click
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.classId) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
