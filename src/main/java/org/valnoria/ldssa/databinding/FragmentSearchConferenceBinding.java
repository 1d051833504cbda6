/*
 * Binds the conference search layout: two recycler views, an empty-state indicator and a header
 * reference. inflate creates the layout and passes its root to bind. bind resolves the children by
 * id in order and stops at the first absent one with a NullPointerException naming it.
 * searchHeaderLayout is not looked up; it is the root ConstraintLayout itself, so it and getRoot
 * refer to the same view.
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

public final class FragmentSearchConferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conferenceSpeakerRecyclerView;

  @NonNull
  public final EmptyStateIndicator searchEmptyStateIndicator;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout searchHeaderLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private FragmentSearchConferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conferenceSpeakerRecyclerView,
      @NonNull EmptyStateIndicator searchEmptyStateIndicator,
      @NonNull ConstraintLayout searchHeaderLayout, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.conferenceSpeakerRecyclerView = conferenceSpeakerRecyclerView;
    this.searchEmptyStateIndicator = searchEmptyStateIndicator;
    this.searchHeaderLayout = searchHeaderLayout;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchConferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and id is overwritten before each one, so at a
      // break it still holds the id whose lookup came back null.
      id = R.id.conferenceSpeakerRecyclerView;
      RecyclerView conferenceSpeakerRecyclerView = rootView.findViewById(id);
      if (conferenceSpeakerRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEmptyStateIndicator;
      EmptyStateIndicator searchEmptyStateIndicator = rootView.findViewById(id);
      if (searchEmptyStateIndicator == null) {
        break missingId;
      }

      // Cast rather than looked up: a root of another type throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout searchHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new FragmentSearchConferenceBinding((ConstraintLayout) rootView,
          conferenceSpeakerRecyclerView, searchEmptyStateIndicator, searchHeaderLayout,
          searchRecyclerView);
    }
    // Runs only when a lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
