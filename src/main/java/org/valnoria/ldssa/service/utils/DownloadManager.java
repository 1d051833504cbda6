/*
 * Runs one background worker thread that takes book download and removal requests from a blocking
 * queue and carries them out one at a time, while other threads queue, replace or cancel requests.
 * queueRequest gives each accepted request a Status and records it in a map keyed by catalog id,
 * which getCurrentDownloadStatus reads; processRequest removes that entry when the request
 * finishes. When the queue stays empty, the thread asks the indexer whether background work may
 * exist and waits 60 or 600 seconds before polling again. A status-bar notification is posted when
 * work starts after an idle spell and cancelled once the queue drains, and a broadcast follows
 * each request.
 */
package org.valnoria.ldssa.service.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;

/**
 * Obtain it only through getInstance, which also starts the worker thread; the thread clears the
 * singleton when it exits.
 */
public class DownloadManager implements Runnable {

	/**
	 * Sent when the download status changes so the app can update the display appropriately.
	 */
	public static final String DOWNLOAD_STATUS_CHANGED_ACTION = "org.valnoria.ldssa.DownloadStatusChanged";

	private static final String TAG = "ldssa.DownloadManager";

	/**
	 * One fixed id, so notify replaces the same notification and cancel removes it.
	 */
	private static final int NOTIFICATION_ID = 5546344;

	/**
	 * Both intervals are in seconds, because they are passed to queue.poll with TimeUnit.SECONDS.
	 */
	private static int SHORT_POLL_INTERVAL = 60; // 1 minute
	private static int LONG_POLL_INTERVAL = 600; // 10 minutes

	/**
	 * Maps catalog id to the Status of a queued or running request; it is wrapped as synchronized
	 * because caller threads and the worker thread both change it.
	 */
	private static Map<Integer, Status> callbackMap = Collections.synchronizedMap(new TreeMap<Integer, Status>());

	private BlockingQueue<DownloadRequest> queue = new LinkedBlockingQueue<DownloadRequest>();
	/**
	 * True only while the worker handles a request; volatile because isBusy reads it from other
	 * threads.
	 */
	private volatile boolean busy = false;
	private BackgroundIndexer indexer;

	private Context context;
	private Thread thread;
	private boolean isRunning;
	private volatile DownloadRequest currentRequest;
	/**
	 * Non-null only while a DOWNLOAD runs, so cancelAll and checkToCancelDownload on other threads
	 * can reach the running job.
	 */
	private volatile DownloadJob downloadJob;
	private static DownloadManager downloadManager;

	private DownloadManager(Context context) {
		this.context = context;
		indexer = BackgroundIndexer.getInstance(context);
	}

	/**
	 * Builds and starts the manager on the first call, or after run has cleared it; a later
	 * context argument is ignored.
	 */
	public static DownloadManager getInstance(Context context) {
		if (downloadManager == null) {
			downloadManager = new DownloadManager(context);
			downloadManager.start();
		}
		return downloadManager;
	}

	@Override
	public void run() {

		isRunning = true;
		// True at start and after the queue drains, so the notification is posted once per run of
		// work, not once per request.
		boolean needToNotify = true;
		int pollInterval = SHORT_POLL_INTERVAL;

		while (isRunning) {
			try {
				// Get the newest thing we have to do
				currentRequest = queue.poll(pollInterval, TimeUnit.SECONDS);
				// poll returns null when nothing arrives within pollInterval seconds, which leads
				// to the idle branch.
				if (currentRequest != null) {
					busy = true;
					if (needToNotify) {
						// Only the request that starts a run has NONE raised to FAILURE_ONLY;
						// later requests in the same run keep their own setting.
						if (currentRequest.getNotifyOnComplete() == DownloadRequest.Notification.NONE) {
							currentRequest.setNotifyOnComplete(DownloadRequest.Notification.FAILURE_ONLY);
						}
						updateStatusBarNotification(context, true);
						needToNotify = false;
					}
					// Process it.
					processRequest(currentRequest);
					notifyStatusChanged();
					// Requests added while this one ran keep the notification showing; it goes
					// away only when nothing is left.
					if (queue.size() == 0) {
						updateStatusBarNotification(context, false);
						needToNotify = true;
					}
					// Reset the state of the download manager
					currentRequest = null;
					pollInterval = SHORT_POLL_INTERVAL;
				} else {
					// Queue is empty. See if there's anything we can do in the background
					boolean maybeHaveSomeWorkToDo = indexer.checkToIndex(queue);
					// If we have something to do in the background, check again quickly; otherwise check less often.
					if (maybeHaveSomeWorkToDo) {
						pollInterval = SHORT_POLL_INTERVAL;
					} else {
						// With nothing to index the thread waits up to 600 seconds, though a newly
						// queued request still ends the poll at once.
						pollInterval = LONG_POLL_INTERVAL;
					}
				}
				busy = false;
			} catch (InterruptedException e) {
				// Thread was interrupted. End execution.
				Log.i(TAG, "Download Manager thread was interrupted. Terminating.", e);
				// stop() interrupts the thread to end the loop; plain Exceptions are logged and
				// the loop goes on, while other Throwables end it below.
				break;
			} catch (Exception e) {
				Log.e(TAG, "Download Manager thread caught exception.", e);
			} catch (Throwable e) {
				Log.e(TAG, "Download Manager thread was stopped unexpectedly. Terminating.", e);
				break;
			}
		}

		// Clearing the static reference lets the next getInstance build and start a fresh manager.
		downloadManager = null;
	}

