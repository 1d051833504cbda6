/*
 * Builds a confirmation dialog for one book showing its name, size details and description, with a
 * positive button that queues either a download or a removal and a cancel button. Which action the
 * button offers is decided once, when the dialog is built, from the book's current download status
 * and whether it is on the device. A download is preceded by a network check that can instead show
 * a no-network toast or a prompt to allow cellular downloads. When a request is queued, its status
 * is handed to the optional row holder, which then polls and shows progress.
 */
package org.valnoria.ldssa.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.Main;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.service.utils.DownloadRequest;
import org.valnoria.ldssa.service.utils.Status;
import org.valnoria.ldssa.util.NetworkUtil;
import org.valnoria.ldssa.util.WebServiceException;

public class DownloadRemoveDialog {

    /**
     * An in-progress delete or cancel leads to offering a download, and an in-progress download or
     * install leads to offering removal; any other state, or no status, offers a download only
     * when the book is not on the device. For example, a book on the device whose status is
     * DELETING gets true, so the button reads Download.
     */
    private static boolean shouldRequestDownload(Status status, BookData bookData) {
        if (status != null) {
            switch (status.getState()) {
                case DELETE_REQUESTED:
                case DELETING:
                case DOWNLOAD_CANCELING:
                    return true;
                case DOWNLOAD_REQUESTED:
                case DOWNLOADING:
                case INSTALLING:
                    return false;
                default:
                    break;
            }
        }
        return !bookData.isOnDevice();
    }

    /**
     * Creates a simple dialog with title, file size, description and download/remove/cancel buttons.
     *
     * @param context    - A valid context
     * @param bookData   - The book to display in the dialog
     * @param holder     - (Optional) The viewHolder to notify of status changes
     * @param rootLayout - (Optional) The root layout
     * @return the created dialog
     */
    public static Dialog createDialog(final Context context, final BookData bookData, final ViewHolder holder, ViewGroup rootLayout) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root layout the view is inflated on its own and attached to the dialog
        // through setView below.
        final View layout = inflater.inflate(R.layout.dialog_delete_download, rootLayout);
        TextView text = (TextView) layout.findViewById(R.id.dialog_delete_download_title);
        text.setText(bookData.getName());
        text = (TextView) layout.findViewById(R.id.dialog_delete_download_filesize);
        text.setText(bookData.getSizeDetails());
        text = (TextView) layout.findViewById(R.id.dialog_delete_download_description);
        text.setText(bookData.getDescription());
        final DownloadManager downloadManager = DownloadManager.getInstance(context.getApplicationContext());
        final Status status = downloadManager.getCurrentDownloadStatus(bookData.getCatalogId());
        // Computed once, so the button keeps this choice even if the status changes while the
        // dialog is open.
        final boolean isDownload = shouldRequestDownload(status, bookData);
        builder.setPositiveButton(context.getString(isDownload ? R.string.button_download : R.string.button_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final DownloadRequest.Type requestType;
                if (isDownload) {
                    requestType = DownloadRequest.Type.DOWNLOAD;
                } else {
                    requestType = DownloadRequest.Type.REMOVE;
                }
                DownloadRequest request = new DownloadRequest(context.getApplicationContext(), bookData, requestType);
                // Only downloads are checked against the network; removals are always queued.
                if (request.getType() == DownloadRequest.Type.DOWNLOAD && !NetworkUtil.areNetworksUp(context)) {
                    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean cellularUseMode = prefs.getBoolean("cellular_use_mode", false);
                    // With no network up, a toast is shown when the cellular_use_mode preference
                    // is set or no cellular link is up; otherwise the user is asked to enable
                    // cellular downloads. In neither case is the request queued.
                    if (cellularUseMode || !NetworkUtil.isCellularUp(context)) {
                        WebServiceException e = new WebServiceException(WebServiceException.ErrorType.NO_NETWORK, "No network available");
                        ((GospelLibraryApplication) context.getApplicationContext()).showWebServiceExceptionToast(e);
                    } else {
                        Main.showEnableCellularDownloadDialog(context);
                    }
                } else {
                    // When queueRequest returns null, neither the status nor the holder is
                    // updated.
                    Status status = downloadManager.queueRequest(request);
                    if (status != null) {
                        status.setDownload(isDownload);
                        if (holder != null) {
                            // Setting the status starts the holder's polling, so the row shows
                            // progress without a list refresh.
                            holder.setDownloadStatus(status);
                        }
                    }
                }
            }
        });
        // The empty listener means cancel only closes the dialog.
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(layout);
        // Returned unshown; callers must call show().
        final Dialog dialog = builder.create();
        return dialog;
    }
}
