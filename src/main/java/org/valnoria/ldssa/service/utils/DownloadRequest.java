/*
 * Holds one queued download or removal: the book, the operation, the completion notification
 * level, a cancel-only flag and the Status that DownloadManager attaches when it accepts the
 * request.
 */
package org.valnoria.ldssa.service.utils;

import android.content.Context;

import org.valnoria.ldssa.service.data.BookData;

public class DownloadRequest {
	public enum Notification {
		NONE, START_FINISH, FINISH, FAILURE_ONLY
	};

	public enum Type {
		DOWNLOAD, REMOVE
	};

	/**
	 * When set, DownloadManager.queueRequest only clears matching queued requests and never queues
	 * this one.
	 */
	private boolean cancelOnly;
	private Context context;
	private BookData bookData;
	private Type type;
	/**
	 * NONE by default; the manager raises it to FAILURE_ONLY for a request that starts a run of
	 * work.
	 */
	private Notification notification = Notification.NONE;
	private Status status;

	public DownloadRequest(Context context, BookData bookData, Type type) {
		this.context = context;
		this.bookData = bookData;
		this.type = type;
	}

	public Context getContext() {
		return context;
	}

	public BookData getBookData() {
		return bookData;
	}

	public Type getType() {
		return type;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Notification getNotifyOnComplete() {
		return notification;
	}

	public void setNotifyOnComplete(Notification notification) {
		this.notification = notification;
	}

	public boolean isCancelOnly() {
		return cancelOnly;
	}

	public void setCancelOnly(boolean cancelOnly) {
		this.cancelOnly = cancelOnly;
	}

}
