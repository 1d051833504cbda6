/*
 * Feeds the view model's topic list into the recycler view through CustomBinders.setItems. Setting
 * the view model, or a new value from the observed LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then re-reads the LiveData, moves the observer to it and
 * pushes its current value. The filter field and empty-state indicator are only located here and
 * never bound.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.BR;
import org.valnoria.ldssa.R;

public class FragmentTopicDirectoryBindingImpl extends FragmentTopicDirectoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 hold views found by id, while slot 0 (the root) and slot 1 (the recycler)
        // come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topicListFilterEditText, 2);
        sViewsWithIds.put(R.id.emptyStateIndicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTopicDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: root, recycler, filter field and empty-state indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopicDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the topic-list LiveData.
        super(bindingComponent, root, 1
            , (org.valnoria.mobile.ui.widget.EmptyStateIndicator) bindings[3]
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[2]
            , (org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags, and setRootTag lets bind() on the root return this binding.
        this.topicRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone replaces the all-ones starting value and stands for a full rebind.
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
        // 30 is the only variable id this layout accepts; any other id returns false.
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 falls inside mask 0x7, so a new view model makes the next pass fetch its list
            // and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, and no other slot is used.
                return onChangeViewModelTopicDirectoryList((androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem, java.lang.String>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopicDirectoryList(androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem, java.lang.String>>> ViewModelTopicDirectoryList, int fieldId) {
        // A new LiveData value arrives as a whole-object change, and returning true schedules a
        // rebind.
        if (fieldId == BR._all) {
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
            // Copies and then clears the flags under the lock, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem, java.lang.String>>> viewModelTopicDirectoryList = null;
        java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem, java.lang.String>> viewModelTopicDirectoryListGetValue = null;

        // 0x7 covers all three flags, so any change (new list value, new view model or full
        // invalidation) repeats the read and the update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.topicDirectoryList
                    viewModelTopicDirectoryList = viewModel.getTopicDirectoryList();
                }
                // Points the slot-0 observer at the current LiveData and detaches the previous
                // one; a null LiveData only detaches.
                updateLiveDataRegistration(0, viewModelTopicDirectoryList);


                // getValue is null until the LiveData holds a value, and the local also stays null
                // when the view model or its LiveData is null.
                if (viewModelTopicDirectoryList != null) {
                    // read viewModel.topicDirectoryList.getValue()
                    viewModelTopicDirectoryListGetValue = viewModelTopicDirectoryList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setItems therefore gets null in those cases as well as real lists, so it has to
            // accept null.
            org.valnoria.ldssa.ui.binding.CustomBinders.setItems(this.topicRecyclerView, viewModelTopicDirectoryListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topicDirectoryList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
