/*
 * Indexes pending content nodes into a per-language search index in batches, and only proceeds
 * when user preferences, a snooze window and the device's screen and battery state allow it.
 * getInstance creates one shared instance and registers it for screen and battery broadcasts.
 * onReceive keeps the screen and battery fields current, and allowedToIndex reads them.
 * checkToIndex walks a cursor of pending nodes, feeds each node into the index, and every 200
 * indexed nodes closes the writer, marks those nodes indexed in a database transaction and queries
 * again. An ongoing notification is shown while a run is active.
 */
package org.valnoria.ldssa.service.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.search.SearchIndex;
import org.valnoria.ldssa.service.MLDatabase;

public class BackgroundIndexer extends BroadcastReceiver {

	/**
	 * Batch size. Once this many nodes have been added, the writer is closed and the nodes are
	 * marked in the database. Each query asks for one row more than this.
	 */
	private final static int MAX_NODES_BEFORE_FLUSH = 200;
	
	public static final int NOTIFICATION_ID = 35108;
	public static final long SNOOZE_TIME_MILLIS = 30 * 60 * 1000; //30 minutes.
	private static String TAG = "ldssa.BackgroundIndexer";
	/**
	 * Created on the first getInstance call. Later calls ignore their context argument.
	 */
	private static BackgroundIndexer myInstance;
	/**
	 * True from the moment checkToIndex starts real work until its finally block.
	 */
	private boolean isIndexing = false;
	
	private Context context;
	/**
	 * Starts true, so indexing counts as screen-on until a screen-off broadcast arrives.
	 */
	public boolean isScreenOn = true;
	/**
	 * Written by onReceive from battery broadcasts. It stays 0 until one arrives.
	 */
	public float batteryLevelPercent;
	public boolean isCharging = false;
	/**
	 * A value of -1 means no battery status has been seen yet.
	 */
	public int lastBatteryStatus = -1;
	/**
	 * Null means not snoozed.
	 */
	public Date snoozeUntilDate;//TODO: save this to persistence, so across restarts we don't get continuous indexing
	
	private BackgroundIndexer(Context context) {
		this.context = context;
		// Registering here means the battery and screen fields start updating as soon as the
		// instance exists.
		registerBroadcastReceiver();
	}
	
	public static BackgroundIndexer getInstance(Context context) {
		if (myInstance == null) {
			myInstance = new BackgroundIndexer(context);
		}
		return myInstance;
	}
	
	public boolean isIndexing() {
		return isIndexing;
	}
	
