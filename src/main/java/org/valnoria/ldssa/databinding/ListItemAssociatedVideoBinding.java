/*
 * Declares the typed holder for the associated-video list item. It keeps five non-null view
 * references, among them a VideoControlsOverlay, plus bindable video and view-model values whose
 * setters a subclass must implement. The static inflate and bind overloads pass the fixed video
 * layout resource to ViewDataBinding, using DataBindingUtil's default component when the caller
 * gives none.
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
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo;
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel;

public abstract class ListItemAssociatedVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView referenceTextView;

  /**
   * Unlike the image items, this layout adds a VideoControlsOverlay, so the constructor takes a
   * fifth view.
   */
  @NonNull
  public final VideoControlsOverlay videoControls;

  /**
   * Null until setAssociatedVideo runs; the getter returns it as stored.
   */
  @Bindable
  protected AssociatedVideo mAssociatedVideo;

  @Bindable
  protected SideBarRelatedContentViewModel mViewModel;

  /**
   * Views arrive in alphabetical order by name (caption, image, info button, reference, video
   * controls) and are kept for the life of the binding. A subclass must cast its slots in this
   * order.
   */
  protected ListItemAssociatedVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionTextView, ImageView imageView, ImageView infoButton,
      TextView referenceTextView, VideoControlsOverlay videoControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTextView = captionTextView;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.referenceTextView = referenceTextView;
    this.videoControls = videoControls;
  }

  public abstract void setAssociatedVideo(@Nullable AssociatedVideo associatedVideo);

  @Nullable
  public AssociatedVideo getAssociatedVideo() {
    return mAssociatedVideo;
  }

  public abstract void setViewModel(@Nullable SideBarRelatedContentViewModel viewModel);

  @Nullable
  public SideBarRelatedContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only to
   * build layout parameters.
   */
  @NonNull
  public static ListItemAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedVideoBinding>inflateInternal(inflater, R.layout.list_item_associated_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static ListItemAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAssociatedVideoBinding>inflateInternal(inflater, R.layout.list_item_associated_video, null, false, component);
  }

  /**
   * Binds a view already inflated from the video layout instead of creating a new one.
   */
  public static ListItemAssociatedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAssociatedVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id has this type.
    return (ListItemAssociatedVideoBinding)bind(component, view, R.layout.list_item_associated_video);
  }
}
