/*
 * Binds a conference subdirectory item to one list row by copying the item's title and subtitle
 * HTML into the row's ImageLineItem widget. The setter stores the item, sets dirty bit 0x1 and
 * schedules a rebind. invalidateAll sets bit 0x2 for a full refresh and runs from the constructor.
 * executeBindings takes the dirty mask and clears it under a lock on the binding, then updates the
 * widget if either bit was set.
 */
package org.valnoria.ldssa.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.R;

public class ListItemConferenceSubdirectoryBindingImpl extends ListItemConferenceSubdirectoryBinding {

    /**
     * Null means this row has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is where the private constructor reads the alpha view from.
        sViewsWithIds.put(R.id.coverArtAlphaView, 2);
    }

    public ListItemConferenceSubdirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 3 slots: 0 holds the root ConstraintLayout, 1 the
        // ImageLineItem and 2 the alpha view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemConferenceSubdirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (org.valnoria.mobile.ui.widget.list.ImageLineItem) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.conferenceSubdirectoryListItemLayout.setTag(null);
        this.listItem.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the text even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because executeBindings tests mask 0x3, which
                // covers this bit.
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
        // 27 is the id of the subdirectoryItem variable. Any other id returns false so the caller
        // knows the variable does not belong to this binding.
        if (27 == variableId) {
            setSubdirectoryItem((org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubdirectoryItem(@Nullable org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem SubdirectoryItem) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // item.
        this.mSubdirectoryItem = SubdirectoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask together means a setter call during the view update sets
        // its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned subdirectoryItemSubtitleHtml = null;
        Spanned subdirectoryItemTitleHtml = null;
        org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem subdirectoryItem = mSubdirectoryItem;

        // After construction the mask is 0x2, and 0x2 & 0x3 = 2, so the views are updated even
        // with no item.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null, so the title and subtitle are set to null
                // rather than kept.
                if (subdirectoryItem != null) {
                    // read subdirectoryItem.subtitleHtml
                    subdirectoryItemSubtitleHtml = subdirectoryItem.getSubtitleHtml();
                    // read subdirectoryItem.titleHtml
                    subdirectoryItemTitleHtml = subdirectoryItem.getTitleHtml();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.listItem.setSubtitle(subdirectoryItemSubtitleHtml);
            this.listItem.setTitle(subdirectoryItemTitleHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subdirectoryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
