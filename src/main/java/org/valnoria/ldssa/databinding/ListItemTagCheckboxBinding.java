/*
 * Maps the views of the tag checkbox row: the checkbox, the tag name and the count. Static
 * factories either inflate list_item_tag_checkbox or wrap a view already built from it. The
 * overloads without a component fetch the default component from DataBindingUtil and delegate to
 * the deprecated forms, which call ViewDataBinding with the layout id.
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
 * One tag row of the tag selection list: a checkbox, the tag name and its count. The layout
 * declares no variables; the subclass only maps the views.
 */
public abstract class ListItemTagCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final CheckBox tagCheckBox;

  @NonNull
  public final TextView tagCountTextView;

  @NonNull
  public final TextView tagNameTextView;

  /**
   * Only a subclass can construct this; it passes the views it found in the layout. The binding
   * component, root and local field count go unchanged to ViewDataBinding.
   */
  protected ListItemTagCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout2,
      CheckBox tagCheckBox,
      TextView tagCountTextView,
      TextView tagNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.tagCheckBox = tagCheckBox;
    this.tagCountTextView = tagCountTextView;
    this.tagNameTextView = tagNameTextView;
  }

  /**
   * Giving root lets the inflater derive layout params from the parent. A list adapter usually
   * passes false for attachToRoot and attaches the row itself.
   */
  @NonNull
  public static ListItemTagCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTagCheckboxBinding>inflateInternal(inflater, R.layout.list_item_tag_checkbox, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so no parent contributes layout params.
   */
  @NonNull
  public static ListItemTagCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTagCheckboxBinding>inflateInternal(inflater, R.layout.list_item_tag_checkbox, null, false, component);
  }

  /**
   * Binds an existing view using the default component. The cast in the two-argument form assumes
   * the view came from list_item_tag_checkbox.
   */
  public static ListItemTagCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTagCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTagCheckboxBinding)bind(component, view, R.layout.list_item_tag_checkbox);
  }
}
