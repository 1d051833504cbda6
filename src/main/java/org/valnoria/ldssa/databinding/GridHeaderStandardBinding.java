/*
 * Declares the data-binding holder for the grid header layout: a header text view, its enclosing
 * RelativeLayout and a bindable header string. A subclass supplies setHeader, which stores the
 * string and schedules the view update, while getHeader only reads the stored value. Every static
 * inflate and bind overload passes the grid_header_standard layout to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public abstract class GridHeaderStandardBinding extends ViewDataBinding {
  @NonNull
  public final TextView listHeaderTextView;

  @NonNull
  public final RelativeLayout listItemLayout;

  /**
   * Written only by the subclass's setHeader; getHeader returns it as last set, which may be null.
   */
  @Bindable
  protected String mHeader;

  protected GridHeaderStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listHeaderTextView, RelativeLayout listItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeaderTextView = listHeaderTextView;
    this.listItemLayout = listItemLayout;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static GridHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.grid_header_standard, root, attachToRoot, component);
  }

  @NonNull
  public static GridHeaderStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the result is a detached root with no parent
    // layout params.
    return ViewDataBinding.<GridHeaderStandardBinding>inflateInternal(inflater, R.layout.grid_header_standard, null, false, component);
  }

  @NonNull
  public static GridHeaderStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridHeaderStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving grid_header_standard to this holder type,
    // so the view must be that layout's root.
    return (GridHeaderStandardBinding)bind(component, view, R.layout.grid_header_standard);
  }
}
