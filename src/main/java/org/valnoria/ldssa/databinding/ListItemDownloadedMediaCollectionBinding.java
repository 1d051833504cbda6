/*
 * Declares the binding for a downloaded media collection row. The row has a delete button, detail
 * and title text, a type icon and the row's RelativeLayout, plus bindable view-model and
 * collection variables. The setters are abstract and are supplied by the implementing subclass.
 * The getters return the protected fields that those setters fill. Each static factory goes
 * through ViewDataBinding.inflateInternal or bind with this row's layout resource, and uses
 * DataBindingUtil's default component unless one is passed.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollection;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel;

public abstract class ListItemDownloadedMediaCollectionBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and stay fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageButton deleteIcon;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Protected so the subclass setter can store it; getViewModel only reads it.
   */
  @Bindable
  protected DownloadedMediaViewModel mViewModel;

  /**
   * Protected for the same reason; getDownloadedMediaCollection returns it unchanged.
   */
  @Bindable
  protected DownloadedMediaCollection mDownloadedMediaCollection;

  /**
   * The caller passes the row's views in the order declared here, and each one becomes a public
   * final field.
   */
  protected ListItemDownloadedMediaCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton deleteIcon, TextView detailTextView,
      RelativeLayout listItemLayout, TextView titleTextView, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.detailTextView = detailTextView;
    this.listItemLayout = listItemLayout;
    this.titleTextView = titleTextView;
    this.typeIcon = typeIcon;
  }

  /**
   * The subclass provides the setter that stores the view model and updates the row.
   */
  public abstract void setViewModel(@Nullable DownloadedMediaViewModel viewModel);

  @Nullable
  public DownloadedMediaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass provides the setter that stores the collection and updates the row.
   */
  public abstract void setDownloadedMediaCollection(
      @Nullable DownloadedMediaCollection downloadedMediaCollection);

  @Nullable
  public DownloadedMediaCollection getDownloadedMediaCollection() {
    return mDownloadedMediaCollection;
  }

  @NonNull
  public static ListItemDownloadedMediaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the row to root, which must then
    // be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDownloadedMediaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit component is passed through to inflateInternal along with this row's layout
    // resource.
    return (ListItemDownloadedMediaCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_downloaded_media_collection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemDownloadedMediaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDownloadedMediaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and leaves the row unattached.
    return (ListItemDownloadedMediaCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_downloaded_media_collection, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemDownloadedMediaCollectionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDownloadedMediaCollectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout resource id goes with the view so that bind works on this row's layout.
    return (ListItemDownloadedMediaCollectionBinding)bind(bindingComponent, view, R.layout.list_item_downloaded_media_collection);
  }
}
