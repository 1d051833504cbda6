/*
 * Declares the typed holder for the portrait associated-image item. It keeps four non-null view
 * references and two bindable values with getters, and leaves the setters abstract so a subclass
 * can also mark them for rebinding. The static inflate and bind overloads all reach
 * ViewDataBinding with the fixed portrait layout resource, and use DataBindingUtil's default
 * component when the caller gives none.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel;

public abstract class ListItemAssociatedImagePortraitBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView referenceTextView;

  /**
   * This field is written only through the subclass setter, which also flags the change. The
   * getter returns it as stored and may return null.
   */
  @Bindable
  protected AssociatedImage mAssociatedImage;

  @Bindable
  protected SideBarRelatedContentViewModel mViewModel;

  /**
   * Stores the views the subclass picks from its mapped array. The four view parameters are in
   * alphabetical order by name, and the subclass must cast its slots in that same order.
   */
  protected ListItemAssociatedImagePortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionTextView, ImageView imageView, ImageView infoButton,
      TextView referenceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTextView = captionTextView;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.referenceTextView = referenceTextView;
  }

  public abstract void setAssociatedImage(@Nullable AssociatedImage associatedImage);

  @Nullable
  public AssociatedImage getAssociatedImage() {
    return mAssociatedImage;
  }

  public abstract void setViewModel(@Nullable SideBarRelatedContentViewModel viewModel);

  @Nullable
  public SideBarRelatedContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. With attachToRoot true the inflated view is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ListItemAssociatedImagePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedImagePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedImagePortraitBinding>inflateInternal(inflater, R.layout.list_item_associated_image_portrait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ListItemAssociatedImagePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedImagePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedImagePortraitBinding>inflateInternal(inflater, R.layout.list_item_associated_image_portrait, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ListItemAssociatedImagePortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAssociatedImagePortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ListItemAssociatedImagePortraitBinding)bind(component, view, R.layout.list_item_associated_image_portrait);
  }
}
