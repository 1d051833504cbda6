/*
 * Declares the binding type for the navigation trail list row, exposing its single title text view
 * and no bindable variables. Instances come from the static inflate or bind methods. These pass
 * R.layout.list_item_navigation_trail to ViewDataBinding with either the default or a supplied
 * binding component, and a concrete subclass supplies the title view.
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

public abstract class ListItemNavigationTrailBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ListItemNavigationTrailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ListItemNavigationTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNavigationTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNavigationTrailBinding>inflateInternal(inflater, R.layout.list_item_navigation_trail, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNavigationTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNavigationTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ListItemNavigationTrailBinding>inflateInternal(inflater, R.layout.list_item_navigation_trail, null, false, component);
  }

  public static ListItemNavigationTrailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNavigationTrailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from the navigation trail layout and casts it
    // to this type.
    return (ListItemNavigationTrailBinding)bind(component, view, R.layout.list_item_navigation_trail);
  }
}
