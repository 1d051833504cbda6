/*
 * Declares the data-binding holder for the topic directory layout: typed fields for its filter
 * input and recycler view, a bindable view model slot, and static factories. Overloads without a
 * component fill in DataBindingUtil's default component. They pass it on to ViewDataBinding's
 * helpers for R.layout.fragment_content_topic_directory, which produce the concrete subclass.
 * Storing the model is left to that subclass.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryViewModel;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class FragmentContentTopicDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ListFilterEditText topicListFilterEditText;

  @NonNull
  public final AutoFitRecyclerView topicRecyclerView;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as stored, so it is null
   * until a model is set.
   */
  @Bindable
  protected ContentTopicDirectoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentContentTopicDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListFilterEditText topicListFilterEditText,
      AutoFitRecyclerView topicRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicListFilterEditText = topicListFilterEditText;
    this.topicRecyclerView = topicRecyclerView;
  }

  public abstract void setViewModel(@Nullable ContentTopicDirectoryViewModel viewModel);

  @Nullable
  public ContentTopicDirectoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a holder for this one layout,
    // whatever root the caller passes.
    return ViewDataBinding.<FragmentContentTopicDirectoryBinding>inflateInternal(inflater, R.layout.fragment_content_topic_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no root and no attachment.
    return ViewDataBinding.<FragmentContentTopicDirectoryBinding>inflateInternal(inflater, R.layout.fragment_content_topic_directory, null, false, component);
  }

  public static FragmentContentTopicDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentTopicDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from R.layout.fragment_content_topic_directory, the id
    // passed to the ViewDataBinding helper.
    return (FragmentContentTopicDirectoryBinding)bind(component, view, R.layout.fragment_content_topic_directory);
  }
}
