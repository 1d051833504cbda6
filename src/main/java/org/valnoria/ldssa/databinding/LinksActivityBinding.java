/*
 * Binding holder for layouts with a root, a fragment container, a toolbar and one more view, where
 * the caller passes $r8$classId to each constructor. getRoot casts the root to RelativeLayout when
 * that value is 1 and otherwise delegates to getConstraintRoot, which casts to ConstraintLayout.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinksActivityBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    public final View linearLayout6;

    public final View fragmentContainer;

    public final View toolbar;

    /**
     * Pass 1 only with a RelativeLayout root; any other root needs another value, or getRoot
     * throws ClassCastException.
     */
    public LinksActivityBinding(ViewGroup rootView, TextView linearLayout6, View fragmentContainer,
                                View toolbar, int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.linearLayout6 = linearLayout6;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 1:
                return (RelativeLayout) rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * The ConstraintLayout root here needs a value other than 1 so getRoot takes the
     * ConstraintLayout path.
     */
    public LinksActivityBinding(ConstraintLayout rootView, View fragmentContainer,
                                ConstraintLayout linearLayout6, View toolbar, int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.linearLayout6 = linearLayout6;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootView;
    }

}
