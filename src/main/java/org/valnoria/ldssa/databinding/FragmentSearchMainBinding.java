/*
 * Gives typed access to the empty-state indicator and the result list of the main search layout,
 * whose root is a ConstraintLayout. inflate inflates the layout and passes the root to bind. bind
 * finds both children by id and builds the holder, or throws a NullPointerException carrying the
 * resource name of the first one not found.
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
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateIndicator searchEmptyStateIndicator;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private FragmentSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateIndicator searchEmptyStateIndicator,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.searchEmptyStateIndicator = searchEmptyStateIndicator;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; with attachToParent true the view is
    // added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming that view; for example, if
    // searchRecyclerView is absent, id equals R.id.searchRecyclerView when the message is built.
    missingId: {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSearchMainBinding((ConstraintLayout) rootView, searchEmptyStateIndicator,
          searchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
