/*
 * Wraps the scripture_selection_viewholder layout, whose root is itself a RecyclerView, so bind
 * needs no child lookups.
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

public final class ScriptureSelectionViewholderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView scriptureSelectionRecyclerView;

  private ScriptureSelectionViewholderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView scriptureSelectionRecyclerView) {
    this.rootView = rootView;
    this.scriptureSelectionRecyclerView = scriptureSelectionRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptureSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptureSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the inflater returns the RecyclerView itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.scripture_selection_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptureSelectionViewholderBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException naming the argument before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so both fields refer to the same RecyclerView. A root of
    // another type fails the cast with ClassCastException.
    RecyclerView scriptureSelectionRecyclerView = (RecyclerView) rootView;

    return new ScriptureSelectionViewholderBinding((RecyclerView) rootView,
        scriptureSelectionRecyclerView);
  }
}
