/*
 * Declares the data-binding holder for a screen card in a grid: the card, a line view, an image, a
 * menu button and title and subtitle text, plus two bindable inputs, a ScreensViewModel and the
 * ScreenItem the card shows. The setters are abstract and left to a subclass, while the getters
 * only return the last stored value. Every inflate and bind overload resolves to the
 * grid_item_card_screen layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.repository.ScreenItem;
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel;

public abstract class GridItemCardScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final View currentScreenLineView;

  @NonNull
  public final ImageView screenImageView;

  @NonNull
  public final ImageButton screenMenuImageButton;

  @NonNull
  public final TextView screenSubTitleTextView;

  @NonNull
  public final TextView screenTitleTextView;

  /**
   * Read back by getViewModel; null until setViewModel is called.
   */
  @Bindable
  protected ScreensViewModel mViewModel;

  /**
   * The item this card shows; null until setScreenItem is called.
   */
  @Bindable
  protected ScreenItem mScreenItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the six views arrive already located and
   * are only stored.
   */
  protected GridItemCardScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewLayout, View currentScreenLineView, ImageView screenImageView,
      ImageButton screenMenuImageButton, TextView screenSubTitleTextView,
      TextView screenTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewLayout = cardViewLayout;
    this.currentScreenLineView = currentScreenLineView;
    this.screenImageView = screenImageView;
    this.screenMenuImageButton = screenMenuImageButton;
    this.screenSubTitleTextView = screenSubTitleTextView;
    this.screenTitleTextView = screenTitleTextView;
  }

  public abstract void setViewModel(@Nullable ScreensViewModel viewModel);

  @Nullable
  public ScreensViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setScreenItem(@Nullable ScreenItem screenItem);

  @Nullable
  public ScreenItem getScreenItem() {
    return mScreenItem;
  }

  @NonNull
  public static GridItemCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot set to true adds the inflated card to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridItemCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.grid_item_card_screen, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridItemCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached card with no parent layout params.
    return ViewDataBinding.<GridItemCardScreenBinding>inflateInternal(inflater, R.layout.grid_item_card_screen, null, false, component);
  }

  @NonNull
  public static GridItemCardScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GridItemCardScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from grid_item_card_screen; the cast assumes ViewDataBinding.bind
    // produced this holder type for that layout.
    return (GridItemCardScreenBinding)bind(component, view, R.layout.grid_item_card_screen);
  }
}
