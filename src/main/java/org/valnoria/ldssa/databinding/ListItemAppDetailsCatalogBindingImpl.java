/*
 * Concrete binding that shows an AppDetailItem's title, value and force-version text, and turns a
 * tap on the row into a call to the view model. Each setter sets a dirty bit (0x1 for the item,
 * 0x2 for the view model), notifies its property id and requests a rebind; invalidateAll sets 0x4.
 * executeBindings refreshes the texts and the force-version visibility when 0x1 or 0x4 is set, and
 * attaches the click listener only when 0x4 is set. The click handler reads the current item and
 * view model at tap time, so later setter calls change what a tap sends without any rebinding.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel;

public class ListItemAppDetailsCatalogBindingImpl extends ListItemAppDetailsCatalogBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ListItemAppDetailsCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: index 0 is the root ConstraintLayout, 1 the title, 2 the
        // subtitle and 3 the force-version TextView. The super call reorders them to match its
        // parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAppDetailsCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.forceVersionTextView.setTag(null);
        this.listItemLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 text mask and the 0x4 listener mask, so a full
                // pass updates everything.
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
        // 16 and 30 are the ids that setListItem and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit requests a pass, but neither mask in executeBindings includes 0x2, so no
            // view changes. The new model takes effect through the click handler on the next tap.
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
        org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel.AppDetailItem listItem = mListItem;
        java.lang.String listItemForceVersionText = null;
        boolean listItemForceVersionTextIsEmptyJavaLangStringTrueJavaLangStringFalse = false;
        int forceVersionTextViewVISIBLEForceVersionTextViewGONE = 0;
        org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel viewModel = mViewModel;
        java.lang.String listItemValue = null;
        java.lang.String listItemTitle = null;

        // 0x5 is item (0x1) plus full pass (0x4). A pass triggered only by setViewModel (0x2)
        // skips the whole block.
        if ((dirtyFlags & 0x5L) != 0) {



                // All three strings stay null for a null item. The length check below then counts
                // the null text as length 0, so the force-version line is hidden.
                if (listItem != null) {
                    // read listItem.forceVersionText
                    listItemForceVersionText = listItem.getForceVersionText();
                    // read listItem.value
                    listItemValue = listItem.getValue();
                    // read listItem.title
                    listItemTitle = listItem.getTitle();
                }


                // read listItem.forceVersionText.isEmpty()
                listItemForceVersionTextIsEmptyJavaLangStringTrueJavaLangStringFalse = ((listItemForceVersionText != null) ? listItemForceVersionText.length() : 0)  == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(listItemForceVersionTextIsEmptyJavaLangStringTrueJavaLangStringFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // hide the force version text when it is empty
                forceVersionTextViewVISIBLEForceVersionTextViewGONE = ((listItemForceVersionTextIsEmptyJavaLangStringTrueJavaLangStringFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, an item whose force-version text is null or of length 0 gets View.GONE,
        // while text of length 5 gets View.VISIBLE. The visibility and the three texts change
        // together.
        if ((dirtyFlags & 0x5L) != 0) {

            this.forceVersionTextView.setVisibility(forceVersionTextViewVISIBLEForceVersionTextViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forceVersionTextView, listItemForceVersionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, listItemValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, listItemTitle);
        }
        // Only a full pass sets the listener, including the first pass queued by the constructor.
        // Because the handler reads its fields at tap time, it needs no re-attaching when the item
        // or model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.listItemLayout.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listItem
        org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel.AppDetailItem listItem = mListItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel viewModel = mViewModel;



        // Fields are copied into locals first, so the null check and the call use the same view
        // model reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item is passed as it is, even when null.
            viewModel.onCatalogItemClicked(listItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): listItem.forceVersionText is not empty
        flag 4 (0x10L): listItem.forceVersionText is empty
    flag mapping end*/
}
