/*
 * Wraps the inflated activity_content layout, whose root is a DrawerLayout, and holds direct
 * references to its pager, toolbar include, media button, playback controls and drawer containers.
 * Callers can inflate through the two inflate overloads or pass an already inflated view to bind.
 * Both routes end in bind, which looks up every view once and stops at the first one that is
 * absent. The private constructor is called only from bind, so a binding never exists with some of
 * its views unresolved.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.MediaFab;
import org.valnoria.ldssa.ui.widget.MiniPlaybackControls;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final MediaFab mediaFab;

  @NonNull
  public final MiniPlaybackControls miniPlaybackControls;

  @NonNull
  public final FrameLayout relatedContentDrawerContainer;

  @NonNull
  public final FrameLayout sideBarDrawerContainer;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so opening or closing drawers through either reference acts on one layout.
   */
  @NonNull
  public final DrawerLayout sideBarDrawerLayout;

  @NonNull
  public final FrameLayout sideBarPinnedContainer;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityContentBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull MediaFab mediaFab, @NonNull MiniPlaybackControls miniPlaybackControls,
      @NonNull FrameLayout relatedContentDrawerContainer,
      @NonNull FrameLayout sideBarDrawerContainer, @NonNull DrawerLayout sideBarDrawerLayout,
      @NonNull FrameLayout sideBarPinnedContainer, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.mainToolbar = mainToolbar;
    this.mediaFab = mediaFab;
    this.miniPlaybackControls = miniPlaybackControls;
    this.relatedContentDrawerContainer = relatedContentDrawerContainer;
    this.sideBarDrawerContainer = sideBarDrawerContainer;
    this.sideBarDrawerLayout = sideBarDrawerLayout;
    this.sideBarPinnedContainer = sideBarPinnedContainer;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a given parent still supplies layout params. Attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // This labeled block sends any missing view to the error path below, with id still holding the
    // ID that failed, and reaching the return means every lookup succeeded. Lookups run in this
    // order, so when several views are absent only the first is reported, for example mediaFab
    // ahead of topLayout.
    missingId: {
      id = R.id.contentViewPager;
      // findViewById searches the root and its descendants. A view with this ID but a different
      // class fails the typed assignment with ClassCastException instead of taking the null path.
      ViewPager2 contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The include's root goes to the nested binding, which resolves the toolbar's own children
      // before the remaining lookups here run.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.mediaFab;
      MediaFab mediaFab = rootView.findViewById(id);
      if (mediaFab == null) {
        break missingId;
      }

      id = R.id.miniPlaybackControls;
      MiniPlaybackControls miniPlaybackControls = rootView.findViewById(id);
      if (miniPlaybackControls == null) {
        break missingId;
      }

      id = R.id.relatedContentDrawerContainer;
      FrameLayout relatedContentDrawerContainer = rootView.findViewById(id);
      if (relatedContentDrawerContainer == null) {
        break missingId;
      }

      id = R.id.sideBarDrawerContainer;
      FrameLayout sideBarDrawerContainer = rootView.findViewById(id);
      if (sideBarDrawerContainer == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as the side-bar drawer layout. This cast,
      // like the one in the return, assumes the layout root is a DrawerLayout and throws
      // ClassCastException otherwise.
      DrawerLayout sideBarDrawerLayout = (DrawerLayout) rootView;

      id = R.id.sideBarPinnedContainer;
      FrameLayout sideBarPinnedContainer = rootView.findViewById(id);
      if (sideBarPinnedContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityContentBinding((DrawerLayout) rootView, contentViewPager,
          binding_mainToolbar, mediaFab, miniPlaybackControls, relatedContentDrawerContainer,
          sideBarDrawerContainer, sideBarDrawerLayout, sideBarPinnedContainer, topLayout);
    }
    // This line is reached only through a break, so id is always one of the IDs assigned above.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
