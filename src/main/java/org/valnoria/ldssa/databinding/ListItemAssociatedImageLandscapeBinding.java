/*
 * Declares the data binding for list_item_associated_image_landscape. It exposes caption and
 * reference TextViews, the image, an info-button ImageView, and two bindable variables: an
 * AssociatedImage and a SideBarRelatedContentViewModel. The getters return the stored fields, and
 * a concrete subclass supplies the setters. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that pass the layout id
 * to ViewDataBinding.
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

public abstract class ListItemAssociatedImageLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView referenceTextView;

  @Bindable
  protected AssociatedImage mAssociatedImage;

  @Bindable
  protected SideBarRelatedContentViewModel mViewModel;

  protected ListItemAssociatedImageLandscapeBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static ListItemAssociatedImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so with true the row is added to root during inflation.
    return ViewDataBinding.<ListItemAssociatedImageLandscapeBinding>inflateInternal(inflater, R.layout.list_item_associated_image_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAssociatedImageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ListItemAssociatedImageLandscapeBinding>inflateInternal(inflater, R.layout.list_item_associated_image_landscape, null, false, component);
  }

  @NonNull
  public static ListItemAssociatedImageLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedImageLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (ListItemAssociatedImageLandscapeBinding)bind(component, view, R.layout.list_item_associated_image_landscape);
  }
}
