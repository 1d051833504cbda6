/*
 * Base data-binding type for the topic directory layout. It exposes the empty-state indicator,
 * filter input and recycler view, and stores the TopicDirectoryViewModel the layout binds to. It
 * also offers static inflate and bind entry points. setViewModel is abstract, so the concrete
 * subclass owns change tracking and rebinding.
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
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class FragmentTopicDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ListFilterEditText topicListFilterEditText;

  @NonNull
  public final AutoFitRecyclerView topicRecyclerView;

  /**
   * Only the subclass setter writes this; it is null until setViewModel runs, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected TopicDirectoryViewModel mViewModel;

  /**
   * The subclass passes views already found in the layout, and _localFieldCount is the number of
   * observable slots it watches.
   */
  protected FragmentTopicDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyStateIndicator emptyStateIndicator,
      ListFilterEditText topicListFilterEditText, AutoFitRecyclerView topicRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateIndicator = emptyStateIndicator;
    this.topicListFilterEditText = topicListFilterEditText;
    this.topicRecyclerView = topicRecyclerView;
  }

  public abstract void setViewModel(@Nullable TopicDirectoryViewModel viewModel);

  @Nullable
  public TopicDirectoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicDirectoryBinding>inflateInternal(inflater, R.layout.fragment_topic_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentTopicDirectoryBinding>inflateInternal(inflater, R.layout.fragment_topic_directory, null, false, component);
  }

  public static FragmentTopicDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already tagged on the view or creates one for this layout id; the cast
    // relies on that id selecting this type.
    return (FragmentTopicDirectoryBinding)bind(component, view, R.layout.fragment_topic_directory);
  }
}
