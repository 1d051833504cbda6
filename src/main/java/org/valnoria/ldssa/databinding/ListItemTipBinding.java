/*
 * Declares the binding for one tip row: the tip name TextView plus two bound values, the tip item
 * and the list view model that the concrete binding calls on a click. The setters are abstract so
 * the implementation can record which value changed and request a rebind; the getters return the
 * stored fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the list_item_tip layout. When no component is given,
 * DataBindingUtil's default component is used.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.tips.tip.TipListItem;
import org.valnoria.ldssa.ux.tips.lists.TipListViewModel;

public abstract class ListItemTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipNameTextView;

  /**
   * The tip passed to the view model when the row is clicked.
   */
  @Bindable
  protected TipListItem mTipListItem;

  /**
   * Receives the click; with no view model set, clicks do nothing.
   */
  @Bindable
  protected TipListViewModel mViewModel;

  protected ListItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipNameTextView = tipNameTextView;
  }

  /**
   * The implementation stores the value in mTipListItem and schedules a rebind. The click handler
   * reads the field at click time, so the latest value is always used.
   */
  public abstract void setTipListItem(@Nullable TipListItem tipListItem);

  @Nullable
  public TipListItem getTipListItem() {
    return mTipListItem;
  }

  public abstract void setViewModel(@Nullable TipListViewModel viewModel);

  @Nullable
  public TipListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTipBinding>inflateInternal(inflater, R.layout.list_item_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ListItemTipBinding>inflateInternal(inflater, R.layout.list_item_tip, null, false, component);
  }

  public static ListItemTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from list_item_tip. The cast assumes the
    // view really came from that layout.
    return (ListItemTipBinding)bind(component, view, R.layout.list_item_tip);
  }
}
