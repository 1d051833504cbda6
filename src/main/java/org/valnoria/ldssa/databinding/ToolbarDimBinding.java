/*
 * Declares the data-binding class for toolbar_dim with two bound views, the dropArrow image and
 * the mainToolbar, and leaves the binding logic to a concrete subclass. Each inflate and bind
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. That overload hands R.layout.toolbar_dim to ViewDataBinding
 * to create the concrete binding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public abstract class ToolbarDimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropArrow;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Called by the subclass with the views it located. _localFieldCount is passed on to
   * ViewDataBinding, which uses it to size its observable-field tracking.
   */
  protected ToolbarDimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropArrow, Toolbar mainToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropArrow = dropArrow;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public static ToolbarDimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDimBinding>inflateInternal(inflater, R.layout.toolbar_dim, parent, attachToParent, component);
  }

  @NonNull
  public static ToolbarDimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDimBinding>inflateInternal(inflater, R.layout.toolbar_dim, null, false, component);
  }

  @NonNull
  public static ToolbarDimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDimBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id through the
    // data-binding mapper; the result is then cast to this type.
    return (ToolbarDimBinding)bind(component, view, R.layout.toolbar_dim);
  }
}