	private void start() {
		if (thread == null || !thread.isAlive()) {
			thread = new Thread(this, "DownloadManager");
			thread.setPriority(Thread.MAX_PRIORITY);
			thread.start();
		}
	}

	/**
	 * Clearing isRunning alone would leave the thread blocked in poll for up to 600 seconds; the
	 * interrupt wakes it with InterruptedException.
	 */
	public void stop() {
		isRunning = false;
		if (thread != null) {
			thread.interrupt();
		}
	}

	/**
	 * Returns null for a null request or when the request only cancels queued work. Otherwise it
	 * returns the running job's Status for the same book, or a new Status for a newly queued
	 * request. Example: with a DOWNLOAD of book 7 queued, a REMOVE of book 7 drops it and returns
	 * null; a second DOWNLOAD of book 7 replaces it instead and gets a fresh Status.
	 */
	public synchronized Status queueRequest(DownloadRequest downloadRequest) {

		Status status = null;

		if (downloadRequest == null) {
			status = null;
		} else if (removeExisting(downloadRequest)) {
			callbackMap.remove(downloadRequest.getBookData().getCatalogId());
			Status tempStatus = downloadRequest.getStatus();
			if (tempStatus != null) {
				tempStatus.setState(Status.State.NONE);
			}
			status = null;
		} else {
			// A request for the book currently being processed gets the running job's status
			status = checkToCancelDownload(downloadRequest);
			// When a job for the same book is already running, nothing is queued; a REMOVE also
			// cancels that job.
			if (status == null) {
				status = new Status();
				status.reportTitleId(downloadRequest.getBookData().getCatalogId());
				status.setState(downloadRequest.getType() == DownloadRequest.Type.DOWNLOAD ? Status.State.DOWNLOAD_REQUESTED : Status.State.DELETE_REQUESTED);

				downloadRequest.setStatus(status);
				if (status != null) {
					callbackMap.put(downloadRequest.getBookData().getCatalogId(), status);
				}
				// When the queue rejects the request, the caller receives null.
				if (!queue.offer(downloadRequest)) {
					status = null;
				}
			}
		}
		
		return status;
	}

	/**
	 * Removes every queued request for the same book id and resets its state to NONE.
	 * removedExisting is overwritten on each match, so the result reflects only the last match
	 * having a different type, or the request being cancel-only. Example: a queued REMOVE of book
	 * 3 plus a new DOWNLOAD of book 3 gives true; two DOWNLOADs give false.
	 */
	private boolean removeExisting(DownloadRequest downloadRequest) {
		boolean removedExisting = false;
		Iterator<DownloadRequest> existingRequestsIterator = queue.iterator();
		while (existingRequestsIterator.hasNext()) {
			DownloadRequest existingRequest = existingRequestsIterator.next();
			if (downloadRequest.getBookData().getId() == existingRequest.getBookData().getId()) {

				if (downloadRequest.getType() != existingRequest
						.getType()) {
					removedExisting = true;
				} else {
					removedExisting = false;
				}

				// Queued requests always carry a Status, because queueRequest sets one before
				// offering them.
				existingRequest.getStatus().setState(Status.State.NONE);
				existingRequestsIterator.remove();
			}
		}

		return removedExisting || downloadRequest.isCancelOnly() ? true : false;
	}

	/**
	 * Cancels the running download and empties the queue, resetting each drained request's Status;
	 * the running job's map entry stays until processRequest finishes it.
	 */
	public void cancelAll() {
		// Copied to a local so the null check and the calls use the same job even if the worker
		// clears the field meanwhile.
		DownloadJob job = downloadJob;
		if (job != null) {
			job.cancel();
			job.getStatus().setState(Status.State.DOWNLOAD_CANCELING);
		}
		ArrayList<DownloadRequest> tempList = new ArrayList<DownloadRequest>(queue.size());
		queue.drainTo(tempList);
		for (DownloadRequest downloadRequest : tempList) {
			Status tempStatus = downloadRequest.getStatus();
			if (tempStatus != null) {
				tempStatus.setState(Status.State.NONE);
			}
			callbackMap.remove(downloadRequest.getBookData().getCatalogId());
		}
	}

