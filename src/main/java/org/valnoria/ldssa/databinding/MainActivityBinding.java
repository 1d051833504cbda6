package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding with no layout selector. Three ComposeView slots sit beside a Toolbar, and
 * getRoot always returns the ConstraintLayout passed in.
 */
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

}
