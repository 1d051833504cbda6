/*
 * Binds the views of the activity_tips layout to typed fields for a tabbed screen. The fields
 * cover the toolbar, a TabLayout inside its container, an expandable top layout and a ViewPager.
 * Both inflate methods build the tree and pass its root to bind. bind looks up each view by ID in
 * a fixed order and wraps the toolbar in a nested ToolbarActionbarBinding. It stops at the first
 * missing view and reports its resource name. The resulting instance is immutable, with getRoot
 * returning the RelativeLayout root.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutContainer, @NonNull ToolbarExpandLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // attaching it. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, and the first missing view ends the block with its ID in id.
    // Later views are not checked.
    missingId: {
      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Anything thrown by the nested bind surfaces before tabLayout and the later views are
      // checked.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      FrameLayout tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // five children were found.
      return new ActivityTipsBinding((RelativeLayout) rootView, binding_mainToolbar, tabLayout,
          tabLayoutContainer, topLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
