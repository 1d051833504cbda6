/*
 * Concrete history binding. It shows the empty-state indicator only while the view model's history
 * list holds an empty list, and it hands that list to the recycler view through
 * CustomBinders.setItems. mDirtyFlags records why a rebind is needed: 0x1 when the observed
 * LiveData changes, 0x2 when a view model is set, 0x4 on invalidateAll. executeBindings takes and
 * clears those bits, re-reads and re-registers the LiveData as observed field 0, and updates both
 * views.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the three views through the layout's binding tags,
        // and the constructor then clears those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the history LiveData. In the bindings array, the
        // indicator sits in slot 2 and the list in slot 1.
        super(bindingComponent, root, 1
            , (org.valnoria.mobile.ui.widget.EmptyStateIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.emptyStateIndicator.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit lies inside the 0x7 mask, so the first pass sets both views even
                // before any model is set.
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
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.locations.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.locations.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 so the next pass re-reads historyList from the new model;
            // notifyPropertyChanged(30) then informs observers of this variable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryList((androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.gl.history.History, java.lang.String>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryList(androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.gl.history.History, java.lang.String>>> ViewModelHistoryList, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true to request a rebind; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.gl.history.History, java.lang.String>>> viewModelHistoryList = null;
        java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.gl.history.History, java.lang.String>> viewModelHistoryListValue = null;
        boolean viewModelHistoryListEmpty = false;
        int viewModelHistoryListVisibility = 0;
        org.valnoria.ldssa.ux.locations.history.HistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.historyList
                    viewModelHistoryList = viewModel.getHistoryList();
                }
                // Called even when the LiveData is null, so the previously observed LiveData is
                // dropped if the model is gone or returns none.
                updateLiveDataRegistration(0, viewModelHistoryList);

                if (viewModelHistoryList != null) {
                    // read viewModel.historyList.getValue()
                    viewModelHistoryListValue = viewModelHistoryList.getValue();
                }

                // A null model, a null LiveData or a null value all leave empty false. The
                // indicator is then hidden and setItems receives null.
                if (viewModelHistoryListValue != null) {
                    // read viewModel.historyList.getValue().empty
                    viewModelHistoryListEmpty = viewModelHistoryListValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHistoryListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.historyList.getValue().empty ? View.VISIBLE : View.GONE
                viewModelHistoryListVisibility = viewModelHistoryListEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyStateIndicator.setVisibility(viewModelHistoryListVisibility);
            // Passes the raw list value, which may be null as traced above.
            org.valnoria.ldssa.ui.binding.CustomBinders.setItems(this.itemsRecyclerView, viewModelHistoryListValue);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
