/*
 * Wraps the search_magazine_selection_viewholder layout, whose root view is itself a RecyclerView,
 * so getRoot and magazineSelectionRecyclerView return the same object. Both inflate overloads end
 * in bind, which can also be handed a view that was inflated elsewhere.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SearchMagazineSelectionViewholderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView magazineSelectionRecyclerView;

  private SearchMagazineSelectionViewholderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView magazineSelectionRecyclerView) {
    this.rootView = rootView;
    this.magazineSelectionRecyclerView = magazineSelectionRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMagazineSelectionViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMagazineSelectionViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that parent only supplies layout
    // params; the view is added explicitly afterwards, and passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_magazine_selection_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMagazineSelectionViewholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view this binding keeps, so the same reference fills both fields; a
    // root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView magazineSelectionRecyclerView = (RecyclerView) rootView;

    return new SearchMagazineSelectionViewholderBinding((RecyclerView) rootView,
        magazineSelectionRecyclerView);
  }
}
