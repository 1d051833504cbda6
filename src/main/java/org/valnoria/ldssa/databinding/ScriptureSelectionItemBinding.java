/*
 * Declares the typed binding for the scripture_selection_item layout: a cover ImageView, a
 * FrameLayout container and a count TextView. It also declares three data variables, for a
 * ScripturesSearchViewModel, a SelectableItem and a ScriptureSelectionItem. The setters are
 * abstract and ScriptureSelectionItemBindingImpl implements them, updating the views from these
 * fields; the getters just return the fields. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout. When no component is given,
 * DataBindingUtil's default component is used.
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
import org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem;
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel;

public abstract class ScriptureSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverArtImageView;

  @NonNull
  public final FrameLayout scriptureCollectionItemLayout;

  @NonNull
  public final TextView scriptureSelectionItemCount;

  /**
   * Bindable fields assigned by the subclass setters. They are protected so
   * ScriptureSelectionItemBindingImpl can write and read them.
   */
  @Bindable
  protected ScripturesSearchViewModel mViewModel;

  @Bindable
  protected SelectableItem mScriptureSelectableItem;

  @Bindable
  protected ScriptureSelectionItem mScriptureSelectionItem;

  /**
   * _localFieldCount is the number of observed fields the base tracks;
   * ScriptureSelectionItemBindingImpl passes 0.
   */
  protected ScriptureSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView coverArtImageView,
      @NonNull FrameLayout scriptureCollectionItemLayout,
      @NonNull TextView scriptureSelectionItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverArtImageView = coverArtImageView;
    this.scriptureCollectionItemLayout = scriptureCollectionItemLayout;
    this.scriptureSelectionItemCount = scriptureSelectionItemCount;
  }

  public abstract void setViewModel(@Nullable ScripturesSearchViewModel viewModel);

  @Nullable
  public ScripturesSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setScriptureSelectableItem(@Nullable SelectableItem scriptureSelectableItem);

  @Nullable
  public SelectableItem getScriptureSelectableItem() {
    return mScriptureSelectableItem;
  }

  public abstract void setScriptureSelectionItem(
      @Nullable ScriptureSelectionItem scriptureSelectionItem);

  @Nullable
  public ScriptureSelectionItem getScriptureSelectionItem() {
    return mScriptureSelectionItem;
  }

  @NonNull
  public static ScriptureSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with DataBindingUtil's default component, inflating
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScriptureSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScriptureSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag create the item detached. Callers that need layout
    // params from a parent use the four-argument overload.
    return ViewDataBinding.<ScriptureSelectionItemBinding>inflateInternal(inflater, R.layout.scripture_selection_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScriptureSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScriptureSelectionItemBinding>inflateInternal(inflater, R.layout.scripture_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScriptureSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScriptureSelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding to bind the view as this layout. The cast fails with ClassCastException
    // if the result is some other binding type.
    return (ScriptureSelectionItemBinding)bind(component, view, R.layout.scripture_selection_item);
  }
}
