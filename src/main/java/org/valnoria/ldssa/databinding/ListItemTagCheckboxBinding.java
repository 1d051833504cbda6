package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one tag row: a checkbox, a name and a count. It has the same shape as the
 * notebook checkbox row, and the references are stored unchecked.
 */
public final class ListItemTagCheckboxBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox tagCheckBox;

  public final TextView tagCountTextView;

  public final TextView tagNameTextView;

  public ListItemTagCheckboxBinding(ConstraintLayout rootView,
      CheckBox tagCheckBox, TextView tagCountTextView,
      TextView tagNameTextView) {
    this.rootView = rootView;
    this.tagCheckBox = tagCheckBox;
    this.tagCountTextView = tagCountTextView;
    this.tagNameTextView = tagNameTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
