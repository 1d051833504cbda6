/*
 * Progress record shared between the worker thread and readers; every field is volatile so each
 * write shows on other threads, though a change to several fields is not seen as one step.
 */
package org.valnoria.ldssa.service.utils;

public class Status {
	public enum State {
		NONE, DOWNLOAD_REQUESTED, DOWNLOADING, INSTALLING, FINALIZING, DELETE_REQUESTED, DELETING, DOWNLOAD_CANCELING
	}

	private volatile State state;

	/**
	 * Stays -1 until setProgress is first called.
	 */
	private volatile int progress = -1;
	private volatile int max = 0;
	private volatile int titleId = 0;

	private volatile boolean download;

	public Status() {
		this.state = State.NONE;
	}

	public void setState(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	public void setMax(int max) {
		// Negative values become 0, e.g. setMax(-5) stores 0; progress has no such limit.
		this.max = max < 0 ? 0 : max;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void reportTitleId(int titleId) {
		this.titleId = titleId;
	}

	public int getProgress() {
		return progress;
	}

	public int getMax() {
		return max;
	}

	public int getTitleId() {
		return titleId;
	}

	public boolean isDownload() {
		return download;
	}

	public void setDownload(boolean download) {
		this.download = download;
	}
}