	/**
	 * Runs on the worker thread. A DOWNLOAD publishes its job in downloadJob while getBook runs,
	 * so it can be cancelled; a REMOVE reports progress 1 of 2, deletes the contents, then resets
	 * to NONE. Any Throwable is logged and gives false, and the map entry is removed in every
	 * case.
	 */
	public boolean processRequest(DownloadRequest downloadRequest) {
		boolean returnBool = false;
		try {
			if (downloadRequest.getType() == DownloadRequest.Type.DOWNLOAD) {
				// Download the book
				downloadJob = new DownloadJob(downloadRequest, (GospelLibraryApplication) context.getApplicationContext());
				returnBool = downloadJob.getBook();
				downloadJob = null;
			} else if (downloadRequest.getType() == DownloadRequest.Type.REMOVE) {
				// Remove the book from existing
				Status status = downloadRequest.getStatus();
				status.setState(Status.State.DELETING);
				status.setMax(2);
				status.setProgress(1);
				((GospelLibraryApplication) context.getApplicationContext()).getMlDatabase().deleteBookContents(downloadRequest.getBookData());
				status.setState(Status.State.NONE);
				returnBool = true;
			}
		} catch (Throwable e) {
			Log.e(TAG, "Caught exception processing download request", e);
		}
		// Cleared here as well, because a throw from getBook skips the earlier reset.
		downloadJob = null;

		finishDownloadOfBook(downloadRequest.getBookData().getCatalogId());
		
		return returnBool;
	}

	/**
	 * The running job is matched by book id; only a REMOVE cancels it, while a DOWNLOAD just
	 * shares its Status.
	 */
	private synchronized Status checkToCancelDownload(DownloadRequest requestToCheck) {
		Status status = null;
		DownloadJob job = downloadJob;
		if (job != null && job.getBookData().getId() == requestToCheck.getBookData().getId()) {
			if (requestToCheck.getType() == DownloadRequest.Type.REMOVE) {
				job.cancel();
				job.getStatus().setState(Status.State.DOWNLOAD_CANCELING);
			}
			status = job.getStatus();
		}
		return status;
	}

	/**
	 * Null when no request for this catalog id is queued or running.
	 */
	public synchronized Status getCurrentDownloadStatus(Integer titleId) {
		Status status = null;
		try {
			status = callbackMap.get(titleId);
		} catch (RuntimeException e) {
			// Ignore it
		}
		return status;
	}

	public boolean isBusy() {
		// True while a request is handled or while any wait in the queue.
		return busy || queue.size() > 0;
	}

	// Snapshot of the requests currently waiting in the queue
	public DownloadRequest[] getQueueArray() {
		// If the queue grows between size and toArray, toArray returns a new, larger array.
		DownloadRequest[] list = queue.toArray(new DownloadRequest[queue.size()]);
		return list;
	}

	public DownloadRequest getCurrentRequest() {
		return currentRequest;
	}

	/**
	 * Notify interested listeners that the download status has changed.
	 */
	private void notifyStatusChanged() {
		Intent intent = new Intent(DownloadManager.DOWNLOAD_STATUS_CHANGED_ACTION);
		context.sendBroadcast(intent);
	}

	/**
	 * Create the appropriate status bar notification
	 * 
	 * @param ctx
	 *            the context of the app
	 * @param isDownloading
	 *            is there a download/delete currently happening?
	 */
	private static void updateStatusBarNotification(Context ctx, boolean isDownloading) {
		String ns = Context.NOTIFICATION_SERVICE;

		NotificationManager nm = (NotificationManager) ctx.getSystemService(ns);

		if (isDownloading) {
			// Show it!
			int icon = R.drawable.icon;
			CharSequence tickerText = "";
			long when = System.currentTimeMillis();

			tickerText = ctx.getString(R.string.download_status_downloading_notification_title);
			Notification notification = new Notification(icon, tickerText, when);

			CharSequence contentTitle = ctx.getString(R.string.app_name);
			CharSequence contentText = ctx.getString(R.string.download_status_downloading_notification_description);

			Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// NEW_TASK is needed because the activity starts from a notification, outside any
			// activity; SINGLE_TOP reuses an instance already on top.
			notificationIntent.setComponent(ComponentName.unflattenFromString("org.valnoria.ldssa/.DownloadStatusDialog"));
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

			notification.setLatestEventInfo(ctx, contentTitle, contentText, contentIntent);

			nm.notify(NOTIFICATION_ID, notification);
		} else {
			// Hide it
			nm.cancel(NOTIFICATION_ID);
		}
	}
	
	/**
	 * Static, so processRequest can drop the entry without holding the manager's lock.
	 */
	private static synchronized void finishDownloadOfBook(Integer titleId) {
		callbackMap.remove(titleId);
	}
	
}
