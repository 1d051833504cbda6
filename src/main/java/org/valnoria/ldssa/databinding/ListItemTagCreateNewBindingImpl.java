/*
 * Connects the create-new-tag row layout, an image and a text inside a ConstraintLayout, to its
 * view fields without binding any data. mapBindings places the root in slot 0 and the two
 * id-bearing views in the slots given by the static table. The constructor then requests one
 * rebind, which only clears the dirty flags.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemTagCreateNewBindingImpl extends ListItemTagCreateNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root, so the two ids use slots 1 and 2, and three slots are
        // requested in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listItemImageView, 1);
        sViewsWithIds.put(R.id.listItemTextView, 2);
    }
    /**
     * Starts all-set; the constructor's invalidateAll overwrites this value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTagCreateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTagCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag before the binding itself is stored on the root by
        // setRootTag.
        this.linearLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so this pass only marks the binding as up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
