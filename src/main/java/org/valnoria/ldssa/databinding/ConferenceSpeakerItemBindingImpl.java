/*
 * Binds one speaker row: the constructor finds the root ConstraintLayout and the cover-art
 * ImageView once, and the root's background shows a border drawable when the attached
 * SelectableItem reports selected. Setters and invalidateAll mark bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * applies the background, reading the item's selected state at that moment rather than when the
 * item was set.
 */
package org.valnoria.ldssa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ConferenceSpeakerItemBindingImpl extends ConferenceSpeakerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 of the bindings array is the cover-art view found by id, and slot 0 is the root,
        // so mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverArtImageView, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConferenceSpeakerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConferenceSpeakerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it. invalidateAll
        // then makes the first pass apply the background even if no item is ever set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which replaces the all-ones starting
                // value. Bit 0x2 alone still passes the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable.
        if (26 == variableId) {
            setSpeakerSelectionItem((org.valnoria.ldssa.model.SelectableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeakerSelectionItem(@Nullable org.valnoria.ldssa.model.SelectableItem SpeakerSelectionItem) {
        this.mSpeakerSelectionItem = SpeakerSelectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // marks fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean speakerSelectionItemSelected = false;
        org.valnoria.ldssa.model.SelectableItem speakerSelectionItem = mSpeakerSelectionItem;
        Drawable mboundView0BackgroundSearchSpeakerSelectionItemBorderBackgroundColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves selected false, so the background is set to null.
                if (speakerSelectionItem != null) {
                    // read speakerSelectionItem.selected
                    speakerSelectionItemSelected = speakerSelectionItem.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(speakerSelectionItemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the border is only shown for a selected speaker
                if (speakerSelectionItemSelected) {
                    mboundView0BackgroundSearchSpeakerSelectionItemBorderBackgroundColor = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.search_speaker_selection_item_border);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a selected item gets the border drawable, and switching to an unselected
            // item passes null, which removes it. No listener is registered on the item, so a
            // later change to its selected value appears only after the setter or invalidateAll
            // runs again.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0BackgroundSearchSpeakerSelectionItemBorderBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speakerSelectionItem
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): speakerSelectionItem.selected is false
        flag 3 (0x8L): speakerSelectionItem.selected is true
    flag mapping end*/
}
