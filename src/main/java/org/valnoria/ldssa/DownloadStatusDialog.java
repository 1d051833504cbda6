/*
 * Shows the download manager's current and queued requests in a dialog-styled activity and lets
 * the user cancel one request, cancel all, snooze background indexing or close. onCreate builds
 * the list once from a snapshot with the running request first. Tapping a row's icon queues a
 * cancel-only REMOVE request and shows the returned status in that row. While the activity is in
 * the foreground, a self-rescheduling Runnable polls every second, switches between the indexing
 * and download layouts and enables Cancel All only when requests exist; onResume starts that loop
 * and onPause stops it.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.valnoria.ldssa.content.ViewHolder;
import org.valnoria.ldssa.service.utils.BackgroundIndexer;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.service.utils.DownloadRequest;
import org.valnoria.ldssa.service.utils.Status;

/**
 * Dialog that allows you to view the current download requests (both active and queued).
 *
 */
public class DownloadStatusDialog extends Activity {

    /**
     * Shared singleton fetched in onCreate; read for list snapshots and used to queue cancel
     * requests.
     */
    private DownloadManager downloadManager;

    private LayoutInflater inflater;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        downloadManager = DownloadManager.getInstance(this);
        inflater = LayoutInflater.from(this);
        handler = new Handler();

        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Dialog);

        setContentView(R.layout.download_status);

        TextView tView = (TextView) findViewById(R.id.download_status_empty_text);

        int textViewId = R.layout.download_status_listing;

        Button snoozeButton = findSnoozeButton();
        snoozeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BackgroundIndexer indexer = BackgroundIndexer.getInstance(DownloadStatusDialog.this);
                indexer.snooze();
            }
        });

        Button cancelButton = findCancelAllButton();
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadManager.cancelAll();
                // Result code 1 lets the caller tell a cancel-all apart from a plain close, which
                // returns RESULT_OK.
                setResult(1);
                finish();

            }
        });

        Button closeButton = findCloseButton();
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        List<DownloadRequest> downloadQueue = getDownloadList();

        // The empty-text view and Cancel All state are set from this one snapshot; after that,
        // only viewUpdater changes the button.
        if (downloadQueue.size() > 0) {
            tView.setVisibility(View.GONE);
            cancelButton.setEnabled(true);
        } else {
            tView.setVisibility(View.VISIBLE);
            cancelButton.setEnabled(false);
        }

        ArrayAdapter<DownloadRequest> adapter = new ArrayAdapter<DownloadRequest>(
                this, textViewId, downloadQueue) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final DownloadRequest request = getItem(position);
                ViewHolder vHolder;

                // A new row gets its ViewHolder and click listener once, and recycled rows reuse
                // both through the view tag. The listener therefore has to read the request from
                // the icon's tag rather than capture it.
                if (convertView == null) {
                    vHolder = new ViewHolder(DownloadStatusDialog.this);
                    convertView = inflater
                            .inflate(R.layout.download_status_listing,
                                    null);
                    ImageView imgButton = (ImageView) convertView.findViewById(R.id.ds_item_icon);
                    final ViewHolder holder = vHolder;
                    // Setup onClick to remove the download
                    imgButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Builds a removal request for the same book data as the row's
                            // request, which it reads from the tag set on the icon at bind time.
                            DownloadRequest cancelRequest = new DownloadRequest(DownloadStatusDialog.this,
                                    ((DownloadRequest) v.getTag()).getBookData(),
                                    DownloadRequest.Type.REMOVE);

                            // Make sure to cancel any downloads
                            cancelRequest.setCancelOnly(true);
                            Status cancelStatus = downloadManager.queueRequest(cancelRequest);
                            holder.setDownloadStatus(cancelStatus);
                        }
                    });

                    convertView.setTag(vHolder);
                } else {
                    vHolder = (ViewHolder) convertView.getTag();
                }
                // Rebinds the icon tag on every call, so a recycled row's listener cancels the
                // request now shown in that row and not the one it was created for.
                convertView.findViewById(R.id.ds_item_icon).setTag(request);
                Status status = request.getStatus();
                TextView v = (TextView) convertView
                        .findViewById(R.id.ds_item_title_no_image);

                v.setText(request.getBookData().getName());
                // Child views are looked up again on each bind, so the holder points at this row's
                // widgets before setDownloadStatus updates them.
                vHolder.progressStatus = (TextView) convertView
                        .findViewById(R.id.ds_item_progress_status);
                vHolder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.ds_item_progress_bar);
                vHolder.progressView = convertView
                        .findViewById(R.id.ds_item_progress);

                vHolder.setDownloadStatus(status);

                return convertView;

            }
        };

        ListView lView = (ListView) findViewById(R.id.download_status_queue_list);
        lView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start polling for changes
        handler.post(viewUpdater);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop polling while not in view
        handler.removeCallbacks(viewUpdater);
    }

    /**
     * Returns a mutable list of the queued requests in getQueueArray order, with the running
     * request, if any, inserted at index 0. Example: with queue [B, C] and A running, the result
     * is [A, B, C]; with nothing running and an empty queue, it is an empty list.
     */
    private List<DownloadRequest> getDownloadList() {
        DownloadRequest[] queue = downloadManager
                .getQueueArray();
        List<DownloadRequest> downloadQueueList = new ArrayList<DownloadRequest>(
                Arrays.asList(queue));

        DownloadRequest curRequest = downloadManager.getCurrentRequest();
        if (curRequest != null) {
            downloadQueueList.add(0, curRequest);
        }

        return downloadQueueList;
    }

    // Helper Methods

    private Button findCancelAllButton() {
        return (Button) findViewById(R.id.download_status_cancel_all_button);
    }

    private Button findCloseButton() {
        return (Button) findViewById(R.id.download_status_close_button);
    }

    private Button findSnoozeButton() {
        return (Button) findViewById(R.id.download_status_snooze_button);
    }

    // Updates the view based on changes to the download queue
    private Runnable viewUpdater = new Runnable() {
        @Override
        public void run() {
            View indexingGroup = findViewById(R.id.ds_indexing_group);
            TextView descriptionView = (TextView) findViewById(R.id.download_status_desc);
            Button cancelAllButton = findCancelAllButton();
            Button snoozeButton = findSnoozeButton();

            // While indexing runs, the indexing group and Snooze button are shown and Cancel All
            // is hidden; otherwise the reverse.
            if (BackgroundIndexer.getInstance(DownloadStatusDialog.this).isIndexing()) {
                indexingGroup.setVisibility(View.VISIBLE);
                descriptionView.setText(R.string.download_status_indexing_description);
                cancelAllButton.setVisibility(View.GONE);
                snoozeButton.setVisibility(View.VISIBLE);
            } else {
                indexingGroup.setVisibility(View.GONE);
                descriptionView.setText(R.string.download_status_description);
                cancelAllButton.setVisibility(View.VISIBLE);
                snoozeButton.setVisibility(View.GONE);
            }

            // Only the button state is refreshed from the new snapshot; the adapter keeps the list
            // it was given in onCreate.
            List<DownloadRequest> downloadQueue = getDownloadList();

            if (downloadQueue.size() > 0) {
                cancelAllButton.setEnabled(true);
            } else {
                cancelAllButton.setEnabled(false);
            }

            // Schedules the next pass one second later; each run posts one successor, so the
            // single post in onResume keeps one loop going.
            handler.postDelayed(viewUpdater, 1000);
        }
    };
}
