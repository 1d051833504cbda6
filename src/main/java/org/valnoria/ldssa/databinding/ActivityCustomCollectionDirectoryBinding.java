/*
 * Gives typed access to the activity_custom_collection_directory layout: a directory list, a
 * pull-to-refresh container, an empty-state indicator, the toolbar include and an expanding top
 * layout. Callers go through inflate or bind, and both end in bind. bind looks up the five
 * children by ID, wraps the toolbar include in its own binding, and either constructs the instance
 * or throws on the first absent view.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

/**
 * Binding for R.layout.activity_custom_collection_directory with a RelativeLayout root.
 * AutoFitRecyclerView here comes from org.valnoria.mobile.ui.recyclerview, so it cannot be swapped with
 * the org.valnoria.ldssa.ui.widget type.
 */
public final class ActivityCustomCollectionDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitRecyclerView directoryRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  /**
   * This view is looked up on its own ID, separately from directoryRecyclerView. bind does not
   * check how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityCustomCollectionDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitRecyclerView directoryRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.directoryRecyclerView = directoryRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCollectionDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCollectionDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_custom_collection_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCollectionDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the error path, carrying the failing ID in
    // id.
    missingId: {
      id = R.id.directoryRecyclerView;
      // This is a typed lookup: a view with this ID but another class throws ClassCastException on
      // assignment instead of returning null, so only a truly absent view reaches the break.
      AutoFitRecyclerView directoryRecyclerView = rootView.findViewById(id);
      if (directoryRecyclerView == null) {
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
      // The included toolbar's root is wrapped here, before swipeRefreshLayout and topLayout are
      // checked.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. After this point every field is
      // non-null, which matches the NonNull annotations.
      return new ActivityCustomCollectionDirectoryBinding((RelativeLayout) rootView,
          directoryRecyclerView, emptyStateIndicator, binding_mainToolbar, swipeRefreshLayout,
          topLayout);
    }
    // For example, a layout that lacks only swipeRefreshLayout produces a message ending in that
    // ID's resource name, because the earlier lookups all passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
