/*
 * Shared view-binding holder for three layouts, each built by its own constructor that stores the
 * views and sets $r8$classId to 0, 1 or 2. Form 0 is a LinearLayout with compose views, a
 * ViewPager2 and drawer containers; form 1 is a ConstraintLayout with document editor controls, an
 * editor web view and material buttons; form 2 is a ConstraintLayout with a nested
 * AnnotationBinding, a compose view, image buttons and a text view. Field names match form 0, so
 * in the other forms they hold differently typed views.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import org.valnoria.documentedit.widget.DocumentEditorControls;
import org.valnoria.documentedit.widget.DocumentEditorWebView;

public final class ContentFragmentBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    /**
     * ViewGroup because it holds a ComposeView in forms 0 and 2 and DocumentEditorControls in form
     * 1.
     */
    public final ViewGroup composeToolbar;

    /**
     * ComposeView in form 0, DocumentEditorWebView in form 1, ConstraintLayout in form 2.
     */
    public final ViewGroup contentTabLayout;

    /**
     * ViewPager2 in form 0, ConstraintLayout in form 1, ImageButton in form 2.
     */
    public final View contentViewPager;

    /**
     * Typed Object since it holds a ComposeView in form 0, a MaterialButton in form 1 and a whole
     * AnnotationBinding in form 2.
     */
    public final Object mediaFab;

    public final View relatedContentDrawerContainer;

    public final View sideBarDrawerContainer;

    /**
     * DrawerLayout in form 0; ConstraintLayout in forms 1 and 2.
     */
    public final ViewGroup sideBarDrawerLayout;

    public final View sideBarPinnedContainer;

    /**
     * Form 2: parameters arrive in a different order from the other two constructors, so callers
     * must follow this signature rather than the field order.
     */
    public ContentFragmentBinding(ConstraintLayout rootView, ConstraintLayout contentTabLayout,
                                  AnnotationBinding mediaFab, ComposeView composeToolbar,
                                  ImageButton contentViewPager, ImageButton relatedContentDrawerContainer,
                                  TextView sideBarDrawerContainer, ImageButton sideBarPinnedContainer,
                                  ConstraintLayout sideBarDrawerLayout) {
        $r8$classId = 2;
        this.rootView = rootView;
        this.contentTabLayout = contentTabLayout;
        this.mediaFab = mediaFab;
        this.composeToolbar = composeToolbar;
        this.contentViewPager = contentViewPager;
        this.relatedContentDrawerContainer = relatedContentDrawerContainer;
        this.sideBarDrawerContainer = sideBarDrawerContainer;
        this.sideBarPinnedContainer = sideBarPinnedContainer;
        this.sideBarDrawerLayout = sideBarDrawerLayout;
    }

    @Override
    public final View getRoot() {
        // Forms 1 and 2 (the default) both have ConstraintLayout roots; only form 0 is cast to
        // LinearLayout.
        switch ($r8$classId) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public ContentFragmentBinding(ConstraintLayout rootView, DocumentEditorControls composeToolbar,
                                  DocumentEditorWebView contentTabLayout, MaterialButton mediaFab,
                                  ConstraintLayout contentViewPager, MaterialButton relatedContentDrawerContainer,
                                  TextView sideBarDrawerContainer, MaterialButton sideBarPinnedContainer,
                                  ConstraintLayout sideBarDrawerLayout) {
        $r8$classId = 1;
        this.rootView = rootView;
        this.composeToolbar = composeToolbar;
        this.contentTabLayout = contentTabLayout;
        this.mediaFab = mediaFab;
        this.contentViewPager = contentViewPager;
        this.relatedContentDrawerContainer = relatedContentDrawerContainer;
        this.sideBarDrawerContainer = sideBarDrawerContainer;
        this.sideBarPinnedContainer = sideBarPinnedContainer;
        this.sideBarDrawerLayout = sideBarDrawerLayout;
    }

    public ContentFragmentBinding(LinearLayout rootView, ComposeView composeToolbar,
                                  ComposeView contentTabLayout, ViewPager2 contentViewPager,
                                  ComposeView mediaFab, FrameLayout relatedContentDrawerContainer,
                                  FrameLayout sideBarDrawerContainer, DrawerLayout sideBarDrawerLayout,
                                  FrameLayout sideBarPinnedContainer) {
        $r8$classId = 0;
        this.rootView = rootView;
        this.composeToolbar = composeToolbar;
        this.contentTabLayout = contentTabLayout;
        this.contentViewPager = contentViewPager;
        this.mediaFab = mediaFab;
        this.relatedContentDrawerContainer = relatedContentDrawerContainer;
        this.sideBarDrawerContainer = sideBarDrawerContainer;
        this.sideBarDrawerLayout = sideBarDrawerLayout;
        this.sideBarPinnedContainer = sideBarPinnedContainer;
    }

}
