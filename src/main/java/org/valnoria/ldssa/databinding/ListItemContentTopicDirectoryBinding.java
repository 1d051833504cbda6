/*
 * Declares the binding for a topic directory row: one TextView plus a bindable topic item. The
 * topic setter is abstract and is supplied by the implementing subclass, which turns the topic
 * into the row text. Every static factory goes through ViewDataBinding.inflateInternal or bind
 * with this row's layout resource. Overloads that take no component pass DataBindingUtil's default
 * one.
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
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem;

public abstract class ListItemContentTopicDirectoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView listItemTopic;

    /**
     * Protected so the subclass setter can store the topic; getTopic only reads it back.
     */
    @Bindable
    protected ContentTopicDirectoryItem mTopic;

    protected ListItemContentTopicDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView listItemTopic
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.listItemTopic = listItemTopic;
    }
    /**
     * The implementation stores the topic, marks it dirty and schedules a rebind of the text.
     */
    public abstract void setTopic(@Nullable ContentTopicDirectoryItem topic);

    @Nullable
    public ContentTopicDirectoryItem getTopic() {
        return mTopic;
    }
    @NonNull
    public static ListItemContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root, which must then be a real
        // container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemContentTopicDirectoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_content_topic_directory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemContentTopicDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the row unattached.
        return (ListItemContentTopicDirectoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_content_topic_directory, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemContentTopicDirectoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemContentTopicDirectoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ListItemContentTopicDirectoryBinding)bind(bindingComponent, view, R.layout.list_item_content_topic_directory);
    }
}
