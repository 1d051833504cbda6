/*
 * Binds a list row for an associated video. It maps the row's inflated views into fields, keeps a
 * bitmask of pending changes, and attaches one click listener to the root ConstraintLayout. The
 * view-model and video setters store the value, mark a dirty bit and ask for a rebind, and
 * executeBindings later consumes that mask. A click reads whichever view model and video are
 * current at that moment and, if a view model is present, passes the video to its
 * onAssociatedVideoClicked.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemAssociatedVideoBindingImpl extends ListItemAssociatedVideoBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the five children take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.referenceTextView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.videoControls, 3);
        sViewsWithIds.put(R.id.captionTextView, 4);
        sViewsWithIds.put(R.id.infoButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public ListItemAssociatedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped children. For example,
        // captionTextView lands in slot 4, which the private constructor passes as its first view
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemAssociatedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (org.valnoria.ldssa.ui.widget.VideoControlsOverlay) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view can find
        // it.
        setRootTag(root);
        // listeners
        clickCallback = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, leaving only the root-listener bit.
                // The field starts as all ones, and the constructor's call narrows it to 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller can tell the variable does not belong
        // to this layout.
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel) variable);
        }
        else if (6 == variableId) {
            setAssociatedVideo((org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that other setters already marked. The lock is the same monitor
            // executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setAssociatedVideo(@Nullable org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo AssociatedVideo) {
        this.mAssociatedVideo = AssociatedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter that runs during this pass marks a
            // bit for the next pass instead of having it cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel viewModel = mViewModel;
        org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo associatedVideo = mAssociatedVideo;

        // Only the 0x4 bit changes a view here. After setViewModel alone the mask is 0x1, this
        // test fails, and the listener is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel viewModel = mViewModel;
        // Both fields are read when the click happens, not at bind time, so a view model set after
        // the last pass is still used. Without a view model the click does nothing, while a null
        // video is still passed on.
        org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo associatedVideo = mAssociatedVideo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAssociatedVideoClicked(associatedVideo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): associatedVideo
        flag 2 (0x4L): root click listener
    flag mapping end*/
}
