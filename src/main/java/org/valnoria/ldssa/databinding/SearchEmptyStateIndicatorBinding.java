/*
 * Wraps the search_empty_state_indicator layout: a FrameLayout root containing one
 * EmptyStateIndicator found by id. inflate produces the view, and bind checks for that child. If
 * the child is absent, bind throws NullPointerException with its resource name.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class SearchEmptyStateIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateIndicator searchEmptyStateIndicator;

  private SearchEmptyStateIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateIndicator searchEmptyStateIndicator) {
    this.rootView = rootView;
    this.searchEmptyStateIndicator = searchEmptyStateIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyStateIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyStateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens afterwards, so bind receives the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.search_empty_state_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyStateIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so when the block is left by break, id names
    // searchEmptyStateIndicator.
    missingId: {
      id = R.id.searchEmptyStateIndicator;
      EmptyStateIndicator searchEmptyStateIndicator = rootView.findViewById(id);
      if (searchEmptyStateIndicator == null) {
        break missingId;
      }

      // The root is cast without a check. A view of another type fails with ClassCastException.
      return new SearchEmptyStateIndicatorBinding((FrameLayout) rootView,
          searchEmptyStateIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
