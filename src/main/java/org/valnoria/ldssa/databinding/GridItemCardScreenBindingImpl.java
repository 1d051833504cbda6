/*
 * Binds a screen card so that tapping it forwards its ScreenItem to the view model. Each setter
 * only stores its value, sets its dirty bit and asks for a rebind. executeBindings attaches the
 * click listener only when the full-invalidate bit 0x4 is set, which the constructor ensures on
 * the first pass. The click handler reads mViewModel and mScreenItem at tap time, so later setter
 * calls take effect without reattaching the listener.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class GridItemCardScreenBindingImpl extends GridItemCardScreenBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array mapBindings returns; slot 0, the root
        // card, is not listed.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.screenImageView, 1);
            sViewsWithIds.put(R.id.currentScreenLineView, 2);
            sViewsWithIds.put(R.id.screenTitleTextView, 3);
            sViewsWithIds.put(R.id.screenSubTitleTextView, 4);
            sViewsWithIds.put(R.id.screenMenuImageButton, 5);
    }
    /**
     * One listener instance, created once in the constructor with callback id 1, so every rebind
     * attaches the same object.
     */
    private final android.view.View.OnClickListener mCallback54;

    public GridItemCardScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root card plus the five ids above, read back by index in the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GridItemCardScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is cleared; the children are found by id through sViewsWithIds.
        this.cardViewLayout.setTag(null);
        setRootTag(root);
        mCallback54 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 or 0x2 bits; executeBindings applies nothing from
                // those inputs, so only the listener attachment depends on this bit.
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
        // Variable ids 21 and 30 select the item and view model setters; any other id returns
        // false and changes nothing.
        if (21 == variableId) {
            setScreenItem((org.valnoria.ldssa.model.repository.ScreenItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.locations.screens.ScreensViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenItem(@Nullable org.valnoria.ldssa.model.repository.ScreenItem ScreenItem) {
        this.mScreenItem = ScreenItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.locations.screens.ScreensViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.model.repository.ScreenItem screenItem = mScreenItem;
        org.valnoria.ldssa.ux.locations.screens.ScreensViewModel viewModel = mViewModel;
        // Example: a plain setScreenItem leaves flags at 0x1, 0x1 & 0x4 is zero, and no view is
        // touched; the listener already attached still sees the new item because it reads the
        // field on click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardViewLayout.setOnClickListener(mCallback54);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        org.valnoria.ldssa.model.repository.ScreenItem screenItem = mScreenItem;
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldssa.ux.locations.screens.ScreensViewModel viewModel = mViewModel;

        // Without a view model the click does nothing; a null screenItem is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(screenItem);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
