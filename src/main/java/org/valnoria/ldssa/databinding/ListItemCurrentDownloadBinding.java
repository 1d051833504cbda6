/*
 * Declares the binding for a row in the current-downloads list. The row has a cancel icon, a
 * progress bar, a status text and a title, plus two bindable variables: the queued download item
 * and the view model that cancels downloads. Both setters are abstract. The implementing subclass
 * uses the item for the title and uses both variables when the cancel icon is clicked. Every
 * static factory leads to the same layout resource through ViewDataBinding, and DataBindingUtil's
 * default component is used when none is given.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem;
import org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel;

public abstract class ListItemCurrentDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView downloadCancelImageView;

    /**
     * Exposed for callers to update directly; the implementation's bindings never write to it.
     */
    @NonNull
    public final ProgressBar installProgressBar;

    /**
     * Like the progress bar, callers set this text; no binding pass touches it.
     */
    @NonNull
    public final TextView installStatusTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Protected so the subclass setter can store it; the cancel click reads it when it fires.
     */
    @Bindable
    protected DownloadQueueItem mDownloadQueueItem;

    /**
     * Supplies cancelDownload for the cancel icon and is read at click time.
     */
    @Bindable
    protected CurrentDownloadsViewModel mViewModel;

    protected ListItemCurrentDownloadBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView downloadCancelImageView,
            ProgressBar installProgressBar, TextView installStatusTextView,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadCancelImageView = downloadCancelImageView;
        this.installProgressBar = installProgressBar;
        this.installStatusTextView = installStatusTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind that refreshes the
     * title.
     */
    public abstract void setDownloadQueueItem(@Nullable DownloadQueueItem downloadQueueItem);

    @Nullable
    public DownloadQueueItem getDownloadQueueItem() {
        return mDownloadQueueItem;
    }

    /**
     * The implementation stores the view model and schedules a rebind, but no view reads it during
     * that pass.
     */
    public abstract void setViewModel(@Nullable CurrentDownloadsViewModel viewModel);

    @Nullable
    public CurrentDownloadsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemCurrentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCurrentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root, which must then be non-null.
        return (ListItemCurrentDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_current_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCurrentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCurrentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the row unattached.
        return (ListItemCurrentDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_current_download, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemCurrentDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCurrentDownloadBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ListItemCurrentDownloadBinding) bind(bindingComponent, view, R.layout.list_item_current_download);
    }
}
