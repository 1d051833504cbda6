/*
 * Declares the data binding for list_item_app_details_catalog. The row is a ConstraintLayout with
 * title, subtitle and force-version TextViews, bound to an AppDetailItem and an
 * AppDetailsViewModel. The getters return the stored fields, and the concrete subclass supplies
 * the setters, the rebinding and the row's click handling. The inflate and bind overloads without
 * a component use DataBindingUtil's default component and forward to deprecated overloads that
 * pass this layout id to ViewDataBinding.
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

public abstract class ListItemAppDetailsCatalogBinding extends ViewDataBinding {
  @NonNull
  public final TextView forceVersionTextView;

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

  protected ListItemAppDetailsCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forceVersionTextView, ConstraintLayout listItemLayout,
      TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forceVersionTextView = forceVersionTextView;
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
  public static ListItemAppDetailsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAppDetailsCatalogBinding>inflateInternal(inflater, R.layout.list_item_app_details_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAppDetailsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ListItemAppDetailsCatalogBinding>inflateInternal(inflater, R.layout.list_item_app_details_catalog, null, false, component);
  }

  @NonNull
  public static ListItemAppDetailsCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAppDetailsCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from list_item_app_details_catalog.
    return (ListItemAppDetailsCatalogBinding)bind(component, view, R.layout.list_item_app_details_catalog);
  }
}
