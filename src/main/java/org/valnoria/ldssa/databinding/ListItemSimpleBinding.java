/*
 * Binding for list_item_simple, whose only view is the root TextView. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout, and every bind overload ends in the base
 * bind. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

/**
 * One row of a plain text list: its root is the TextView. The layout declares no variables; the
 * subclass only maps the view.
 */
public abstract class ListItemSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView listItemSimpleTextView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout;
   * ListItemSimpleBindingImpl passes 0.
   */
  protected ListItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listItemSimpleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemSimpleTextView = listItemSimpleTextView;
  }

  @NonNull
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSimpleBinding>inflateInternal(inflater, R.layout.list_item_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attach is false, so the root of the returned binding is the TextView
    // itself and the caller adds it to a container later.
    return ViewDataBinding.<ListItemSimpleBinding>inflateInternal(inflater, R.layout.list_item_simple, null, false, component);
  }

  public static ListItemSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from list_item_simple; the layout id tells the base bind
    // which binding to create.
    return (ListItemSimpleBinding)bind(component, view, R.layout.list_item_simple);
  }
}
