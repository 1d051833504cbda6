/*
 * Binds a download queue item and the current-downloads view model to one list row. The item's
 * title goes into the title text, and a click on the cancel icon asks the view model to cancel
 * that item's download. Setters store their variable, set a dirty bit (0x1 for the item, 0x2 for
 * the view model) and schedule a rebind; invalidateAll sets 0x4. executeBindings takes and clears
 * the mask under a lock. It updates the title when the item bit or the full-refresh bit is set,
 * and attaches the click listener only on a full refresh. Because the click handler reads both
 * fields when it fires, later setter calls take effect without attaching the listener again.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.R;

public class ListItemCurrentDownloadBindingImpl extends ListItemCurrentDownloadBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The status text and progress bar get slots 3 and 4 only so they can be exposed as
        // fields; they carry no bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.installStatusTextView, 3);
        sViewsWithIds.put(R.id.installProgressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ListItemCurrentDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 for the root, 1 for the cancel icon, 2 for the title, 3 for
        // the status text and 4 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCurrentDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.downloadCancelImageView.setTag(null);
        // The root RelativeLayout has no public field, so it is kept privately in order to clear
        // its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, which is needed before the cancel listener gets
                // attached.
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
        // 9 selects the download item and 30 the view model. Any other id returns false.
        if (9 == variableId) {
            setDownloadQueueItem((org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadQueueItem(@Nullable org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem DownloadQueueItem) {
        // Stored before bit 0x1 is set, so the next pass reads the new title.
        this.mDownloadQueueItem = DownloadQueueItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel ViewModel) {
        // Bit 0x2 lies outside both masks tested in executeBindings, so this rebind changes no
        // view. The click handler picks up the new view model by reading the field directly.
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
        // Reading and clearing the mask in one locked step keeps a change made during the update
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem downloadQueueItem = mDownloadQueueItem;
        java.lang.String downloadQueueItemTitle = null;
        org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel viewModel = mViewModel;

        // 0x5 is the item bit 0x1 plus the full-refresh bit 0x4. A view-model-only change leaves
        // mask 0x2, and 0x2 & 0x5 = 0, so the title is not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (downloadQueueItem != null) {
                    // read downloadQueueItem.title
                    downloadQueueItemTitle = downloadQueueItem.getTitle();
                }
        }
        // The listener reads its data lazily, so it only needs attaching on a full refresh such as
        // the one at construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.downloadCancelImageView.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item sets the title to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, downloadQueueItemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // downloadQueueItem
        org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem downloadQueueItem = mDownloadQueueItem;
        // viewModel
        org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // downloadQueueItem != null
        boolean downloadQueueItemJavaLangObjectNull = false;
        // downloadQueueItem.androidDownloadId
        long downloadQueueItemAndroidDownloadId = 0;



        // The click cancels only when both the view model and the item are non-null; otherwise it
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            downloadQueueItemJavaLangObjectNull = (downloadQueueItem) != (null);
            if (downloadQueueItemJavaLangObjectNull) {


                // The download id is read from the item at click time, so it always matches the
                // item currently bound.
                downloadQueueItemAndroidDownloadId = downloadQueueItem.getAndroidDownloadId();

                viewModel.cancelDownload(downloadQueueItemAndroidDownloadId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadQueueItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
