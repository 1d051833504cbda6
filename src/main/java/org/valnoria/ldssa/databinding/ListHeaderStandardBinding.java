/*
 * Declares the data-binding class for the list_header_standard layout. It holds the header
 * TextView, the RelativeLayout row and the bindable header string. Its static inflate and bind
 * methods that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding. The concrete
 * subclass implements setHeader and decides when the text reaches the view.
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

public abstract class ListHeaderStandardBinding extends ViewDataBinding {
  public final TextView listHeaderTextView;

  public final RelativeLayout listItemLayout;

  @Bindable
  protected String mHeader;

  protected ListHeaderStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ListHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListHeaderStandardBinding>inflateInternal(inflater, R.layout.list_header_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the row detached and without layout params from a
    // parent.
    return ViewDataBinding.<ListHeaderStandardBinding>inflateInternal(inflater, R.layout.list_header_standard, null, false, component);
  }

  @NonNull
  public static ListHeaderStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_header_standard, because bind looks up the
    // binding class by that layout id.
    return (ListHeaderStandardBinding)bind(component, view, R.layout.list_header_standard);
  }
}
