/*
 * Maps the views of the notebook checkbox row and offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Each overload without a component argument
 * fetches the default component from DataBindingUtil and forwards to its deprecated twin. That
 * twin hands the list_item_notebook_checkbox id to ViewDataBinding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

/**
 * One notebook row of the notebook selection list: a checkbox, the notebook name and its count. The layout
 * declares no variables; the subclass only maps the views.
 */
public abstract class ListItemNotebookCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final CheckBox notebookCheckBox;

  @NonNull
  public final TextView notebookCountTextView;

  @NonNull
  public final TextView notebookNameTextView;

  /**
   * Protected, so instances come from a subclass that supplies the four views already found in the
   * layout. The first three arguments go unchanged to ViewDataBinding.
   */
  protected ListItemNotebookCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout2,
      CheckBox notebookCheckBox,
      TextView notebookCountTextView,
      TextView notebookNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.notebookCheckBox = notebookCheckBox;
    this.notebookCountTextView = notebookCountTextView;
    this.notebookNameTextView = notebookNameTextView;
  }

  /**
   * A non-null root lets the inflater build layout params from the parent. Pass attachToRoot false
   * when a list adapter adds the row itself.
   */
  @NonNull
  public static ListItemNotebookCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotebookCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotebookCheckboxBinding>inflateInternal(inflater, R.layout.list_item_notebook_checkbox, root, attachToRoot, component);
  }

  /**
   * Forwards null as root and false for attachToRoot, so no parent supplies layout params for the
   * inflated row.
   */
  @NonNull
  public static ListItemNotebookCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotebookCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotebookCheckboxBinding>inflateInternal(inflater, R.layout.list_item_notebook_checkbox, null, false, component);
  }

  /**
   * Wraps an existing view with the default component. The cast in the two-argument form relies on
   * the view having come from list_item_notebook_checkbox.
   */
  public static ListItemNotebookCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotebookCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotebookCheckboxBinding)bind(component, view, R.layout.list_item_notebook_checkbox);
  }
}
