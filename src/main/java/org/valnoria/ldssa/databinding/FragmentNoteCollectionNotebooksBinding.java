/*
 * View-binding holder for the notebooks list. inflate builds
 * R.layout.fragment_note_collection_notebooks, and bind looks up the empty-state indicator, filter
 * input, recycler view and loading view by id. The private constructor stores them along with the
 * SwipeRefreshLayout root. The root also fills the swipeRefreshLayout field, so getRoot and that
 * field return the same object. A missing child ends bind with an exception that names its id.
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

public final class FragmentNoteCollectionNotebooksBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ListFilterEditText notebooksListFilterEditText;

  @NonNull
  public final RecyclerView notebooksRecyclerView;

  @NonNull
  public final LoadingView notesLoadingView;

  /**
   * Not a separate child: bind fills it with the root view, the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNoteCollectionNotebooksBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ListFilterEditText notebooksListFilterEditText,
      @NonNull RecyclerView notebooksRecyclerView, @NonNull LoadingView notesLoadingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.notebooksListFilterEditText = notebooksListFilterEditText;
    this.notebooksRecyclerView = notebooksRecyclerView;
    this.notesLoadingView = notesLoadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteCollectionNotebooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteCollectionNotebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes LayoutInflater return this layout's root instead of the parent.
    // Attaching follows with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_collection_notebooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteCollectionNotebooksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still holding that view's
    // id; the views after it are not searched.
    missingId: {
      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.notebooksListFilterEditText;
      ListFilterEditText notebooksListFilterEditText = rootView.findViewById(id);
      if (notebooksListFilterEditText == null) {
        break missingId;
      }

      id = R.id.notebooksRecyclerView;
      RecyclerView notebooksRecyclerView = rootView.findViewById(id);
      if (notebooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.notesLoadingView;
      LoadingView notesLoadingView = rootView.findViewById(id);
      if (notesLoadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never the reported missing view; a root
      // of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNoteCollectionNotebooksBinding((SwipeRefreshLayout) rootView,
          emptyStateIndicator, notebooksListFilterEditText, notebooksRecyclerView,
          notesLoadingView, swipeRefreshLayout);
    }
    // For example, if notesLoadingView is absent, getResourceName turns R.id.notesLoadingView into
    // the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
