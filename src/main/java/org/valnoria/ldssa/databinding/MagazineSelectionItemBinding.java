/*
 * Declares the binding for a magazine choice tile: the cover image, the count text and the frame
 * around them, plus three bound values. mMagazineSelectionItem supplies the selected state,
 * mMagazineFilter supplies the title and the count, and mViewModel is held alongside them. The
 * setters are abstract so the concrete binding decides which changes trigger a rebind. All static
 * inflate and bind overloads go through ViewDataBinding with the magazine_selection_item layout,
 * using DataBindingUtil's default component when none is passed.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.SelectableItem;
import org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem;
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchViewModel;

public abstract class MagazineSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverArtImageView;

  @NonNull
  public final TextView magazineSelectionItemCount;

  /**
   * The frame's background shows the selection state: the concrete binding sets it to a border
   * drawable or clears it.
   */
  @NonNull
  public final FrameLayout scriptureCollectionItemLayout;

  /**
   * Selection state for this tile, read through getSelected.
   */
  @Bindable
  protected SelectableItem mMagazineSelectionItem;

  /**
   * Provides the title used as the cover description and the count text.
   */
  @Bindable
  protected MagazineSelectionItem mMagazineFilter;

  @Bindable
  protected MagazinesSearchViewModel mViewModel;

  protected MagazineSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverArtImageView, TextView magazineSelectionItemCount,
      FrameLayout scriptureCollectionItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverArtImageView = coverArtImageView;
    this.magazineSelectionItemCount = magazineSelectionItemCount;
    this.scriptureCollectionItemLayout = scriptureCollectionItemLayout;
  }

  /**
   * The implementation flags the change so that the frame background is recomputed.
   */
  public abstract void setMagazineSelectionItem(@Nullable SelectableItem magazineSelectionItem);

  @Nullable
  public SelectableItem getMagazineSelectionItem() {
    return mMagazineSelectionItem;
  }

  /**
   * The implementation flags the change so that the count text and cover description are
   * recomputed.
   */
  public abstract void setMagazineFilter(@Nullable MagazineSelectionItem magazineFilter);

  @Nullable
  public MagazineSelectionItem getMagazineFilter() {
    return mMagazineFilter;
  }

  public abstract void setViewModel(@Nullable MagazinesSearchViewModel viewModel);

  @Nullable
  public MagazinesSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagazineSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagazineSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MagazineSelectionItemBinding>inflateInternal(inflater, R.layout.magazine_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static MagazineSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagazineSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<MagazineSelectionItemBinding>inflateInternal(inflater, R.layout.magazine_selection_item, null, false, component);
  }

  public static MagazineSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MagazineSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from magazine_selection_item; the cast assumes that
    // layout.
    return (MagazineSelectionItemBinding)bind(component, view, R.layout.magazine_selection_item);
  }
}
