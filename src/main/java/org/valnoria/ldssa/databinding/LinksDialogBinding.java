/*
 * Binding holder for up to three layouts that share an app bar, a links view, a search field, a
 * results list and a toolbar slot. The general constructor takes $r8$classId from the caller,
 * while the typed constructor fixes it at 1 for a RelativeLayout root with an AppBarLayout,
 * EditText, ChipGroup, RecyclerView and Toolbar. getRoot casts the root to RelativeLayout for 0 or
 * 1 and to FlexboxLayout for any other value.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public final class LinksDialogBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    public final ViewGroup appBarLayout;

    public final View linksLayout;

    public final View searchEditText;

    public final View searchResultsRecyclerView;

    public final ViewGroup toolbar;

    /**
     * The value passed must match the root's type: 0 or 1 for a RelativeLayout, anything else for
     * a FlexboxLayout, or getRoot throws ClassCastException.
     */
    public LinksDialogBinding(ViewGroup rootView, ViewGroup appBarLayout, View linksLayout,
                              View searchEditText, View searchResultsRecyclerView, ViewGroup toolbar,
                              int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.linksLayout = linksLayout;
        this.searchEditText = searchEditText;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (FlexboxLayout) rootView;
        }
    }

    /**
     * Takes the search field before the chip group, the reverse of the general constructor's
     * order.
     */
    public LinksDialogBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
                              EditText searchEditText, ChipGroup linksLayout,
                              RecyclerView searchResultsRecyclerView, Toolbar toolbar) {
        $r8$classId = 1;
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.searchEditText = searchEditText;
        this.linksLayout = linksLayout;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
        this.toolbar = toolbar;
    }

}
