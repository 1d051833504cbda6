/*
 * Binds activity_custom_collections_select with the same fields and lookup order as the
 * collections binding, but it inflates its own layout resource and is a separate type. inflate
 * creates the tree and hands it to bind. bind resolves the list, empty-state indicator, toolbar
 * include, floating button and top layout by ID, and throws with the resource name of the first
 * one missing.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityCustomCollectionsSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitRecyclerView customCollectionRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final FloatingActionButton newFloatingActionButton;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityCustomCollectionsSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitRecyclerView customCollectionRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull FloatingActionButton newFloatingActionButton,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.customCollectionRecyclerView = customCollectionRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.newFloatingActionButton = newFloatingActionButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCollectionsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCollectionsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attaching is left to the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_collections_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCollectionsSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup exits this block early with id set to the ID that failed. Only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.customCollectionRecyclerView;
      AutoFitRecyclerView customCollectionRecyclerView = rootView.findViewById(id);
      if (customCollectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The include's root is passed to its own binding, so its children are resolved before the
      // remaining two lookups.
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

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // even after all lookups succeeded.
      return new ActivityCustomCollectionsSelectBinding((RelativeLayout) rootView,
          customCollectionRecyclerView, emptyStateIndicator, binding_mainToolbar,
          newFloatingActionButton, topLayout);
    }
    // id is the last ID assigned before the break. For example, a layout missing only
    // customCollectionRecyclerView fails on the first lookup, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
