/*
 * Declares the data-bound view for the search_sort_scriptures layout: one TextView that shows the
 * scripture sort, plus the ScripturesSearchViewModel it is bound to. Every inflate and bind
 * overload ends in ViewDataBinding with this layout id, and DataBindingUtil's default component is
 * used when the caller has none. The concrete subclass supplies setViewModel and the logic that
 * refreshes the text.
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
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel;

public abstract class SearchSortScripturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchSortDropdown;

  @Bindable
  protected ScripturesSearchViewModel mViewModel;

  protected SearchSortScripturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchSortDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchSortDropdown = searchSortDropdown;
  }

  public abstract void setViewModel(@Nullable ScripturesSearchViewModel viewModel);

  @Nullable
  public ScripturesSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchSortScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this overload and the component-taking one
    // behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSortScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSortScripturesBinding>inflateInternal(inflater, R.layout.search_sort_scriptures, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSortScripturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSortScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view without a parent or attaching, so the caller decides where it goes.
    return ViewDataBinding.<SearchSortScripturesBinding>inflateInternal(inflater, R.layout.search_sort_scriptures, null, false, component);
  }

  @NonNull
  public static SearchSortScripturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSortScripturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding registered for this layout id on an existing view and casts it to this
    // type.
    return (SearchSortScripturesBinding)bind(component, view, R.layout.search_sort_scriptures);
  }
}