	/** Returns false if no nodes to index could be queried, true otherwise.
	 */
	public boolean checkToIndex(Queue<?> incomingQueue) {
		// These are declared outside the try so the finally block can close the cursor, end a
		// pending transaction and close a writer that is still open.
		MLDatabase mlDatabase = null;
		Cursor c = null;
		SearchIndex index = null;
		Integer currentIndexingLanguageId = null;
		List<Integer> bookIdsToFlush = null;
		boolean doOptimization = false;
		boolean inTransaction = false;
		try {
			mlDatabase = ((GospelLibraryApplication)context.getApplicationContext()).getMlDatabase();

			c = mlDatabase.queryNextNodesToIndex(MAX_NODES_BEFORE_FLUSH+1);
			// A null cursor is the case where nothing could be queried, so false is returned.
			if (c == null) {
				notifyOfIndexing(context, false);
				return false;
			}

			// Permission is checked after the query. Pending work that is only paused still
			// returns true.
			if (!allowedToIndex()) {
				notifyOfIndexing(context, false);
				return true;
			}
			
			isIndexing = true;
			notifyOfIndexing(context, true);

			int languageIdIndex = c.getColumnIndex("languageId");
			int contentIndex = c.getColumnIndex("content");
			int bookNodeIdIndex = c.getColumnIndex("bookNodeId");
			int bookNodeDisplayOrderIndex = c.getColumnIndex("bookNodeDisplayOrder");
			int bookNodeNameIndex = c.getColumnIndex("bookNodeName");
			int bookNodeUriIndex = c.getColumnIndex("bookNodeUri");
			int bookIdIndex = c.getColumnIndex("bookId");
			int bookDisplayOrderIndex = c.getColumnIndex("bookDisplayOrder");
			int bookNameIndex = c.getColumnIndex("bookName");
			int rootFolderIdIndex = c.getColumnIndex("rootFolderId");
			
			bookIdsToFlush = new ArrayList<Integer>();		
			index = new SearchIndex(context);

			Integer languageId;
			String content;
			Integer bookNodeId;
			Integer bookNodeDisplayOrder;
			String bookNodeUri;
			Integer bookId;
			Integer bookDisplayOrder;
			Integer rootFolderId;
			String bookName;
			String bookNodeName;
			// The first pass reads the row the cursor is on as returned, without calling
			// moveToNext first.
			do {
				languageId = c.getInt(languageIdIndex);
				// On the first row the current language is null, so the writer is only opened. On
				// a change of language the old writer is closed without optimizing before the new
				// one opens.
				if (!languageId.equals(currentIndexingLanguageId)) {
					if (currentIndexingLanguageId != null) {
						Log.d(TAG, "flushing changes to index because we are switching languages");
						index.closeIndexWriter(currentIndexingLanguageId, false);
					}
					index.openIndexWriter(languageId, true);
					currentIndexingLanguageId = languageId;
				}
				content = c.getString(contentIndex);
				// Rows with null content are skipped. They are neither counted toward the batch
				// nor marked indexed.
				if (content != null) {
					bookNodeId = c.getInt(bookNodeIdIndex);
					bookNodeDisplayOrder = c.getInt(bookNodeDisplayOrderIndex);
					bookNodeUri = c.getString(bookNodeUriIndex);
					bookId = c.getInt(bookIdIndex);
					bookDisplayOrder = c.getInt(bookDisplayOrderIndex);
					rootFolderId = c.getInt(rootFolderIdIndex);
					bookName = c.getString(bookNameIndex);
					bookNodeName = c.getString(bookNodeNameIndex);

					Log.i(TAG, "Indexing:" +bookName + " " + bookNodeName + " " + bookNodeId);
					// Any existing entry for this node is removed before the new content is
					// inserted.
					index.deleteContentByBookNodeId(currentIndexingLanguageId, bookNodeId);
					index.insertContent(languageId,
							bookNodeId,
							bookNodeDisplayOrder,
							bookNodeUri,
							bookId,
							bookDisplayOrder,
							rootFolderId,
							content);
					// Despite the list's name, it holds book node ids, which flushBooks marks as
					// indexed.
					bookIdsToFlush.add(bookNodeId);
				}
				// A full batch closes both the writer and the cursor. Nulling the language makes
				// the next row reopen a writer.
				if (bookIdsToFlush.size() >= MAX_NODES_BEFORE_FLUSH) {
					Log.d(TAG, "flushing changes to index");
					index.closeIndexWriter(currentIndexingLanguageId, false);
					c.close();
					currentIndexingLanguageId = null;

					Log.d(TAG, "Updating indexed column on books");
					// The flag brackets flushBooks, so if it throws, the finally block ends the
					// open transaction.
					inTransaction = true;
					flushBooks(mlDatabase, index, bookIdsToFlush);
					inTransaction = false;

					Log.d(TAG, "querying nodes to index");
					c = mlDatabase.queryNextNodesToIndex(MAX_NODES_BEFORE_FLUSH+1);
				}
			} while (c != null && c.moveToNext() && incomingQueue.size() == 0 && allowedToIndex());

			if (currentIndexingLanguageId != null) {
				// The index is optimized only when the cursor was read to the end with nothing
				// queued. For example, 150 rows with an empty queue end after the last row with
				// isAfterLast true, so the index is optimized. If an item arrives in the queue
				// mid-run, the writer closes without optimizing.
				if (c != null && c.isAfterLast() && incomingQueue.size() == 0) {
					doOptimization = true;//If we are ending indexing because we are not in interruption, OK to optimize.
				} else {
					doOptimization = false;
				}
				if (doOptimization) {
					Log.i(TAG, "Optimizing index");
				}
				Log.d(TAG, "flushing changes to index before exit");
				index.closeIndexWriter(currentIndexingLanguageId, doOptimization);
				currentIndexingLanguageId = null;
			}

			// Marks the leftover partial batch, for example 37 nodes after the last full flush.
			if (bookIdsToFlush.size() > 0) {
				Log.d(TAG, "Updating indexed column on books before exit");
				inTransaction = true;
				flushBooks(mlDatabase, index, bookIdsToFlush);
				inTransaction = false;
			}
		}
		catch (Exception ex) {
			// Errors are logged and swallowed, and the method still returns true.
			Log.e(TAG, "Caught unexpected error when checking to index", ex);
		}
		finally {
			if (c != null) {
				c.close();
			}
			// This is reached only if flushBooks threw after beginning its transaction. The
			// transaction is ended without being set successful here.
			if (inTransaction && mlDatabase != null) {
				mlDatabase.endContentTransaction();
			}
			// A writer left open by an exception is closed without optimizing.
			if (index != null && currentIndexingLanguageId != null) {
				index.closeIndexWriter(currentIndexingLanguageId, false);
			}
			notifyOfIndexing(context, false);
			isIndexing = false;
		}
		Log.d(TAG, "Exiting backgroundIndexer.checkToIndex");
		return true;
	} 
	
