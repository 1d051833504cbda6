/*
 * Wraps the navigation-trail single-fragment layout so callers reach its fragment container,
 * toolbar, floating action button and expandable top layout through final fields. Each inflate
 * overload inflates the layout and hands the root to bind. bind checks for each required view in
 * turn and throws a NullPointerException naming the first missing ID, so every field of a returned
 * binding is non-null.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityGeneralSingleFragmentNavigationTrailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentPos1;

  /**
   * A nested ToolbarActionbarBinding built from the view under the mainToolbar ID, so the
   * toolbar's own child views are reached through it.
   */
  public final ToolbarActionbarBinding mainToolbar;

  public final FloatingActionButton newFloatingActionButton;

  public final ToolbarExpandLayout topLayout;

  private ActivityGeneralSingleFragmentNavigationTrailBinding(RelativeLayout rootView,
      FrameLayout fragmentPos1, ToolbarActionbarBinding mainToolbar,
      FloatingActionButton newFloatingActionButton, ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.fragmentPos1 = fragmentPos1;
    this.mainToolbar = mainToolbar;
    this.newFloatingActionButton = newFloatingActionButton;
    this.topLayout = topLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGeneralSingleFragmentNavigationTrailBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  public static ActivityGeneralSingleFragmentNavigationTrailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request, so bind always receives the layout's
    // own RelativeLayout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_single_fragment_navigation_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGeneralSingleFragmentNavigationTrailBinding bind(View rootView) {
    // Updated before every lookup, so at the error path it holds the ID that failed.
    int id;
    missingId: {
      // The lookup order is fragment_pos1, mainToolbar, newFloatingActionButton, topLayout; if
      // several views are missing, the message names the first of them in that order.
      id = R.id.fragment_pos1;
      FrameLayout fragmentPos1 = rootView.findViewById(id);
      if (fragmentPos1 == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.newFloatingActionButton;
      FloatingActionButton newFloatingActionButton = rootView.findViewById(id);
      if (newFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityGeneralSingleFragmentNavigationTrailBinding((RelativeLayout) rootView,
          fragmentPos1, binding_mainToolbar, newFloatingActionButton, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
