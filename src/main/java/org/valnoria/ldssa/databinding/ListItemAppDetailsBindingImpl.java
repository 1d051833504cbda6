/*
 * Concrete binding that copies an AppDetailItem's title and value into the title and subtitle
 * TextViews. setListItem stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x4. executeBindings swaps the flags out under the lock and, when either bit is set,
 * reads the item and writes both texts. setViewModel only stores its argument and schedules
 * nothing.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel;

public class ListItemAppDetailsBindingImpl extends ListItemAppDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemAppDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views: index 0 is the root ConstraintLayout, 1 the title and 2 the
        // subtitle. The super call passes 2 before 1 to match the parent's subtitle-then-title
        // parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAppDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.listItemLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which the 0x5 mask in executeBindings accepts, so a full pass
                // rewrites both texts.
                mDirtyFlags = 0x4L;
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
        // 16 is the id setListItem passes to notifyPropertyChanged, and 30 routes to setViewModel.
        // Any other id returns false and changes nothing.
        if (16 == variableId) {
            setListItem((AppDetailsViewModel.AppDetailItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((AppDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable AppDetailsViewModel.AppDetailItem ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AppDetailsViewModel ViewModel) {
        // No dirty bit, property notice or rebind follows here, and executeBindings never reads
        // the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel.AppDetailItem listItem = mListItem;
        // Both strings stay null when the item is null, so the pass sets both TextViews to null
        // text.
        java.lang.String listItemTitle = null;
        java.lang.String listItemValue = null;

        // 0x5 is listItem (0x1) plus full pass (0x4). For example, after setListItem the flags are
        // 0x1, and 0x1 & 0x5 = 0x1, so the item is read and both texts refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listItem != null) {
                // read listItem.title
                listItemTitle = listItem.getTitle();
                // read listItem.value
                listItemValue = listItem.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, listItemValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, listItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
