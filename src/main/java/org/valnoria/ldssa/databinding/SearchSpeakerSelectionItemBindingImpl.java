/*
 * Binds one selectable speaker entry to three views: the count text and the cover image's content
 * description come from the speaker item, and the frame's border depends on whether the selectable
 * item is selected. Each item setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the lock and refreshes only the view
 * groups whose inputs changed. invalidateAll sets a separate bit that both groups test, so a full
 * pass runs after construction.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.SelectableItem;
import org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchViewModel;

public class SearchSpeakerSelectionItemBindingImpl extends SearchSpeakerSelectionItemBinding {

  /**
   * Both tables are null: the layout includes no other layouts and needs no id-to-index table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SearchSpeakerSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 3 views, and the private constructor depends on their index order: 0 is the root frame,
    // 1 the image, 2 the count text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchSpeakerSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to locate the views, then tags the root so the binding can
    // be found from it, and schedules the first full bind.
    this.coverArtImageView.setTag(null);
    this.speakerCollectionItemLayout.setTag(null);
    this.speakerSelectionItemCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags with 0x8, which both the 0x9 and 0xc masks in
        // executeBindings match, so every view is refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a rebind was requested but executeBindings has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 25 and 24 are the ones the two item setters pass to notifyPropertyChanged; an unknown id
    // returns false and changes nothing, and a value of the wrong type fails the cast.
    boolean variableSet = true;
    if (25 == variableId) {
      setSpeakerSelectableItem((SelectableItem) variable);
    }
    else if (30 == variableId) {
      setViewModel((ConferenceSearchViewModel) variable);
    }
    else if (24 == variableId) {
      setSearchSpeakerItem((SearchSpeakerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpeakerSelectableItem(@Nullable SelectableItem SpeakerSelectableItem) {
    // Assigns before flagging so the next pass reads the new reference; bit 0x1 matches mask 0x9
    // only, so only the background is refreshed.
    this.mSpeakerSelectableItem = SpeakerSelectableItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ConferenceSearchViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind, so setting it alone
    // changes no view.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setSearchSpeakerItem(@Nullable SearchSpeakerItem SearchSpeakerItem) {
    this.mSearchSpeakerItem = SearchSpeakerItem;
    synchronized(this) {
      // 0x4 & 0x9 is 0 and 0x4 & 0xc is 4, so a new speaker item updates the count text and
      // content description but leaves the background untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observable fields, so no field change triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags together; a setter running during this pass sets a fresh bit and
    // schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean speakerSelectableItemSelected = false;
    android.graphics.drawable.Drawable speakerSelectableItemSelectedBackground = null;
    // Reads each field once so a whole group works on one consistent reference.
    org.valnoria.ldssa.model.SelectableItem speakerSelectableItem = mSpeakerSelectableItem;
    java.lang.String searchSpeakerItemCount = null;
    org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem searchSpeakerItem = mSearchSpeakerItem;
    java.lang.String searchSpeakerItemFullName = null;

    if ((dirtyFlags & 0x9L) != 0) {

        // A null selectable item counts as not selected, which leaves the background drawable
        // null.
        if (speakerSelectableItem != null) {
            speakerSelectableItemSelected = speakerSelectableItem.getSelected();
        }
        // Records the branch taken as 0x20 for selected or 0x10 for not selected, in the local
        // copy only.
        if((dirtyFlags & 0x9L) != 0) {
          if(speakerSelectableItemSelected) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }

        // the border is only shown for a selected speaker
        if (speakerSelectableItemSelected) {
            speakerSelectableItemSelectedBackground = AppCompatResources.getDrawable(this.speakerCollectionItemLayout.getContext(), R.drawable.search_speaker_selection_item_border);
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null speaker item both strings stay null, so the count text and the content
        // description are cleared.
        if (searchSpeakerItem != null) {
                // read searchSpeakerItem.count
                searchSpeakerItemCount = searchSpeakerItem.getCount();
                // read searchSpeakerItem.fullName
                searchSpeakerItemFullName = searchSpeakerItem.getFullName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The content description is set only when getBuildSdkInt reports at least 4.
        if (getBuildSdkInt() >= 4) {
            this.coverArtImageView.setContentDescription(searchSpeakerItemFullName);
        }
        // The adapter skips the update when the new text equals the current text.
        TextViewBindingAdapter.setText(this.speakerSelectionItemCount, searchSpeakerItemCount);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // A null drawable removes the border: setting an unselected item gives flags 0x1, 0x1 &
        // 0x9 is 1, selected is false, so null is applied.
        ViewBindingAdapter.setBackground(this.speakerCollectionItemLayout, speakerSelectableItemSelectedBackground);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): speakerSelectableItem
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): searchSpeakerItem
      flag 3 (0x8L): null
      flag 4 (0x10L): speakerSelectableItem.selected is false
      flag 5 (0x20L): speakerSelectableItem.selected is true
    flag mapping end*/
}
