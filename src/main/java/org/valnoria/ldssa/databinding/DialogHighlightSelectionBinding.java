/*
 * Wraps the dialog_highlight_selection layout, whose root is itself the RecyclerView, so the root
 * and chooseHighlightRecyclerView are one object. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind a view inflated elsewhere. Both paths end in bind, which casts
 * the root and builds the holder.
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

public final class DialogHighlightSelectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView chooseHighlightRecyclerView;

  private DialogHighlightSelectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView chooseHighlightRecyclerView) {
    this.rootView = rootView;
    this.chooseHighlightRecyclerView = chooseHighlightRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHighlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can resolve layout params against it. Attaching
    // happens separately below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_highlight_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHighlightSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root isn't a RecyclerView. No child lookup
    // happens, so there is no missing-id path.
    RecyclerView chooseHighlightRecyclerView = (RecyclerView) rootView;

    return new DialogHighlightSelectionBinding((RecyclerView) rootView, chooseHighlightRecyclerView);
  }
}
