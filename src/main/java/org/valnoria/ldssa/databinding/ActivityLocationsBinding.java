/*
 * Binds the activity_locations layout under a RelativeLayout root: an app bar container, a
 * floating action button, a tab layout, a ViewPager, an expandable top layout and an included
 * action bar toolbar. bind looks these up in field order, wraps the toolbar include in
 * ToolbarActionbarBinding, and constructs the instance only when all six are present. A missing
 * view ends the lookup at once and is reported by resource name through a NullPointerException.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the resource ID bookmark_activity_toolbar_container; the field name is the
   * camel-case form of that snake-case ID.
   */
  @NonNull
  public final AppBarLayout bookmarkActivityToolbarContainer;

  @NonNull
  public final FloatingActionButton locationsFab;

  @NonNull
  public final TabLayout locationsTabLayout;

  @NonNull
  public final ViewPager locationsViewPager;

  /**
   * The nested binding for the included toolbar, not the toolbar view itself; its own fields give
   * access to the views inside the include.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityLocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout bookmarkActivityToolbarContainer,
      @NonNull FloatingActionButton locationsFab, @NonNull TabLayout locationsTabLayout,
      @NonNull ViewPager locationsViewPager, @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.bookmarkActivityToolbarContainer = bookmarkActivityToolbarContainer;
    this.locationsFab = locationsFab;
    this.locationsTabLayout = locationsTabLayout;
    this.locationsViewPager = locationsViewPager;
    this.mainToolbar = mainToolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    // After a break, this value identifies which lookup failed.
    int id;
    // Lookups run in field order and stop at the first null. If locationsTabLayout and topLayout
    // are both missing, the message names locationsTabLayout, because it is checked first.
    missingId: {
      id = R.id.bookmark_activity_toolbar_container;
      AppBarLayout bookmarkActivityToolbarContainer = rootView.findViewById(id);
      if (bookmarkActivityToolbarContainer == null) {
        break missingId;
      }

      id = R.id.locationsFab;
      FloatingActionButton locationsFab = rootView.findViewById(id);
      if (locationsFab == null) {
        break missingId;
      }

      id = R.id.locationsTabLayout;
      TabLayout locationsTabLayout = rootView.findViewById(id);
      if (locationsTabLayout == null) {
        break missingId;
      }

      id = R.id.locationsViewPager;
      // findViewById infers the ViewPager type from the assignment; a view of another class under
      // this ID throws ClassCastException here, not a NullPointerException.
      ViewPager locationsViewPager = rootView.findViewById(id);
      if (locationsViewPager == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside the toolbar is reported before
      // topLayout is checked.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityLocationsBinding((RelativeLayout) rootView, bookmarkActivityToolbarContainer,
          locationsFab, locationsTabLayout, locationsViewPager, binding_mainToolbar, topLayout);
    }
    // Reached only by a break; the ID name is resolved from the root's resources for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
