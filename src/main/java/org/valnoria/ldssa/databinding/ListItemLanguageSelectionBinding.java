/*
 * Declares the data-binding type for the language selection list row. It holds the row's four
 * views and two bindable variables: a LanguageItem and the LanguageSelectionViewModel. Callers get
 * an instance through the static inflate or bind methods. These go through ViewDataBinding with
 * R.layout.list_item_language_selection and either the default or a supplied binding component. A
 * concrete subclass implements the abstract setters, and the getters return the stored fields as
 * they stand.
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
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel;
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem;

public abstract class ListItemLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView currentLanguageSelectedImageView;

  @NonNull
  public final TextView languageSubtitleTextView;

  @NonNull
  public final TextView languageTitleTextView;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Row data whose title and subtitle feed the two text views; null until assigned through
   * setLanguageItem.
   */
  @Bindable
  protected LanguageItem mLanguageItem;

  /**
   * Receiver for the row's click callbacks; the subclass reads it only when a click arrives, so it
   * can be set before or after the item.
   */
  @Bindable
  protected LanguageSelectionViewModel mViewModel;

  protected ListItemLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currentLanguageSelectedImageView, TextView languageSubtitleTextView,
      TextView languageTitleTextView, ImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLanguageSelectedImageView = currentLanguageSelectedImageView;
    this.languageSubtitleTextView = languageSubtitleTextView;
    this.languageTitleTextView = languageTitleTextView;
    this.menuIcon = menuIcon;
  }

  /**
   * The subclass stores the value in mLanguageItem, marks it dirty and requests a rebind, so the
   * text views change on the next binding pass rather than immediately.
   */
  public abstract void setLanguageItem(@Nullable LanguageItem languageItem);

  public abstract void setViewModel(@Nullable LanguageSelectionViewModel viewModel);

  @Nullable
  public LanguageSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LanguageItem getLanguageItem() {
    return mLanguageItem;
  }

  @NonNull
  public static ListItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root and returns the binding tied to the new
    // view; attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<ListItemLanguageSelectionBinding>inflateInternal(inflater, R.layout.list_item_language_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the root view itself.
    return ViewDataBinding.<ListItemLanguageSelectionBinding>inflateInternal(inflater, R.layout.list_item_language_selection, null, false, component);
  }

  public static ListItemLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_language_selection, casting the result to
    // this type.
    return (ListItemLanguageSelectionBinding)bind(component, view, R.layout.list_item_language_selection);
  }
}
