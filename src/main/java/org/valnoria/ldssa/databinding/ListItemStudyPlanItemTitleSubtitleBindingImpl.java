/*
 * Concrete binding for the title-and-subtitle study plan item row, which sends its clicks to the
 * items view model. The constructor maps six views into slots, creates three click listeners with
 * source ids 1 to 3, and calls invalidateAll, which sets only the listener bit. executeBindings
 * installs the listeners on the root, an inner plain view and the completed icon when that bit is
 * dirty. The variable setters mark their own bits, but no view reads them.
 * _internalCallbackOnClick takes both variables at click time, so they must be set before a click
 * in order to reach the view model.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemStudyPlanItemTitleSubtitleBindingImpl extends ListItemStudyPlanItemTitleSubtitleBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views without listeners are listed. The numbers start at 3 because the root (0),
        // the inner view (1) and the completed icon (2) take the first slots, which gives the
        // six-slot array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryTextView, 3);
        sViewsWithIds.put(R.id.secondaryTextView, 4);
        sViewsWithIds.put(R.id.coverArtImageView, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain view in slot 1 that exists only to carry listener source 2.
     */
    private final android.view.View mboundView1;
    /**
     * Source id 3, installed on the completed icon.
     */
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Source id 1, installed on the root row.
     */
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 2, installed on mboundView1.
     */
    private final android.view.View.OnClickListener mCallback22;

    public ListItemStudyPlanItemTitleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemStudyPlanItemTitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The three views that get listeners have their tags cleared before setRootTag records
        // this binding on the root.
        this.completedIconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Each listener forwards its source id to _internalCallbackOnClick, which picks the view
        // model method from it.
        mCallback23 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        mCallback21 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback22 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set at the start; for example, a setViewModel call
                // before the first pass makes the flags 0x6.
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
        // A value of the wrong type fails the cast with ClassCastException, and an unknown id
        // returns false with no change.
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
            // Marked under the lock so that a concurrent executeBindings cannot drop the bit. No
            // view depends on it, so the pass that follows only clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is set the same way. The new view model takes effect on the next click,
            // because the listeners read the field then.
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
            // The flags are read and reset in one locked step, so a bit set during the pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        // The listeners are installed only when bit 0x4 is set, which happens at construction or
        // after invalidateAll. With flags of 0x3 from the two setters alone, the views keep the
        // listeners they already have.
        if ((dirtyFlags & 0x4L) != 0) {
            this.completedIconView.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback21);
            this.mboundView1.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel viewModel = mViewModel;
        org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem listItem = mListItem;

        // Sources 2 and 3 both call onCompleteClicked, so tapping the inner view or the completed
        // icon has the same effect; source 1, the root, opens the item, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model drops the click; a null listItem is still passed.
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
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCompleteClicked(listItem);
                }
                break;
            }
        }
    }
    /**
     * Although declared last, it is initialized before the constructor body, so the invalidateAll
     * there replaces the all-ones value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
