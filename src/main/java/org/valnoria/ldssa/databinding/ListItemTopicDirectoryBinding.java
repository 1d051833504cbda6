/*
 * Declares the binding for a topic directory row: one TextView and the bound topic item whose name
 * and count fill it. setTopic is abstract so the concrete binding can flag the change and rebind,
 * while getTopic returns the stored field. Every inflate and bind overload ends in ViewDataBinding
 * with the list_item_topic_directory layout. DataBindingUtil's default component is used unless a
 * component is passed.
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
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem;

public abstract class ListItemTopicDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView listItemTopic;

  /**
   * The source of both the name and the count shown in listItemTopic.
   */
  @Bindable
  protected TopicDirectoryItem mTopic;

  protected ListItemTopicDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listItemTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemTopic = listItemTopic;
  }

  /**
   * The implementation stores the value in mTopic and schedules a rebind that reformats the row
   * text.
   */
  public abstract void setTopic(@Nullable TopicDirectoryItem topic);

  @Nullable
  public TopicDirectoryItem getTopic() {
    return mTopic;
  }

  @NonNull
  public static ListItemTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTopicDirectoryBinding>inflateInternal(inflater, R.layout.list_item_topic_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ListItemTopicDirectoryBinding>inflateInternal(inflater, R.layout.list_item_topic_directory, null, false, component);
  }

  public static ListItemTopicDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTopicDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from list_item_topic_directory; the cast assumes
    // that layout.
    return (ListItemTopicDirectoryBinding)bind(component, view, R.layout.list_item_topic_directory);
  }
}
