/*
 * Holds the fragment_catalog_directory layout, whose root is a SwipeRefreshLayout wrapping an
 * AutoFitRecyclerView and an empty-state indicator. bind looks up the recycler and the indicator
 * by id and throws a NullPointerException naming the first one missing. It exposes the root twice,
 * as getRoot and as swipeRefreshLayout. The inflate overloads create the view tree and pass it to
 * bind, which can also wrap a tree inflated elsewhere.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class FragmentCatalogDirectoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AutoFitRecyclerView directoryRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  /**
   * This is the same object as rootView, so changing refresh state through either reference
   * affects one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCatalogDirectoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AutoFitRecyclerView directoryRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.directoryRecyclerView = directoryRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.directoryRecyclerView;
      // The result is assigned straight to the typed local. A view with this id that isn't an
      // AutoFitRecyclerView fails with ClassCastException rather than the missing-id message.
      AutoFitRecyclerView directoryRecyclerView = rootView.findViewById(id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      // This view is taken by cast, not by lookup, so only the two children above can reach the
      // missing-id path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCatalogDirectoryBinding((SwipeRefreshLayout) rootView,
          directoryRecyclerView, emptyStateIndicator, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
