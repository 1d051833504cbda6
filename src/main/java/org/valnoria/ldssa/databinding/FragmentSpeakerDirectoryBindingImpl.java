/*
 * Implements the speaker directory binding: it maps the views once, then keeps the recycler view's
 * items in step with the view model's speaker list. Setting the view model, or a change in its
 * speaker-list LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears the flags, re-registers the LiveData observer and pushes the current list to
 * the recycler view. Flag access is done under the instance lock, so a setter running during a
 * binding pass does not lose its bit.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class FragmentSpeakerDirectoryBindingImpl extends FragmentSpeakerDirectoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: the filter field goes to 2
        // and the indicator to 3. Slot 0 is the root and slot 1 the recycler view, which the
        // constructor reads without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speakersListFilterEditText, 2);
        sViewsWithIds.put(R.id.emptyStateIndicator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeakerDirectoryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of four matches slots 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSpeakerDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the speaker-list LiveData, which is
        // local field 0.
        super(bindingComponent, root, 1
            , (org.valnoria.mobile.ui.widget.EmptyStateIndicator) bindings[3]
            , (org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView) bindings[1]
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped; setRootTag then ties this binding to root so
        // the library can find the binding from the view.
        this.mboundView0.setTag(null);
        this.speakerRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass runs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and replaces the all-ones initial value; since
                // executeBindings tests the 0x7 mask, this bit alone forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is routed to setViewModel; any other id returns false and leaves the binding
        // untouched.
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the view model change; listeners are told through
            // notifyPropertyChanged before a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the speaker-list LiveData registered in executeBindings; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeakerDirectoryList((androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem, java.lang.Object>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerDirectoryList(androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem, java.lang.Object>>> ViewModelSpeakerDirectoryList, int fieldId) {
        // fieldId 0 means the whole value changed; returning true asks the base class to rebind.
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
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem, java.lang.Object>> javaUtilListViewModelSpeakerDirectoryListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<org.valnoria.mobile.ui.recyclerview.ListItemWithHeader<org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem, java.lang.Object>>> viewModelSpeakerDirectoryList = null;
        org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel viewModel = mViewModel;

        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the list is
        // read; a LiveData emission gives 0x1 and takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.getSpeakerDirectoryList()
                viewModelSpeakerDirectoryList = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelSpeakerDirectoryList = viewModel.getSpeakerDirectoryList();
                }

            // Moves the observer to the current LiveData; with a null view model this passes null
            // and drops the old observation.
            updateLiveDataRegistration(0, viewModelSpeakerDirectoryList);

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModelSpeakerDirectoryList != null) {
                        // read viewModel.getSpeakerDirectoryList().getValue()
                        javaUtilListViewModelSpeakerDirectoryListGetValue = viewModelSpeakerDirectoryList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its LiveData is null, or when the LiveData
            // holds no value yet.
            org.valnoria.ldssa.ui.binding.CustomBinders.setItems(this.speakerRecyclerView, javaUtilListViewModelSpeakerDirectoryListGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.speakerDirectoryList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
