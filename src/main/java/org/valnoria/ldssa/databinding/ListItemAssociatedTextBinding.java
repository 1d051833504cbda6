/*
 * Declares the typed holder for the associated-text list item. It keeps three non-null TextView
 * references and bindable associated-text and view-model values with getters, and leaves the
 * setters to a subclass. The inflate and bind overloads all reach ViewDataBinding with the fixed
 * layout resource, falling back to DataBindingUtil's default component.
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
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel;

public abstract class ListItemAssociatedTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView referenceTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until a setter runs; getAssociatedText returns it unchanged.
   */
  @Bindable
  protected AssociatedText mAssociatedText;

  @Bindable
  protected SideBarRelatedContentViewModel mViewModel;

  /**
   * The three views arrive in alphabetical name order (reference, subtitle, title), and the
   * subclass must cast its slots in that same order.
   */
  protected ListItemAssociatedTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView referenceTextView, TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referenceTextView = referenceTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setAssociatedText(@Nullable AssociatedText associatedText);

  @Nullable
  public AssociatedText getAssociatedText() {
    return mAssociatedText;
  }

  public abstract void setViewModel(@Nullable SideBarRelatedContentViewModel viewModel);

  @Nullable
  public SideBarRelatedContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ListItemAssociatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedTextBinding>inflateInternal(inflater, R.layout.list_item_associated_text, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must place the root view itself.
   */
  @NonNull
  public static ListItemAssociatedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedTextBinding>inflateInternal(inflater, R.layout.list_item_associated_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating another.
   */
  public static ListItemAssociatedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAssociatedTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ListItemAssociatedTextBinding)bind(component, view, R.layout.list_item_associated_text);
  }
}
