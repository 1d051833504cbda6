/*
 * Holds the views of the study-section list row, whose root view is itself a LineItem, so the
 * binding exposes that one view both as its root and as lineItem. Each inflate overload ends in
 * bind, which is also the entry point for a view inflated elsewhere.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.list.LineItem;

public final class ListItemStudySectionBinding implements ViewBinding {
  @NonNull
  private final LineItem rootView;

  @NonNull
  public final LineItem lineItem;

  /**
   * When built through bind, both arguments are the same LineItem instance.
   */
  private ListItemStudySectionBinding(@NonNull LineItem rootView, @NonNull LineItem lineItem) {
    this.rootView = rootView;
    this.lineItem = lineItem;
  }

  @NonNull
  @Override
  public LineItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStudySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStudySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The view is added below only when attachToParent
    // is set, so it is attached at most once; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_study_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStudySectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is cast straight to LineItem, so a root of any other type throws
    // ClassCastException here.
    LineItem lineItem = (LineItem) rootView;

    return new ListItemStudySectionBinding((LineItem) rootView, lineItem);
  }
}
