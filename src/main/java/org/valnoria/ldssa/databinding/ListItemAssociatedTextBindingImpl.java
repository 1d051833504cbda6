/*
 * Binds an associated-text list item with two tap targets, the root ConstraintLayout and a
 * CardView, each with its own listener and source id. Both source ids lead to
 * onAssociatedTextClicked with the text set at tap time, provided a view model is present.
 * Construction maps five slots, hands three TextViews to the parent and calls invalidateAll, so
 * executeBindings attaches both listeners on bit 0x4. Unlike the image items, the view model owns
 * bit 0x1 and the text owns bit 0x2.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.R;

public class ListItemAssociatedTextBindingImpl extends ListItemAssociatedTextBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are taken by the root and the CardView, so the three text ids start at
        // slot 2 and five slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.referenceTextView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.subtitleTextView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ListItemAssociatedTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAssociatedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order (reference, subtitle, title), which is why
        // slot 4 comes before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        // Both bound views have their tags cleared after mapping, and setRootTag then stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        mCallback19 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 survives this assignment, and it is the one bit executeBindings acts
                // on.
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
        // Id 30 matches the view model's notifyPropertyChanged id and 5 matches the text's. A
        // value of the wrong type fails its cast with ClassCastException, and an unknown id
        // returns false.
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel) variable);
        }
        else if (5 == variableId) {
            setAssociatedText((org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here the view model owns bit 0x1, the reverse of the image bindings; executeBindings
            // changes no view for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setAssociatedText(@Nullable org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText AssociatedText) {
        this.mAssociatedText = AssociatedText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // no observable fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a concurrent setter's bit is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel viewModel = mViewModel;
        org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText associatedText = mAssociatedText;
        if ((dirtyFlags & 0x4L) != 0) {

            // The root gets source 1 and the card gets source 2; a tap on either ends in the same
            // view-model call.
            this.mboundView0.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback20);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel viewModel = mViewModel;
                // associatedText
                org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText associatedText = mAssociatedText;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model the tap is dropped; the text is passed on as read, even if it
                // is null.
                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAssociatedTextClicked(associatedText);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel viewModel = mViewModel;
                // associatedText
                org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText associatedText = mAssociatedText;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAssociatedTextClicked(associatedText);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): associatedText
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
