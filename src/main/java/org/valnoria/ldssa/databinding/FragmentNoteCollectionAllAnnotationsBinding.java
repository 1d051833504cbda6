/*
 * View-binding holder for the all-annotations layout. inflate builds
 * R.layout.fragment_note_collection_all_annotations, and bind finds the loading view, the recycler
 * view and the empty-state indicator by id. The private constructor stores them along with the
 * RelativeLayout root that getRoot returns. bind throws at the first missing view, so it never
 * builds a holder with a null view.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.LoadingView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class FragmentNoteCollectionAllAnnotationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView allAnnotationsLoadingView;

  @NonNull
  public final RecyclerView allAnnotationsRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  private FragmentNoteCollectionAllAnnotationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView allAnnotationsLoadingView,
      @NonNull RecyclerView allAnnotationsRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator) {
    this.rootView = rootView;
    this.allAnnotationsLoadingView = allAnnotationsLoadingView;
    this.allAnnotationsRecyclerView = allAnnotationsRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteCollectionAllAnnotationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteCollectionAllAnnotationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root for bind.
    // When an attach is requested, it is a plain addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_note_collection_all_annotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteCollectionAllAnnotationsBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. id keeps the id last tried, so the error names the
    // first absent view.
    missingId: {
      id = R.id.allAnnotationsLoadingView;
      LoadingView allAnnotationsLoadingView = rootView.findViewById(id);
      if (allAnnotationsLoadingView == null) {
        break missingId;
      }

      id = R.id.allAnnotationsRecyclerView;
      RecyclerView allAnnotationsRecyclerView = rootView.findViewById(id);
      if (allAnnotationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      return new FragmentNoteCollectionAllAnnotationsBinding((RelativeLayout) rootView,
          allAnnotationsLoadingView, allAnnotationsRecyclerView, emptyStateIndicator);
    }
    // For example, with allAnnotationsRecyclerView absent, the message names
    // R.id.allAnnotationsRecyclerView, and emptyStateIndicator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
