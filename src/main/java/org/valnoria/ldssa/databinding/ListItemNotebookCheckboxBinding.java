package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one notebook row: a checkbox, a name and a count. The constructor stores the
 * references as given and checks none for null.
 */
public final class ListItemNotebookCheckboxBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox notebookCheckBox;

  public final TextView notebookCountTextView;

  public final TextView notebookNameTextView;

  public ListItemNotebookCheckboxBinding(ConstraintLayout rootView,
      CheckBox notebookCheckBox, TextView notebookCountTextView,
      TextView notebookNameTextView) {
    this.rootView = rootView;
    this.notebookCheckBox = notebookCheckBox;
    this.notebookCountTextView = notebookCountTextView;
    this.notebookNameTextView = notebookNameTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
