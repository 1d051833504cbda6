/*
 * Gives typed access to the views of the note-collection tags layout, so callers skip repeated
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * each required child by id and builds the holder only when every one is present. The root itself
 * serves as the swipe-refresh view, so getRoot and swipeRefreshLayout return the same object.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.LoadingView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class FragmentNoteCollectionTagsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ListFilterEditText tagsListFilterEditText;

  @NonNull
  public final LoadingView tagsLoadingView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  private FragmentNoteCollectionTagsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ListFilterEditText tagsListFilterEditText, @NonNull LoadingView tagsLoadingView,
      @NonNull RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsListFilterEditText = tagsListFilterEditText;
    this.tagsLoadingView = tagsLoadingView;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteCollectionTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteCollectionTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; the attach is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_note_collection_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteCollectionTagsBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so when one returns null and control breaks out of the
    // labeled block, the exception names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a SwipeRefreshLayout fails
      // with ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tagsListFilterEditText;
      ListFilterEditText tagsListFilterEditText = rootView.findViewById(id);
      if (tagsListFilterEditText == null) {
        break missingId;
      }

      id = R.id.tagsLoadingView;
      LoadingView tagsLoadingView = rootView.findViewById(id);
      if (tagsLoadingView == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNoteCollectionTagsBinding((SwipeRefreshLayout) rootView,
          emptyStateIndicator, swipeRefreshLayout, tagsListFilterEditText, tagsLoadingView,
          tagsRecyclerView);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
