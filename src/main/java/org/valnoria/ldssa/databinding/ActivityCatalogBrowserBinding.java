/*
 * Binds the catalog browser layout: a search bar, an empty-state indicator and a results
 * RecyclerView under a ConstraintLayout root. Both inflate overloads feed bind. bind finds the
 * three children in order and either returns a binding holding all of them or throws with the
 * first missing ID.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.SearchBar;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class ActivityCatalogBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SearchBar from this app's widget package. bind requires it to exist in the layout, just like
   * the other two views.
   */
  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final EmptyStateIndicator searchEmptyStateIndicator;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivityCatalogBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar searchBar, @NonNull EmptyStateIndicator searchEmptyStateIndicator,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchEmptyStateIndicator = searchEmptyStateIndicator;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets its layout params apply without
    // attaching. A true attachToParent depends on parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_catalog_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below while
    // keeping the ID it was checking.
    missingId: {
      id = R.id.searchBar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEmptyStateIndicator;
      EmptyStateIndicator searchEmptyStateIndicator = rootView.findViewById(id);
      if (searchEmptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException.
      return new ActivityCatalogBrowserBinding((ConstraintLayout) rootView, searchBar,
          searchEmptyStateIndicator, searchRecyclerView);
    }
    // Example: if searchRecyclerView is missing but the other two views exist, id is
    // R.id.searchRecyclerView and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
