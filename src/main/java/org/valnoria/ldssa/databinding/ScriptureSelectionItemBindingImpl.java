/*
 * Keeps one scripture selection item's views in step with its data. The cover image's content
 * description and the count text follow the ScriptureSelectionItem, and the container's border
 * follows whether the SelectableItem is selected. Each item setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits and updates only the
 * views tied to them. Bit 0x1 is the selectable item, 0x4 the selection item, and 0x8 a full
 * refresh from invalidateAll.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.valnoria.ldssa.R;

public class ScriptureSelectionItemBindingImpl extends ScriptureSelectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScriptureSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, as the private constructor reads them: 0 is the FrameLayout, 1 the cover
        // ImageView and 2 the count TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScriptureSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.coverArtImageView.setTag(null);
        this.scriptureCollectionItemLayout.setTag(null);
        this.scriptureSelectionItemCount.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the other bits. Both update blocks in executeBindings test for 0x8,
                // so no pending update is lost.
                mDirtyFlags = 0x8L;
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
        // Accepted ids are 22, 30 and 23. 22 and 23 match the ids the two item setters pass to
        // notifyPropertyChanged, and anything else returns false.
        if (22 == variableId) {
            setScriptureSelectableItem((org.valnoria.ldssa.model.SelectableItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel) variable);
        }
        else if (23 == variableId) {
            setScriptureSelectionItem((org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScriptureSelectableItem(@Nullable org.valnoria.ldssa.model.SelectableItem ScriptureSelectableItem) {
        this.mScriptureSelectableItem = ScriptureSelectableItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel ViewModel) {
        // Stored without a dirty bit or a rebind request, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setScriptureSelectionItem(@Nullable org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem ScriptureSelectionItem) {
        this.mScriptureSelectionItem = ScriptureSelectionItem;
        synchronized(this) {
            // Bit 0x4 refreshes the content description and the count text but not the border.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a concurrent setter's bit lands either in this
        // pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean scriptureSelectableItemSelected = false;
        org.valnoria.ldssa.model.SelectableItem scriptureSelectableItem = mScriptureSelectableItem;
        java.lang.String scriptureSelectionItemCoverArtTitle = null;
        java.lang.String scriptureSelectionItemCount = null;
        android.graphics.drawable.Drawable scriptureCollectionItemLayoutAndroidDrawableSearchScriptureSelectionItemBorder = null;
        org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem scriptureSelectionItem = mScriptureSelectionItem;

        // 0x9 means the selectable-item bit or a full refresh. A null SelectableItem leaves
        // selected false, so the border drawable is null and the background is cleared.
        if ((dirtyFlags & 0x9L) != 0) {

                if (scriptureSelectableItem != null) {
                    // read scriptureSelectableItem.getSelected()
                    scriptureSelectableItemSelected = scriptureSelectableItem.getSelected();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(scriptureSelectableItemSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read scriptureSelectableItem.getSelected() ? @drawable/search_scripture_selection_item_border : null
                scriptureCollectionItemLayoutAndroidDrawableSearchScriptureSelectionItemBorder = ((scriptureSelectableItemSelected) ? (AppCompatResources.getDrawable(this.scriptureCollectionItemLayout.getContext(), R.drawable.search_scripture_selection_item_border)) : (null));
        }
        // 0xc means the selection-item bit or a full refresh. With a null ScriptureSelectionItem,
        // the title and count stay null and are applied as null. Example: after
        // setScriptureSelectionItem alone the flags are 0x4. Then 0x4 & 0xc is nonzero, so the
        // text updates run, while 0x4 & 0x9 is zero, so the background is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            if (scriptureSelectionItem != null) {
                // read scriptureSelectionItem.getTitle()
                scriptureSelectionItemCoverArtTitle = scriptureSelectionItem.getTitle();
                // read scriptureSelectionItem.getCount()
                scriptureSelectionItemCount = scriptureSelectionItem.getCount();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The content description is set only when the build SDK level passes this check; the
            // count text is set either way.
            if(getBuildSdkInt() >= 4) {
                this.coverArtImageView.setContentDescription(scriptureSelectionItemCoverArtTitle);
            }
            TextViewBindingAdapter.setText(this.scriptureSelectionItemCount, scriptureSelectionItemCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Uses the same 0x9 mask as the block that computes the drawable, so it never applies
            // a value that was skipped and left at its initial null.
            ViewBindingAdapter.setBackground(this.scriptureCollectionItemLayout, scriptureCollectionItemLayoutAndroidDrawableSearchScriptureSelectionItemBorder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
