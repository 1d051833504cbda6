/*
 * Binding holder for four layouts that keep an app bar, a links view, a search field and a results
 * list, with the caller choosing $r8$classId in the constructor. getRoot casts the root by that
 * value: 0 to CoordinatorLayout, 1 to FrameLayout, 2 to LinearLayout and anything else to
 * ConstraintLayout.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class LinksFragmentBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    public final View appBarLayout;

    public final View linksLayout;

    public final View searchEditText;

    public final View searchResultsRecyclerView;

    /**
     * A value that disagrees with the root's actual type makes getRoot throw ClassCastException,
     * for example 1 with a LinearLayout root.
     */
    public LinksFragmentBinding(ViewGroup rootView, View appBarLayout, View linksLayout,
                                View searchEditText, View searchResultsRecyclerView, int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.linksLayout = linksLayout;
        this.searchEditText = searchEditText;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

}
