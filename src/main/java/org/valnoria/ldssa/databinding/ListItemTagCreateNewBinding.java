/*
 * Maps the views of the row offered for creating a new tag and provides inflate and bind factories
 * for list_item_tag_create_new. The factories come in pairs: the form without a component looks up
 * the default component from DataBindingUtil and delegates to the deprecated form, which passes
 * the layout id to ViewDataBinding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

/**
 * The row that creates a new tag: an icon and a label. The layout
 * declares no variables; the subclass only maps the views.
 */
public abstract class ListItemTagCreateNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final ImageView listItemImageView;

  @NonNull
  public final TextView listItemTextView;

  /**
   * Protected so that only a subclass, holding the views found in the layout, can build the
   * binding. The first three arguments are forwarded to ViewDataBinding.
   */
  protected ListItemTagCreateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout3,
      ImageView listItemImageView,
      TextView listItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout3 = linearLayout3;
    this.listItemImageView = listItemImageView;
    this.listItemTextView = listItemTextView;
  }

  /**
   * The root argument lets the inflater create layout params suited to the parent, even when
   * attachToRoot is false.
   */
  @NonNull
  public static ListItemTagCreateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagCreateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTagCreateNewBinding>inflateInternal(inflater, R.layout.list_item_tag_create_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the row gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ListItemTagCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTagCreateNewBinding>inflateInternal(inflater, R.layout.list_item_tag_create_new, null, false, component);
  }

  /**
   * Reuses an already inflated view with the default component. The cast in the two-argument form
   * requires that the view was built from list_item_tag_create_new.
   */
  public static ListItemTagCreateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTagCreateNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTagCreateNewBinding)bind(component, view, R.layout.list_item_tag_create_new);
  }
}
