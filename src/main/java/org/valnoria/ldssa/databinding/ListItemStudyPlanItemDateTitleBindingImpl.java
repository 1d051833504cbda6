/*
 * Concrete binding for the date-and-title study plan item row, which sends its clicks to the items
 * view model. The constructor maps five views into slots, creates two click listeners tagged with
 * source ids 1 and 2, and calls invalidateAll, which sets only the listener bit. executeBindings
 * installs the listeners when that bit is dirty. Setting the list item or the view model marks its
 * own bit but changes no view, because _internalCallbackOnClick reads both fields afresh on each
 * click. A variable must therefore be set before the click that needs it.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemStudyPlanItemDateTitleBindingImpl extends ListItemStudyPlanItemDateTitleBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views that need no binding work are listed here. The slot numbers continue after
        // the root (0) and the completed icon (1), which gives the five-slot array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.primaryTextView, 3);
        sViewsWithIds.put(R.id.coverArtImageView, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2, installed on the completed icon.
     */
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Source id 1, installed on the root row.
     */
    private final android.view.View.OnClickListener mCallback24;

    public ListItemStudyPlanItemDateTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemStudyPlanItemDateTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 1 and 0 hold the only views that get listeners. Their tags are cleared before
        // setRootTag claims the root.
        this.completedIconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its source id, and that id
        // selects the view model method.
        mCallback25 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        mCallback24 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, so both variables start clean. A later setter ORs
                // its own bit on top; for example, setListItem before the first pass gives 0x5.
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

    // variable ids: 16 = listItem, 30 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException. An unknown id returns
        // false and changes nothing.
        if (16 == variableId) {
            setListItem((org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // The bit is marked under the lock so that a concurrent executeBindings cannot lose
            // it. executeBindings does not act on this bit, so no view changes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 16 are notified before a rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is marked the same way; the click handlers pick up the new view model on the
            // next click without any rebind work.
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
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // during the pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4, so the first pass installs both listeners. A later
        // setViewModel gives 0x2, this test fails and nothing is reinstalled, and the listeners
        // already attached stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.completedIconView.setOnClickListener(mCallback25);
            this.mboundView0.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel viewModel = mViewModel;
        org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem listItem = mListItem;

        // Source 1 comes from the root row and source 2 from the completed icon; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped. listItem is passed even when it is
                // null.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClicked(listItem);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCompleteClicked(listItem);
                }
                break;
            }
        }
    }
    /**
     * Declared after the methods, but initialized before the constructor body runs, so the
     * constructor's invalidateAll overwrites this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
