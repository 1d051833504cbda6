/*
 * Fills a topic directory row with the topic's name and count, formatted through the
 * title_space_parentheses_number string resource. setTopic marks bit 0x1 and invalidateAll marks
 * 0x2. executeBindings takes and clears the flags under the lock, then reformats and sets the text
 * when either bit is present. With a null topic the format still runs, with a null name and a
 * count of 0.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem;

public class ListItemTopicDirectoryBindingImpl extends ListItemTopicDirectoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are mapped; the single TextView is the root and fills slot 0.
    sViewsWithIds = null;
  }

  /**
   * Dirty bits: 0x1 topic changed, 0x2 full invalidation. The constructor's invalidateAll replaces
   * this all-set start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemTopicDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListItemTopicDirectoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
    );
    this.listItemTopic.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 29 is the id that setTopic announces through notifyPropertyChanged. Every other id is
    // rejected with false.
    if (29 == variableId) {
      setTopic((org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable TopicDirectoryItem Topic) {
    this.mTopic = Topic;
    synchronized (this) {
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
    // Copying and clearing happen as one locked step, so a setTopic that runs after it keeps its
    // bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TopicDirectoryItem topic = mTopic;

    java.lang.String javaLangStringTopicNameMBoundView0AndroidStringTitleSpaceParenthesesNumberJavaLangIntegerTopicCount = null;
    java.lang.String topicName = null;
    int topicCount = 0;

    // Example: after setTopic alone the flags are 0x1, and 0x1 & 0x3 is nonzero. A topic named
    // "Faith" with a count of 12 then leads to getString(title_space_parentheses_number, "Faith",
    // 12).
    if ((dirtyFlags & 0x3L) != 0) {

      // A null topic leaves topicName null and topicCount 0, and both are still passed to the
      // format.
      if (topic != null) {
        // read topic.name
        topicName = topic.getName();
        // read topic.count
        topicCount = topic.getCount();
      }


      // format topic.name and topic.count with @string/title_space_parentheses_number
      javaLangStringTopicNameMBoundView0AndroidStringTitleSpaceParenthesesNumberJavaLangIntegerTopicCount = listItemTopic
          .getResources().getString(R.string.title_space_parentheses_number, topicName, topicCount);
    }
    // Uses the same mask as the computation above, so the text is written only when it was
    // recomputed. Without that match, the null local would blank the view.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.listItemTopic, javaLangStringTopicNameMBoundView0AndroidStringTitleSpaceParenthesesNumberJavaLangIntegerTopicCount);
    }
  }
}
