/*
 * Concrete binding for the notebook checkbox row. It maps the checkbox and the name and count text
 * views by id, passes them with the root ConstraintLayout to the base class, and clears the root's
 * tag. The row has no variables, so the dirty flag only marks the pending initial pass.
 * executeBindings clears that flag without touching any view; the checkbox state and the texts are
 * set elsewhere.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemNotebookCheckboxBindingImpl extends ListItemNotebookCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-mapped views fill slots 1 to 3 of a four-slot array, with slot 0 the root. The
        // constructor passes slot 3 (count) before slot 2 (name), so argument order, not slot
        // number, decides where each view lands.
        sViewsWithIds.put(R.id.notebookCheckBox, 1);
        sViewsWithIds.put(R.id.notebookNameTextView, 2);
        sViewsWithIds.put(R.id.notebookCountTextView, 3);
    }
    private long mDirtyFlags = -1L;

    public ListItemNotebookCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotebookCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // linearLayout2 receives slot 0, the root ConstraintLayout; its lookup tag is cleared once
        // the views are found.
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the pending initial pass.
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
            // Accepts every id without storing anything, since the layout declares no variables.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