	/**
	 * Marks every listed node indexed inside one content transaction. It clears the list so the
	 * caller's batch count restarts at zero.
	 */
	private static void flushBooks(MLDatabase mlDatabase, SearchIndex index, List<Integer> bookIdsToFlush) {
		mlDatabase.beginContentTransaction();
		for (Integer id : bookIdsToFlush) {
			mlDatabase.updateBookNodeIndex(id, true);//Mark the node as indexed.
		}
		bookIdsToFlush.clear();
		mlDatabase.setContentTransactionSuccessful();	
		mlDatabase.endContentTransaction();
	}
	
	/**
	 * Posts or cancels a notification under one fixed id, so a repeated call replaces or removes
	 * that same notification.
	 */
	private static void notifyOfIndexing(Context context, boolean enabled) {
	    String svcName = Context.NOTIFICATION_SERVICE;
	    NotificationManager notificationManager = (NotificationManager)context.getSystemService(svcName);
		if (enabled) {
			//Show notification
			int icon = R.drawable.icon;
			long when = System.currentTimeMillis();
			String tickerText = context.getString(R.string.download_status_indexing_notification_title);
			Notification notification = new Notification(icon, tickerText, when);
			
			CharSequence contentTitle = context.getString(R.string.app_name);
			CharSequence contentText = context.getString(R.string.search_notify_indexing_summary);
	
			Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// Tapping the notification launches the activity named by this component string,
			// reusing it if it is already on top.
			notificationIntent.setComponent(ComponentName.unflattenFromString("org.valnoria.ldssa/.DownloadStatusDialog"));
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
	
			notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			notificationManager.notify(NOTIFICATION_ID, notification);
		} else {
			notificationManager.cancel(NOTIFICATION_ID);
		}
	}

	/**
	 * The checks run in order: the enabled preference (off by default), the snooze window, the
	 * battery threshold, then the screen state. The first failing check returns false.
	 */
	private boolean allowedToIndex() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		//Check indexing is enabled
		if (!prefs.getBoolean("indexing_enabled", false)) {
			Log.i(TAG, "Indexing has paused because indexing is not Enabled");
			return false;
		}
		
		//Check if indexing has been snoozed
		if (snoozeUntilDate != null && snoozeUntilDate.getTime() > System.currentTimeMillis()) {
			Log.i(TAG, "Indexing has been snoozed until " + snoozeUntilDate);
			return false;
		}
		
		//Check if we have enough power to proceed
		int powerLevel = Integer.parseInt(prefs.getString("indexing_power", "0"));
		if (powerLevel > 0 && !isCharging) {
			//At level 100, we won't bother checking charging status because we won't proceed at level 100 unless charging.
			if (batteryLevelPercent < powerLevel || powerLevel >= 100) {
				Log.i(TAG, "Indexing has paused because of powerLevel settings: " + batteryLevelPercent + " and isCharging: " + isCharging);
				return false;
			}
		}
		
		//Check if we are allowed to index when the screen is on
		boolean anytime = prefs.getBoolean("indexing_anytime", false);
		// Unless anytime indexing is enabled, indexing runs only while the screen is off.
		if (!anytime && isScreenOn) {
			Log.i(TAG, "Indexing paused because screen is on");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Add SNOOZE_TIME_MILLIS, which is currently 30 minutes.
	 */
	public void snooze() {
		// Each call restarts a 30-minute window from now rather than extending an existing one.
		snoozeUntilDate = new Date(System.currentTimeMillis() + SNOOZE_TIME_MILLIS);
	}

	private void registerBroadcastReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Battery-changed is a sticky broadcast, so registering for it delivers the current
		// battery state right away.
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		context.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents without an action are ignored.
		if (action == null) {
			return;
		}

		if (action.equals(Intent.ACTION_SCREEN_ON)) {
			isScreenOn = true;
		} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			isScreenOn = false;
		} else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
		    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		    // Error checking that probably isn't needed but I added just in case.
		    batteryLevelPercent = 0;
		    if(level >= 0 && scale > 0) {
		    	// Integer division truncates the result. For example, level 7 on scale 9 gives 700
		    	// / 9 = 77. Missing extras leave the value at 0, which pauses indexing under any
		    	// positive threshold unless charging.
		    	batteryLevelPercent = level * 100 / scale;
		    }
		    
		    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		    // Charging state is re-evaluated only when the status changes. An unknown status
		    // leaves isCharging unchanged but is still recorded as the last status.
		    if (lastBatteryStatus != status) {
		    	Log.d(TAG, "Battery Status is:" + status);
			    switch (status) {
			    case BatteryManager.BATTERY_STATUS_FULL:
			    case BatteryManager.BATTERY_STATUS_CHARGING:
			    	isCharging = true;
			    	break;
			    	
			    case BatteryManager.BATTERY_STATUS_DISCHARGING:
			    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			    	isCharging = false;
			    	break;			    	
			    default:
			    	//Do Nothing if we don't know
			    	break;
			    }
			    lastBatteryStatus = status;
		    }
		}
	}
}
