/*
 * Binds a tip row so that a click on the name view hands the currently bound tip to the view
 * model. setTipListItem marks dirty bit 0x1 and setViewModel marks 0x2, each followed by a rebind
 * request; invalidateAll marks 0x4. executeBindings takes and clears the flags under the lock. It
 * attaches the click listener only when 0x4 is set, because the listener reads mViewModel and
 * mTipListItem when the click happens rather than at bind time.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.generated.callback.OnClickListener;
import org.valnoria.ldssa.model.db.tips.tip.TipListItem;

public class ListItemTipBindingImpl extends ListItemTipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped. The single TextView is the root and fills slot 0, which is why
        // mapBindings is asked for one slot.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 tip item changed, 0x2 view model changed, 0x4 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor with source id 1. It forwards each click to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ListItemTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The name view is also the root. Its layout tag is cleared before setRootTag attaches
        // this binding to it.
        this.tipNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Runs after the callback has been created, so the first pass, with flags 0x4, has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 and 30 are the ids the two setters announce through notifyPropertyChanged. Any other
        // id is left unset, and the method returns false.
        if (28 == variableId) {
            setTipListItem((TipListItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.tips.lists.TipListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipListItem(@Nullable TipListItem TipListItem) {
        this.mTipListItem = TipListItem;
        synchronized(this) {
            // Sets only bit 0x1. Because executeBindings acts only on 0x4, a new tip leaves the
            // listener as it is, and the next click reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.tips.lists.TipListViewModel ViewModel) {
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
            // Copying and clearing happen together under the lock, so a setter that runs after
            // this step leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TipListItem tipListItem = mTipListItem;
        org.valnoria.ldssa.ux.tips.lists.TipListViewModel viewModel = mViewModel;

        // Example: construction leaves flags at 0x4, so the first pass attaches the listener. A
        // later setTipListItem gives 0x1; since 0x1 & 0x4 is 0, the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tipNameTextView.setOnClickListener(mCallback48);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldssa.ux.tips.lists.TipListViewModel viewModel = mViewModel;
        // tipListItem
        TipListItem tipListItem = mTipListItem;



        // Both fields are read at click time, so the latest setter values apply. With no view
        // model the click is ignored; a null tip item is passed through as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTipClicked(tipListItem);
        }
    }
}
