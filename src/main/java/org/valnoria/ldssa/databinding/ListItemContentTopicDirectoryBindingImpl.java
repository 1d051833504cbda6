/*
 * Renders a topic directory item into a single TextView as its name and count, formatted through a
 * string resource. setTopic stores the item, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2 and runs from the constructor. executeBindings takes and clears the
 * mask under a lock, and if either bit was set it formats the text and writes it.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.R;

public class ListItemContentTopicDirectoryBindingImpl extends ListItemContentTopicDirectoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views other than the root are mapped, so the bindings array has a single slot.
        sViewsWithIds = null;
    }

    public ListItemContentTopicDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one slot holds the root, which is itself the topic TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemContentTopicDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.listItemTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit ensures the first pass sets text even before a topic is
                // assigned.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the topic variable id. Any other id returns false.
        if (29 == variableId) {
            setTopic((org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem Topic) {
        // The topic is stored before the bit is set, so the scheduled pass formats the new topic.
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step, so a change made during the update is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicNameJavaLangStringListItemTopicAndroidStringTitleSpaceParenthesesNumber = null;
        java.lang.String topicName = null;
        // Defaults to 0 so the format call still has a number when the topic is null.
        long topicCount = 0;
        org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic, the name stays null and the count stays 0. The string is
                // still formatted with those values, not left blank.
                if (topic != null) {
                    // read topic.name
                    topicName = topic.getName();
                    // read topic.count
                    topicCount = topic.getCount();
                }


                // read @string/title_space_parentheses_number
                topicNameJavaLangStringListItemTopicAndroidStringTitleSpaceParenthesesNumber = listItemTopic.getResources().getString(R.string.title_space_parentheses_number, topicName, topicCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTopic, topicNameJavaLangStringListItemTopicAndroidStringTitleSpaceParenthesesNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
