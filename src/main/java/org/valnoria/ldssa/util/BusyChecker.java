package org.valnoria.ldssa.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Busy flag that clears itself 3000 ms after the last notifyBusy call.
 */
public class BusyChecker {

	private Timer busyTimer;
	private TimerTask timerTask;
	private volatile boolean isBusy;
	private volatile long lastBusySet = 0;
	private long timerDuration;
	private long busyLength;

	public BusyChecker() {
		// Daemon timer, so it never keeps the process alive.
		busyTimer = new Timer(true);
		timerTask = createTimerTask();
		timerDuration = 1000;
		busyLength = 3000;
	}
	
	// Process a new busy event.
	public synchronized void notifyBusy(boolean busy) {
		this.isBusy = busy;
		lastBusySet = System.currentTimeMillis();
		
		// Cancelling the previous clear task keeps it from clearing a newer busy flag early.
		timerTask.cancel();
		try {
			// Reschedule the task that clears the busy flag
			timerTask = createTimerTask();
			// Throws once the timer has been cancelled; the flag then stays as set.
			busyTimer.schedule(timerTask, busyLength);
		} catch (Throwable e) {
			// the timer has been cancelled
		}
	}

	private TimerTask createTimerTask() {
		return new TimerTask() {
			@Override
			public void run() {
				BusyChecker.this.isBusy = false;
			}
		};
	}

	// Return true if we actually were busy in the last 3 seconds
	public boolean isBusy() {
		return isBusy;
	}

	public void start() {
		try {
			busyTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Backup sweep every second. For example, with lastBusySet at 10000 ms, the
					// flag is cleared on the first tick after 13000 ms.
					synchronized (BusyChecker.this) {
						if (lastBusySet + busyLength < System.currentTimeMillis()) {
							BusyChecker.this.isBusy = false;
						}
					}
				}
			}, 1000, timerDuration);
		} catch (Throwable e) {
			isBusy = false;
		}
	}

}
