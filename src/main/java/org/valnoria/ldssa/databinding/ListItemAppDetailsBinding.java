/*
 * Declares the data binding for list_item_app_details. It exposes a ConstraintLayout row with
 * title and subtitle TextViews, plus two bindable variables: an AppDetailItem and the
 * AppDetailsViewModel. The getters return the stored fields, while the concrete subclass
 * implements the setters and the rebinding. The inflate and bind overloads without a component
 * supply DataBindingUtil's default component and forward to deprecated overloads, which pass the
 * list_item_app_details layout id to ViewDataBinding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel;

public abstract class ListItemAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listItemLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected AppDetailsViewModel.AppDetailItem mListItem;

  @Bindable
  protected AppDetailsViewModel mViewModel;

  protected ListItemAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout listItemLayout, TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemLayout = listItemLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setListItem(@Nullable AppDetailsViewModel.AppDetailItem listItem);

  @Nullable
  public AppDetailsViewModel.AppDetailItem getListItem() {
    return mListItem;
  }

  public abstract void setViewModel(@Nullable AppDetailsViewModel viewModel);

  @Nullable
  public AppDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAppDetailsBinding>inflateInternal(inflater, R.layout.list_item_app_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is created detached and without parent layout params.
    return ViewDataBinding.<ListItemAppDetailsBinding>inflateInternal(inflater, R.layout.list_item_app_details, null, false, component);
  }

  @NonNull
  public static ListItemAppDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from list_item_app_details.
    return (ListItemAppDetailsBinding)bind(component, view, R.layout.list_item_app_details);
  }
}
