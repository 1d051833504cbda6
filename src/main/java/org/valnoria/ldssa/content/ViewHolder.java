/*
 * Caches one list row's subviews and the element it currently shows, and drives that row's
 * download progress display. setDownloadStatus stores a status; updateDownloadStatus shows its
 * state text and progress and reposts itself every 350 ms until the status is null or NONE, then
 * reloads the book's installed version from the database, restyles the row and hides the progress
 * area. updateStyles colours the row from the night_mode preference and whether the content is on
 * the device. The subview fields are filled in by the adapter after construction, and these
 * methods expect them to be set.
 */
package org.valnoria.ldssa.content;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.utils.Status;

public class ViewHolder {

    public BaseElementData item;
    public TableRow row;
    public ImageView icon;
    public TextView title;
    public TextView detail1;
    public TextView folderStats;
    public View itemView;
    public View progressView;
    public TextView progressStatus;
    public ProgressBar progressBar;
    public Context context;
    /**
     * The status being polled; null when the row shows no operation.
     */
    private Status mDownloadStatus;
    /**
     * Created lazily on the first poll; new Handler() binds to the calling thread's looper, so
     * polling must start on a looper thread. Cleared when polling stops, so a later status creates
     * a new one.
     */
    Handler mHandler;

    public ViewHolder(Context context) {
        this.context = context;
    }

    void setItem(BaseElementData item) {
        this.item = item;
    }

    BaseElementData getItem() {
        return item;
    }

    /**
     * Secondary lines are 4 smaller than the title: a preference of 18 gives 14.
     */
    void setTextSize(float pref_textSize) {
        title.setTextSize(pref_textSize);
        if (detail1 != null) {
            detail1.setTextSize(pref_textSize - 4);
        }
        if (progressStatus != null) {
            progressStatus.setTextSize(pref_textSize - 4);
        }
        if (folderStats != null) {
            folderStats.setTextSize(pref_textSize - 4);
        }
    }

    /**
     * Visibility is set here, and updateDownloadStatus then shows or hides the progress area again
     * from the status state.
     */
    public void setDownloadStatus(Status status) {
        mDownloadStatus = status;
        if (status == null) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }
        updateDownloadStatus();
    }

    public void updateDownloadStatus() {
        // The same Status object is read on every pass, so changes made to it appear at the next
        // poll.
        if (mDownloadStatus != null && mDownloadStatus.getState() != Status.State.NONE) {
            progressView.setVisibility(View.VISIBLE);
            switch (mDownloadStatus.getState()) {
                case DOWNLOAD_REQUESTED:
                    progressStatus.setText(context.getString(R.string.download_requested));
                    break;
                case DOWNLOADING:
                    progressStatus.setText(context.getString(R.string.download_downloading));
                    break;
                case INSTALLING:
                    progressStatus.setText(context.getString(R.string.download_installing));
                    break;
                case FINALIZING:
                    progressStatus.setText(context.getString(R.string.download_finalizing));
                    break;
                case DELETE_REQUESTED:
                    progressStatus.setText(context.getString(R.string.delete_requested));
                    break;
                case DELETING:
                    progressStatus.setText(context.getString(R.string.delete_deleting));
                    break;
                case DOWNLOAD_CANCELING:
                    progressStatus.setText(context.getString(R.string.download_canceling));
                    break;
                default:
                    break;
            }
            // Max and progress are copied straight from the status; max 100 with progress 40 fills
            // the bar to 40 percent.
            progressBar.setMax(mDownloadStatus.getMax());
            progressBar.setProgress(mDownloadStatus.getProgress());

            // poll the status again until the operation finishes
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Each pass posts exactly one next pass, and the chain stops only when the else branch
            // runs.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    updateDownloadStatus();
                }
            }, 350);

        } else {
            // When the operation is over, the book's installed version is reloaded so isOnDevice,
            // and thus the greyed or normal style, reflects the finished download or removal.
            if (item != null && item instanceof BookData) {
                MLDatabase db = ((GospelLibraryApplication) context.getApplicationContext()).getMlDatabase();

                BookData dbItem = db.queryBook(item.getId());
                ((BookData) item).setInstalledVersion(dbItem.getInstalledVersion());
                updateStyles(((BookData) item).isOnDevice());
            } else if (item != null) {
                updateStyles(true);
            }
            // No further pass is posted from here, which ends the polling chain.
            mDownloadStatus = null;
            mHandler = null;
            progressView.setVisibility(View.GONE);
        }
    }

    public void updateStyles(boolean onDevice) {
        // The preference is read on every call, so a change shows the next time a row is styled.
        boolean isNightMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("night_mode", false);
        if (isNightMode) {
            if (onDevice) {
                // A resource id of 0 removes the row's background.
                this.itemView.setBackgroundResource(0);
                title.setTextColor(Color.WHITE);
                detail1.setTextColor(Color.WHITE);
            } else {
                // Content not on the device gets a grey background and mid-grey title and detail
                // text.
                this.itemView.setBackgroundColor(Color.DKGRAY);
                title.setTextColor(Color.rgb(120, 120, 120));
                detail1.setTextColor(Color.rgb(120, 120, 120));
            }
            // Progress and folder-stats text stay white in night mode and black otherwise,
            // whatever onDevice is.
            progressStatus.setTextColor(Color.WHITE);
            folderStats.setTextColor(Color.WHITE);
        } else {
            if (onDevice) {
                this.itemView.setBackgroundResource(0);
                title.setTextColor(Color.BLACK);
                detail1.setTextColor(Color.BLACK);
            } else {
                this.itemView.setBackgroundColor(Color.LTGRAY);
                title.setTextColor(Color.rgb(120, 120, 120));
                detail1.setTextColor(Color.rgb(120, 120, 120));
            }
            progressStatus.setTextColor(Color.BLACK);
            folderStats.setTextColor(Color.BLACK);
        }
    }
}
