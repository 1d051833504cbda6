/*
 * Binds the main activity layout: inflate expands R.layout.main_activity, optionally adds it to a
 * parent, and hands the root to bind, which finds five required children by id and stores them
 * with the ConstraintLayout root. A missing child stops binding with a NullPointerException naming
 * that child's resource.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ComposeView audioControls;

    public final ComposeView bottomNavBar;

    public final ConstraintLayout collectionLayout;

    public final Toolbar mainToolbar;

    public final ComposeView mainToolbarTitleComposeView;

    public MainActivityBinding(ConstraintLayout rootView, ComposeView audioControls,
                               ComposeView bottomNavBar, ConstraintLayout collectionLayout,
                               Toolbar mainToolbar, ComposeView mainToolbarTitleComposeView) {
        this.rootView = rootView;
        this.audioControls = audioControls;
        this.bottomNavBar = bottomNavBar;
        this.collectionLayout = collectionLayout;
        this.mainToolbar = mainToolbar;
        this.mainToolbarTitleComposeView = mainToolbarTitleComposeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params generated from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards returns the inflated
        // root itself rather than the parent, which bind needs.
        View root = layoutInflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        // Each lookup runs only if the previous one succeeded, and id is set before each call so
        // it always names the view being sought.
        int id = R.id.audioControls;
        ComposeView audioControls = (ComposeView) rootView.findViewById(id);
        if (audioControls != null) {
            id = R.id.bottomNavBar;
            ComposeView bottomNavBar = (ComposeView) rootView.findViewById(id);
            if (bottomNavBar != null) {
                id = R.id.collectionLayout;
                ConstraintLayout collectionLayout = (ConstraintLayout) rootView.findViewById(id);
                if (collectionLayout != null) {
                    id = R.id.mainToolbar;
                    Toolbar mainToolbar = (Toolbar) rootView.findViewById(id);
                    if (mainToolbar != null) {
                        id = R.id.mainToolbarTitleComposeView;
                        ComposeView mainToolbarTitleComposeView = (ComposeView) rootView.findViewById(id);
                        if (mainToolbarTitleComposeView != null) {
                            // Casting rootView to ConstraintLayout throws ClassCastException for
                            // any other root type.
                            return new MainActivityBinding((ConstraintLayout) rootView, audioControls, bottomNavBar,
                                    collectionLayout, mainToolbar, mainToolbarTitleComposeView);
                        }
                    }
                }
            }
        }
        // If bottomNavBar is absent, id still equals R.id.bottomNavBar and the message carries
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
