/*
 * Renders a magazine choice tile from two bound values. The selectable item decides whether the
 * frame gets a border drawable, and the filter item supplies the count text and the cover image's
 * content description. setMagazineSelectionItem marks bit 0x1 and setMagazineFilter marks 0x2,
 * each followed by a rebind request; invalidateAll marks 0x8. executeBindings recomputes the
 * background under mask 0x9 and the text and description under mask 0xa. A change to one value
 * therefore leaves the other value's views untouched.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class MagazineSelectionItemBindingImpl extends MagazineSelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped. mapBindings fills three slots: the frame root, the cover image and
        // the count text.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 selection item changed, 0x2 filter changed, 0x8 full invalidation. The
     * constructor's invalidateAll replaces this all-set start value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MagazineSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MagazineSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame, slot 1 the cover image and slot 2 the count text; they are
        // passed in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Each captured view's layout tag is cleared before setRootTag attaches this binding to
        // the root.
        this.scriptureCollectionItemLayout.setTag(null);
        this.coverArtImageView.setTag(null);
        this.magazineSelectionItemCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 18, 17 and 30 route to the selection item, the filter and the view model; any other
        // id returns false.
        if (18 == variableId) {
            setMagazineSelectionItem((org.valnoria.ldssa.model.SelectableItem) variable);
        }
        else if (17 == variableId) {
            setMagazineFilter((org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMagazineSelectionItem(@Nullable org.valnoria.ldssa.model.SelectableItem magazineSelectionItem) {
        this.mMagazineSelectionItem = magazineSelectionItem;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x9, so it drives only the background branch of
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMagazineFilter(@Nullable org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem magazineFilter) {
        this.mMagazineFilter = magazineFilter;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0xa, so it drives only the text and
            // content-description branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a setter that runs after this
        // step keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.model.SelectableItem magazineSelectionItem = mMagazineSelectionItem;
        org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem magazineFilter = mMagazineFilter;

        boolean javaLangBooleanMagazineSelectionItemGetSelected = false;
        android.graphics.drawable.Drawable scriptureCollectionItemLayoutAndroidDrawableROSearchScriptureSelectionItemBorderAndroidViewViewgetContext0AndroidxAppcompatContentResCompatAppCompatResourcesGetDrawableAndroidViewViewgetContext0AndroidGraphicsDrawableDrawableNull = null;
        boolean javaLangBooleanBuildGetBuildSdkIntGTEBuildVERSIONCODESDONUT = false;
        java.lang.String magazineFilterCount = null;
        java.lang.String magazineFilterTitle = null;

        // Example: setMagazineSelectionItem alone gives flags 0x1. Since 0x1 & 0x9 is 1, the
        // background is recomputed; since 0x1 & 0xa is 0, the text is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {

                    // A null selection item counts as not selected, which yields a null
                    // background.
                    if (magazineSelectionItem != null) {
                        // read magazineSelectionItem.getSelected()
                        javaLangBooleanMagazineSelectionItemGetSelected = magazineSelectionItem.getSelected();
                    }
            if((dirtyFlags & 0x9L) != 0) {
                if(javaLangBooleanMagazineSelectionItemGetSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read magazineSelectionItem.getSelected() ? @drawable/search_scripture_selection_item_border : null
                    scriptureCollectionItemLayoutAndroidDrawableROSearchScriptureSelectionItemBorderAndroidViewViewgetContext0AndroidxAppcompatContentResCompatAppCompatResourcesGetDrawableAndroidViewViewgetContext0AndroidGraphicsDrawableDrawableNull = javaLangBooleanMagazineSelectionItemGetSelected ? AppCompatResources
                    .getDrawable(scriptureCollectionItemLayout.getContext(), R.drawable.search_scripture_selection_item_border) : null;
        }
        // Example: setMagazineFilter alone gives flags 0x2. Since 0x2 & 0xa is 2, the count and
        // description are refreshed; since 0x2 & 0x9 is 0, the border is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {



                // read Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT
                javaLangBooleanBuildGetBuildSdkIntGTEBuildVERSIONCODESDONUT = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT;



                // A null filter leaves both count and title null, so the count text and the
                // description are set to null.
                if (magazineFilter != null) {
                    // read magazineFilter.getCount()
                    magazineFilterCount = magazineFilter.getCount();
                    // read magazineFilter.getTitle()
                    magazineFilterTitle = magazineFilter.getTitle();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The content description is applied only when SDK_INT is at least DONUT; the check
            // runs on each pass through this branch.
            if (javaLangBooleanBuildGetBuildSdkIntGTEBuildVERSIONCODESDONUT) {

                this.coverArtImageView.setContentDescription(magazineFilterTitle);
            }
            // Shares the 0xa mask with the reads above, so it never writes locals from a branch
            // that was skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.magazineSelectionItemCount, magazineFilterCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null drawable removes the frame's background, so an unselected tile shows no
            // border. The border drawable is loaded through AppCompatResources from the frame's
            // own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scriptureCollectionItemLayout, scriptureCollectionItemLayoutAndroidDrawableROSearchScriptureSelectionItemBorderAndroidViewViewgetContext0AndroidxAppcompatContentResCompatAppCompatResourcesGetDrawableAndroidViewViewgetContext0AndroidGraphicsDrawableDrawableNull);
        }
    }
}
