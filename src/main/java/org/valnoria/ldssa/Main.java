/*
 * Shows the library catalog as a drill-down list and lets the user open content, download books or
 * change language. The current level is held in mType and mId (1 folder, 2 book, 3 book node; id 0
 * is the root), and every change of level, language or manage mode ends in getCatalog().
 * getCatalog() waits through waitForSync() until any blocking catalog sync has ended, then
 * loadItems() queries the database off the UI thread and updateViews() refreshes the download
 * button, language spinner and breadcrumbs. Scroll offsets are pushed on entering a level and
 * restored on leaving it, and a broadcast receiver registered between onResume() and onPause()
 * reacts to download and catalog events.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.content.ContentTierAdapter;
import org.valnoria.ldssa.content.DownloadRemoveDialog;
import org.valnoria.ldssa.content.ViewHolder;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.service.data.FolderData;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.service.utils.CatalogManagerJob;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.service.utils.DownloadRequest;
import org.valnoria.ldssa.util.ActivityDisplayUtil;
import org.valnoria.ldssa.util.LanguageUtil;
import org.valnoria.ldssa.util.NetworkUtil;
import org.valnoria.ldssa.util.WebServiceException;
import org.valnoria.ldssa.widgets.DelayedProgressDialog;

/**
 * Root catalog screen; it receives row clicks itself and keeps a single progress dialog and
 * handler for the current load.
 */
public class Main extends Activity implements OnItemClickListener {
	private static final int GROUP_MENU_MANAGE = 1;

	/**
	 * Type 1 with id 0 is the top-level folder listing, which is also what an Intent without
	 * extras opens.
	 */
	public final static Integer DEFAULT_ID = 0;
	public final static Integer DEFAULT_TYPE = 1;

	public final static String INTENT_EXTRA_ID = "id";
	public final static String INTENT_EXTRA_TYPE = "type";
	public static final String INTENT_EXTRA_URI = "uri";

	private static final int MENU_RECENT = 1;
	private static final int MENU_BOOKMARK = 2;
	private static final int MENU_PREFS = 3;
	private static final int RECENT_REQUEST = 2;
	private static final int BOOKMARK_REQUEST = 1;
	private static final int PREFS_REQUEST = 3;
    private static final int MENU_SEARCH = 4;
	private static final int MENU_HOME = 5;
	private static final int MENU_MANAGE = 9;
	private static final int MENU_MANAGE_ENABLED = 10;
	private static final int MENU_MANAGE_DISABLED = 11;
	private static final int MENU_REFRESH = 6;
	private static final int MENU_DOWNLOAD_STATUS = 7;
	private static final int MENU_ABOUT = 8;
	private static final int DOWNLOAD_STATUS_REQUEST = 4;

	/**
	 * Current level; mType selects which query loadItems() runs and mId is the parent element id
	 * for that query.
	 */
	private int mType;
	private int mId;
	/**
	 * Stack of {firstVisiblePosition, topOffsetOfFirstChild} pairs, one pushed per level entered
	 * by pushLevel() and popped by popLevel().
	 */
	private ArrayList<Integer[]> scrollPositions = new ArrayList<Integer[]>();
	/**
	 * Scroll target applied once after the next load finishes; null means keep the list where it
	 * lands.
	 */
	private Integer[] scrollToPosition = null;

	private ContentTierAdapter contentAdapter;
	private DelayedProgressDialog dialog;
	private BreadcrumbManager mBreadcrumbManager;

	/**
	 * Set while loading a folder in manage mode when something in view can still be downloaded; it
	 * decides whether the Download All button appears.
	 */
	private boolean booksInViewToDownload;

	final String TAG = "ldssa.Main";
	private MLDatabase mlDatabase;

	private Integer mLanguageId;
	private Handler mHandler;
	private BroadcastReceiver broadcastReceiver;

	String dialogButtonDownloadText;
	String dialogButtonRemoveText;
	String dialogButtonCancelText;
    /**
     * Starts at -1 and is replaced by the value ActivityDisplayUtil returns on each resume.
     */
    private int mLockOrientation = -1;

	/**
	 * Builds the list and breadcrumbs and picks the starting level from the Intent, falling back
	 * to saved state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GospelLibraryApplication app = (GospelLibraryApplication) getApplicationContext();
		mHandler = new Handler();

		mlDatabase = app.getMlDatabase();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Adapter
		contentAdapter = new ContentTierAdapter(this);

		ListView tierView = (ListView) findViewById(R.id.main_content_list);
		tierView.setAdapter(contentAdapter);
		tierView.setOnItemClickListener(this);

		mBreadcrumbManager = new BreadcrumbManager(this, false);

		mLanguageId = LanguageUtil.getPreferredLanguageId(this);
		mType = getIntent().getIntExtra("type", DEFAULT_TYPE);
		mId = getIntent().getIntExtra("id", DEFAULT_ID);

		// Saved state wins only when the Intent asked for the default root level, so an explicit
		// id from the caller is never overridden by a restore.
		if (savedInstanceState != null && mType == DEFAULT_TYPE && mId == DEFAULT_ID) {
			// Restore save state on current level
			if (savedInstanceState.containsKey("type")) {
				mType = savedInstanceState.getInt("type");
			}
			if (savedInstanceState.containsKey("id")) {
				mId = savedInstanceState.getInt("id");
			}
		}

		// Button captions are read once here so later dialogs need no further resource lookups.
		dialogButtonDownloadText = getString(R.string.button_download);
		dialogButtonRemoveText = getString(R.string.button_remove);
		dialogButtonCancelText = getString(R.string.cancel);
	}

	/**
	 * Applies the night-mode background, reloads the current level and starts listening for
	 * broadcasts; every resume does a full reload.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		boolean isNightMode = prefs.getBoolean("night_mode", false);
		View contentGroup = findViewById(R.id.contentGroup);
		if (isNightMode) {
			contentGroup.setBackgroundColor(0xFF000000);
		} else {
			contentGroup.setBackgroundColor(0xFFFFFFFF);
		}
		
		getCatalog();

        // Keep the orientation lock across the lifecycle
        mLockOrientation = ActivityDisplayUtil.updateOrientation(this, mLockOrientation);

		// Paired with the unregister call in onPause(); both use the same lazily created receiver
		// instance.
		registerBroadcastReceiver();
	}

	/**
	 * Tears down what onResume() started so no dialog, poll or receiver outlives the visible
	 * activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
			Log.d(TAG, "Dismissed Main Dialog when paused.");
		}
		// Pending sync polls are dropped; onResume() starts a new load through getCatalog().
		mHandler.removeCallbacksAndMessages(null);
		unregisterBroadcastReceiver();
	}

	/**
	 * A new Intent replaces the current level outright; the scroll stack is left as it was.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mType = intent.getIntExtra(INTENT_EXTRA_TYPE, DEFAULT_TYPE);
		mId = intent.getIntExtra(INTENT_EXTRA_ID, DEFAULT_ID);

		getCatalog();
	}

	/**
	 * Stores the same keys onCreate() reads back when the Intent carries the defaults.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(INTENT_EXTRA_TYPE, mType);
		outState.putInt(INTENT_EXTRA_ID, mId);
		super.onSaveInstanceState(outState);
	}

	/*
	 * Menu methods
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(Menu.NONE, MENU_HOME, Menu.NONE, R.string.menu_home).setIcon(R.drawable.menu_home);
		menu.add(Menu.NONE, MENU_RECENT, Menu.NONE, R.string.menu_recent).setIcon(android.R.drawable.ic_menu_recent_history);
		menu.add(Menu.NONE, MENU_BOOKMARK, Menu.NONE, R.string.menu_bookmark).setIcon(android.R.drawable.ic_input_get);

		// The two manage entries are an exclusive checkable group, so checking one unchecks the
		// other and the initial check mirrors the stored preference.
		boolean isManageMode = Preferences.isManageMode(this);
		SubMenu submenu = menu.addSubMenu(Menu.NONE, MENU_MANAGE, Menu.NONE, R.string.menu_manage).setIcon(android.R.drawable.ic_menu_manage);
		MenuItem menuItem = submenu.add(GROUP_MENU_MANAGE, MENU_MANAGE_ENABLED, Menu.NONE, R.string.menu_manage_show_all);
		menuItem.setChecked(isManageMode);
		menuItem = submenu.add(GROUP_MENU_MANAGE, MENU_MANAGE_DISABLED, Menu.NONE, R.string.menu_manage_show_installed);
		menuItem.setChecked(!isManageMode);
		submenu.setGroupCheckable(GROUP_MENU_MANAGE, true, true);

		menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.menu_search).setIcon(android.R.drawable.ic_menu_search);
		menu.add(Menu.NONE, MENU_PREFS, Menu.NONE, R.string.menu_prefs).setIcon(android.R.drawable.ic_menu_preferences);
		menu.add(Menu.NONE, MENU_REFRESH, Menu.NONE, R.string.menu_refresh).setIcon(R.drawable.ic_menu_refresh);
		menu.add(Menu.NONE, MENU_DOWNLOAD_STATUS, Menu.NONE, R.string.menu_download_status).setIcon(R.drawable.ic_menu_refresh);
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.menu_about).setIcon(android.R.drawable.ic_menu_info_details);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// enable/disable installed-only menu item
		MenuItem menuItem = menu.findItem(MENU_MANAGE);
		if (menuItem != null) {
			// Switching manage mode only makes sense when something is installed, so the submenu
			// stays disabled until the database reports installed books.
			menuItem.setEnabled(mlDatabase.hasInstalledBooks());
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent intent = null;
		switch (item.getItemId()) {
			case MENU_RECENT: {
				intent = new Intent(this, RecentDialog.class);
				startActivityForResult(intent, RECENT_REQUEST);
				break;
			}
			case MENU_BOOKMARK: {
				intent = new Intent(this, BookmarkDialog.class);
				intent.putExtra("bookNodeId", -1);
				startActivityForResult(intent, BOOKMARK_REQUEST);
				break;
			}
			case MENU_PREFS: {
				intent = new Intent(this, Preferences.class);
				startActivityForResult(intent, PREFS_REQUEST);
				break;
			}
            case MENU_SEARCH: {
                onSearchRequested();
                break;
            }
			case MENU_HOME: {
				homeLevel();
				break;
			}
			case MENU_REFRESH: {
				// Asks the catalog job to refresh this language, then reloads with forceResync so
				// the progress dialog stays up while that sync runs.
				CatalogManagerJob catalogManager = CatalogManagerJob.getInstance(this.getApplicationContext());
				catalogManager.refreshCatalog(mLanguageId, true, true, true);
				getCatalog(true);
				break;
			}
			case MENU_DOWNLOAD_STATUS: {
				Intent downloadIntent = new Intent(this, DownloadStatusDialog.class);
				startActivityForResult(downloadIntent, DOWNLOAD_STATUS_REQUEST);
				break;
			}
			case MENU_ABOUT:
				AboutDialog.aboutDialog(this);
				break;
			case MENU_MANAGE_ENABLED: {
				toggleManageMode(true);
				// The clicked item is checked by hand after the preference change;
				// toggleManageMode() reloads only if the mode actually changed.
				item.setChecked(true);
				break;
			}
			case MENU_MANAGE_DISABLED: {
				toggleManageMode(false);
				item.setChecked(true);
				break;
			}
			default: {
				return super.onMenuItemSelected(featureId, item);
			}
		}

		return true;
	}

	/*
	 * Callback for Activities launched by this one
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bookmark and recent screens hand back a ready-made Intent; it is started only when
		// checkBookExists() finds the book installed.
		switch (requestCode) {
			case PREFS_REQUEST: {
				break;
			}
			case BOOKMARK_REQUEST: {
				if (resultCode == RESULT_OK) {
					boolean bookExists = checkBookExists(data);
					if (bookExists) {
						startActivity(data);
					}
				}
				break;
			}
			case RECENT_REQUEST: {
				if (resultCode == RESULT_OK) {
					boolean bookExists = checkBookExists(data);
					if (bookExists) {
						startActivity(data);
					}
				}
				break;
			}
			case DOWNLOAD_STATUS_REQUEST: {
				// The download status screen returns result code 1 to ask for the list rows to be
				// refreshed.
				if (resultCode == 1) {
					refreshAdapter();
				}
				break;
			}
			default: {
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

    /**
     * Decides whether a returned content Intent may be opened: true only when the book is found
     * for that uri and language and is already on the device.
     */
    private boolean checkBookExists(Intent data) {
        String uri = data.getStringExtra("bookNodeUri");
        int languageId = data.getIntExtra("bookNodeLanguageId", -1);
        BookData bookData = mlDatabase.findBookDataByUri(uri, languageId);
        boolean shouldStartActivity = false;
        if (bookData == null) {
            // Book not available if not in the database - tell the user
            Toast.makeText(this, R.string.content_not_available_dialog_message, Toast.LENGTH_LONG).show();
        } else {
            // Returns false here as well; the user may download the book from the dialog, and
            // closing it refreshes the rows so their download state shows.
            if (!bookData.isOnDevice()) {
                // Book not on device so we offer the download
                Dialog dialog = DownloadRemoveDialog.createDialog(this, bookData, null, null);
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refreshAdapter();
                    }
                });
                dialog.show();
            } else {
                shouldStartActivity = true;
            }
        }
        return shouldStartActivity;
    }

	/*
	 * OnItemClickListener
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are BaseElementData from ContentTierAdapter; the work is passed to onItemSelected()
		// together with the clicked view.
		BaseElementData item = (BaseElementData) parent.getItemAtPosition(position);
		onItemSelected(item, view, position);
	}

	/**
	 * Acts on a row by its element type: folders drill down, installed books open, missing books
	 * offer a download, and book nodes open or drill down.
	 */
	public void onItemSelected(BaseElementData item, View view, int position) {
		String name = item.getName();
		String tierTitle = getIntent().getStringExtra("title");
		String title;
		if (tierTitle != null) {
			title = tierTitle + " - " + name;
		}

		int type = item.getType();
		switch (type) {
			case 1: { // folder
				pushLevel(1, item.getId());
				break;
			}
			case 2: { // book
				BookData bookData = (BookData) item;
				if (bookData.isOnDevice()) {
					DownloadManager downloadManager = DownloadManager.getInstance(this);
					// While the download manager is busy the book is not opened; the status screen
					// is shown instead.
					if (downloadManager.isBusy()) {
						startDownloadStatusActivity();
						break;
					}

					String[] projection = { "_id" };
					Cursor cursor = mlDatabase.queryBookNodesByBookId(bookData.getId(), projection);
					// A book with exactly one top-level node skips its contents list and opens
					// that node directly; otherwise the book becomes the next level.
					if (cursor != null && cursor.getCount() == 1) {
						Integer id = cursor.getInt(cursor.getColumnIndex("_id"));
						startContentViewActivity(id);
					} else {
						pushLevel(2, bookData.getId());
					}
					if (cursor != null) {
						cursor.close();
					}
				} else {
					// The row's ViewHolder is passed so the download dialog can update that row.
					ViewHolder holder = (ViewHolder) view.getTag();
					Dialog confirmDownloadDialog = DownloadRemoveDialog.createDialog(this, bookData, holder, null);
					confirmDownloadDialog.show();
				}
				break;
			}
			case 3: { // book node
				BookNode bookNode = (BookNode) item;
				if (bookNode.hasContent()) {
					startContentViewActivity(bookNode.getId());
				} else {
					// push current list view and height
					pushLevel(3, bookNode.getId());
				}
				break;
			}
		}
	}

	/**
	 * Static so any context can prompt; enabling sets the cellular_use_mode preference that
	 * queueForDownload() checks before it offers this dialog again.
	 */
	public static void showEnableCellularDownloadDialog(Context context) {
		Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(R.string.download_notify_cellular_disabled);
		builder.setTitle(R.string.download_notify_cellular_disabled_title);

		builder.setPositiveButton(R.string.download_notify_cellular_enable_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Editor edit = prefs.edit();
				edit.putBoolean("cellular_use_mode", true);
				edit.commit();
				dialog.dismiss();
			}
		});

		builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Opens the search form scoped to the level being shown.
     */
    @Override
    public boolean onSearchRequested() {
        //Open the search-form
        Intent intentSearchForm = new Intent(this, SearchFormActivity.class);
        intentSearchForm.putExtra(INTENT_EXTRA_TYPE, mType);
        intentSearchForm.putExtra(INTENT_EXTRA_ID, mId);
        startActivity(intentSearchForm);
        return true;
    }

	/**
	 * Writes the preference and reloads only on an actual change, so re-choosing the current mode
	 * does nothing.
	 */
	private void toggleManageMode(boolean manageMode) {
		boolean existingManageMode = Preferences.isManageMode(this);
		if (existingManageMode != manageMode) {
			Preferences.setManageMode(this, manageMode);
			getCatalog();
		}
	}

	private void startDownloadStatusActivity() {
		Intent intentDownloadStatus = new Intent(this, DownloadStatusDialog.class);
		startActivity(intentDownloadStatus);
	}

	/**
	 * Content always opens at field offset 0, the start of the node.
	 */
	private void startContentViewActivity(Integer bookNodeId) {
		Intent intent = new Intent(this, ContentViewActivity.class).putExtra("bookNodeId", bookNodeId).putExtra(
				"bookNodeFieldOffset", 0);
		startActivity(intent);
	}

	/**
	 * Queues downloads for every book in the list that is not on the device and not already
	 * tracked by the download manager, recursing into folders. It returns false only when no
	 * network is up; otherwise it returns true even if nothing new was queued.
	 */
	private boolean queueForDownload(List<BaseElementData> elements, boolean notifyOnFailure) {
		boolean success = false;
		if (!NetworkUtil.areNetworksUp(this)) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			boolean cellularDownload = prefs.getBoolean("cellular_use_mode", false);
			// With cellular up but cellular downloads disabled the user is offered to enable them;
			// any other no-network case shows the standard no-network toast.
			if (cellularDownload == false && NetworkUtil.isCellularUp(this)) {
				showEnableCellularDownloadDialog(this);
			} else {
				WebServiceException e = new WebServiceException(WebServiceException.ErrorType.NO_NETWORK, "No network available");
				((GospelLibraryApplication) getApplicationContext()).showWebServiceExceptionToast(e);
			}
		} else {
			for (BaseElementData el : elements) {
				if (el.getType() == 2) {
					BookData bd = (BookData) el;
					if (!bd.isOnDevice()) {
						DownloadManager manager = DownloadManager.getInstance(this);
						// A non-null status means the book is already queued or downloading, so no
						// second request is made.
						if (manager.getCurrentDownloadStatus(bd.getCatalogId()) == null) {
							DownloadRequest request = new DownloadRequest(this.getApplicationContext(), bd, DownloadRequest.Type.DOWNLOAD);
							// Only the first request queued in this call is marked to notify on
							// failure; recursive calls receive the flag's current value.
							if (notifyOnFailure) {
								request.setNotifyOnComplete(DownloadRequest.Notification.FAILURE_ONLY);
								notifyOnFailure = false;
							}
							manager.queueRequest(request);
						}
					}
				} else if (el.getType() == 1) {
					// A folder expands to its books that are not on the device plus all its
					// subfolders, which the recursive call walks in turn.
					FolderData fData = (FolderData) el;
					List<BaseElementData> children = new ArrayList<BaseElementData>();
					Cursor cursor = mlDatabase.queryBooksByFolder(fData.getId(), null, false);
					if (cursor != null) {
						do {
							BookData bd = new BookData(cursor);
							if (!bd.isOnDevice()) {
								children.add(bd);
							}
						} while (cursor.moveToNext());
						cursor.close();
					}
					cursor = mlDatabase.queryFolders(fData.getId(), mLanguageId, null, false);
					if (cursor != null) {
						do {
							FolderData fd = new FolderData(cursor);
							children.add(fd);
						} while (cursor.moveToNext());
						cursor.close();
					}
					this.queueForDownload(children, notifyOnFailure);
				}
			}
			// Reaching here means a network was up, so the caller may hide the Download All
			// button.
			success = true;
		}
		return success;
	}

	/**
	 * Enters a child level: remembers where the current list was scrolled, resets the target to
	 * the top of the new list and reloads.
	 */
	private void pushLevel(int pushType, Integer pushId) {
		ListView tierView = (ListView) findViewById(R.id.main_content_list);
		int position = tierView.getFirstVisiblePosition();
		// The top of the first visible child keeps partial scrolling; restoring with
		// setSelectionFromTop returns to the exact pixel offset.
		int top = tierView.getChildAt(0).getTop();
		scrollPositions.add(new Integer[] { position, top });
		scrollToPosition = new Integer[] { 0, 0 };

		// push level
		mType = pushType;
		mId = pushId;

		// reload
		getCatalog();
	}

	/**
	 * Moves mType and mId to the parent of the current element and pops the saved scroll position;
	 * returns false at the root (mId 0) so callers know nothing changed.
	 */
	private boolean popLevel() {
		boolean handled = false;

		if (mId != 0) {
			BaseElementData thisElement = mlDatabase.queryBaseElementData(mId, mType);
			mType = thisElement.getParentType();
			mId = thisElement.getParentId();

			// Will this next parent be the root? If so, we can adjust the type
			// and id to get language libraries again
			if (thisElement.getParentId() != 0) {
				// If the parent is a top-level folder whose own parent is 0, the level becomes the
				// root. For example, from folder 5 inside top-level folder 3, Back goes to type 1,
				// id 0 rather than to folder 3.
				BaseElementData parentElement = mlDatabase.queryBaseElementData(mId, mType);
				if (parentElement.getParentId() == 0) {
					mType = DEFAULT_TYPE;
					mId = DEFAULT_ID;
				}
			}
			handled = true;
			scrollToPosition = null;

			// scrollToPosition is cleared first so a pop with an empty stack leaves the list at
			// its default position.
			if (scrollPositions.size() > 0) {
				scrollToPosition = scrollPositions.remove(scrollPositions.size() - 1);
			}
		}

		return handled;
	}

	/**
	 * Back walks up one level and reloads; at the root it closes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popLevel()) {
				getCatalog();
			} else {
				finish();
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, msg);
		}

		return handled;
	}

	/**
	 * Pops all levels without loading each one, so scrollToPosition ends up as the root's saved
	 * offset, then reloads once.
	 */
	private void homeLevel() {
		while (popLevel()) {
			// don't do anything here...we'll call getCatalog() below to refresh
			// after clearing out the stack
		}
		getCatalog();
	}

	private void getCatalog() {
		getCatalog(false);
	}

	/**
	 * forceResync makes waitForSync() wait for any running sync, even when the language already
	 * has folders.
	 */
	private void getCatalog(boolean forceResync) {
		if (dialog != null) {
			dialog.dismiss();
		}

		// Any earlier dialog was dismissed above, so only this one tracks the load; the Download
		// All flag is reset before loadItems() sets it again.
		dialog = DelayedProgressDialog.show(this, "", getString(R.string.loading), false, true, 1500);
		booksInViewToDownload = false;

		// Only one sync poll runs at a time; an earlier chain is dropped before a new one starts.
		mHandler.removeCallbacksAndMessages(null);
		waitForSync(forceResync);
	}

	/**
	 * Polls every 1000 ms on mHandler until the blocking sync ends, then loads the items;
	 * onPause() and getCatalog() cancel a pending poll.
	 */
	private void waitForSync(final boolean forceResync) {
		Log.d(TAG, "Check to see if we are syncing");
		CatalogManagerJob catalogManager = CatalogManagerJob.getInstance(this);
		CatalogManagerJob.SyncType syncType = catalogManager.isSyncingLanguage(mLanguageId);
		// Waits only when a sync is running and either a resync was forced, the whole catalog is
		// being retrieved, or the language has no folders yet. For example, another sync type with
		// forceResync false and folders present loads at once from the existing data.
		if (syncType != CatalogManagerJob.SyncType.NONE
				&& (forceResync || syncType == CatalogManagerJob.SyncType.RETRIEVING_CATALOG || (!forceResync && !mlDatabase.queryLanguageHasFolders(mLanguageId)))) {
			if (dialog != null) {
				if(syncType == CatalogManagerJob.SyncType.RETRIEVING_CATALOG) {
					dialog.setMessage(getString(R.string.catalog_loading));				
				} else {
					dialog.setMessage(getString(R.string.catalog_checking_for_updates));	
				}
			}
			// Sync in progress
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					waitForSync(forceResync);
				}

			}, 1000);
		} else {
			// Sync complete
			loadItems();
		}
	}

	/**
	 * Shows the Download All button in place of the top divider when the loaded level has
	 * downloadable content.
	 */
	private void showDownloadAll() {
		final Button downloadAll = (Button) findViewById(R.id.main_download_all);
		final ImageView topDivider = (ImageView) findViewById(R.id.main_top_divider);

		if (booksInViewToDownload) {
			downloadAll.setVisibility(View.VISIBLE);
			topDivider.setVisibility(View.GONE);
			downloadAll.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Queues everything in the current list; on success the button is hidden and
					// the rows are redrawn to show their queued state.
					boolean success = queueForDownload(contentAdapter.getItems(), true);
					if (success) {
						downloadAll.setVisibility(View.GONE);
						contentAdapter.notifyDataSetChanged();
					}
				}
			});
		} else {
			downloadAll.setVisibility(View.GONE);
			topDivider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Queries the current level on a background thread and applies the result on the UI thread in
	 * onPostExecute().
	 */
	private void loadItems() {
		new AsyncTask<Void, Void, List<BaseElementData>>() {
			@Override
			protected List<BaseElementData> doInBackground(Void... arg0) {
				List<BaseElementData> items = new ArrayList<BaseElementData>();
				Cursor cursor;
				boolean booksInView = false;
				boolean manageMode = Preferences.isManageMode(Main.this);
				switch (mType) {
					case 1: { // folder
						Log.d(TAG, "Querying catalog from database with folderId : " + mId);
						// The database queries receive the negated manage-mode flag, so manage
						// mode and normal mode can list different sets of books and folders.
						cursor = mlDatabase.queryBooksByFolder(mId, null, !manageMode);
						if (cursor != null) {
							do {
								BookData bd = new BookData(cursor);
								items.add(bd);
								org.valnoria.ldssa.service.utils.Status st = DownloadManager.getInstance(Main.this).getCurrentDownloadStatus(bd.getCatalogId());
								// In manage mode, a book counts as downloadable when it is not on
								// the device and the download manager has no status for it.
								if (manageMode == true && st == null && bd.isOnDevice() == false) {
									booksInViewToDownload = true;
								}
							} while (cursor.moveToNext());
							cursor.close();

							booksInView = true;
						}

						cursor = mlDatabase.queryFolders(mId, mLanguageId, null, !manageMode);
						if (cursor != null) {
							do {
								FolderData fd = new FolderData(cursor);
								items.add(fd);
								// A folder with fewer installed than available books also counts,
								// but only when the book query for this folder returned a cursor.
								if (booksInView && booksInViewToDownload == false && manageMode == true && fd.getNumInstalled() != fd.getNumAvailable()) {
									booksInViewToDownload = true;
								}
							} while (cursor.moveToNext());
							cursor.close();
						}
						break;
					}
					case 2: { // book
						cursor = mlDatabase.queryBookNodesByBookId(mId, null);
						if (cursor != null) {
							do {
								BookNode bookNode = new BookNode(Main.this, cursor);
								items.add(bookNode);
							} while (cursor.moveToNext());
							cursor.close();
						}
						break;
					}
					case 3: { // book node
						cursor = mlDatabase.queryBookNodesByParentId(mId, null);
						if (cursor != null) {
							do {
								BookNode bookNode = new BookNode(Main.this, cursor);
								items.add(bookNode);
							} while (cursor.moveToNext());
							cursor.close();
						}
						break;
					}
				}
				return items;
			}

			@Override
			protected void onPostExecute(List<BaseElementData> items) {
				super.onPostExecute(items);
				// Rows are replaced before updateViews() so the button, spinner and breadcrumbs
				// reflect the new level.
				contentAdapter.setItems(items);
				updateViews();

				// scroll to position if set
				if (scrollToPosition != null) {
					// Scrolling is posted so it runs after the list lays out the new rows.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							// check again - this Runnable doesn't
							// necessarily run immediately
							if (scrollToPosition != null) {
								ListView tierView = (ListView) findViewById(R.id.main_content_list);
								tierView.setSelectionFromTop(scrollToPosition[0], scrollToPosition[1]);
								scrollToPosition = null;
							}
						}
					});
				}

				// The dismiss is wrapped so a failure there is only logged.
				try {
					if (dialog != null) {
						dialog.dismiss();
					}
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}.execute();
	}

	/**
	 * The language spinner appears only at the root; deeper levels show the title group and
	 * breadcrumbs instead.
	 */
	private void updateViews() {
		showDownloadAll();

		if (mId == DEFAULT_ID) {
			boolean manageMode = Preferences.isManageMode(Main.this);
			List<LanguageData> languages = mlDatabase.queryLanguages(!manageMode);
			// Outside manage mode the spinner is hidden when there are no languages, or when the
			// only one equals the current language, since there is nothing to switch to.
			if (!manageMode && (languages.size() == 0 || (languages.size() == 1 && (languages.get(0).getLanguageId() == mLanguageId
					|| (mLanguageId != null && mLanguageId.equals(languages.get(0).getLanguageId())))))) {
				findViewById(R.id.languageSpinner).setVisibility(View.GONE);
			} else {
				findViewById(R.id.languageSpinner).setVisibility(View.VISIBLE);
				showLanguageSpinner(languages);
			}
		} else {
			// Below the top level so we hide the language spinner
			findViewById(R.id.languageSpinner).setVisibility(View.GONE);
			findViewById(R.id.titleGroup).setVisibility(View.VISIBLE);
		}

		mBreadcrumbManager.update(mId, mType);
	}

	/**
	 * Returns the index of the preferred language in the list, or 0 when it is absent, so the
	 * first entry is selected.
	 */
	private int getLanguageIndex(Context context, List<LanguageData> languages) {
		Integer languageId = LanguageUtil.getPreferredLanguageId(context);
		for (int i = 0; i < languages.size(); ++i) {
			if (languages.get(i).getLanguageId().equals(languageId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Fills the spinner with the given languages, preselects the preferred one and reloads when
	 * the user picks another.
	 */
	private void showLanguageSpinner(List<LanguageData> languages) {
		Spinner spinner = (Spinner) findViewById(R.id.languageSpinner);
		spinner.setVisibility(View.VISIBLE);
		ArrayAdapter<LanguageData> adapter = new ArrayAdapter<LanguageData>(this, android.R.layout.simple_spinner_item, languages);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		spinner.setSelection(getLanguageIndex(this, languages));
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				LanguageData data = (LanguageData) parent.getItemAtPosition(position);
				LanguageUtil.setLanguagePreference(getApplicationContext(), data.getLanguageId());
				// The preference is always written, but the catalog refresh and reload run only
				// when the chosen language differs from mLanguageId.
				if (!data.getLanguageId().equals(mLanguageId)) {
					mLanguageId = data.getLanguageId();
					CatalogManagerJob catalogManager = CatalogManagerJob.getInstance(getApplicationContext());
					catalogManager.refreshCatalog(mLanguageId, false, false, false);
					getCatalog();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}

	/* Broadcast receiver methods below */
	private BroadcastReceiver getBroadcastReceiver() {
		// Created once and reused so unregisterReceiver() gets the same instance that was
		// registered.
		if (broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if ("org.valnoria.ldssa.DownloadStatusChanged".equals(intent.getAction())) {
						refreshAdapter();
					} else if("org.valnoria.ldssa.OutdatedCatalog".equals(intent.getAction())) {
						showCatalogUpdateAvailableDialog();
					}
				}
			};
		}
		return broadcastReceiver;
	}

	/**
	 * Listens for download status changes, which refresh the rows, and outdated-catalog notices,
	 * which ask the user to update.
	 */
	private void registerBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("org.valnoria.ldssa.DownloadStatusChanged");
		filter.addAction("org.valnoria.ldssa.OutdatedCatalog");
		registerReceiver(getBroadcastReceiver(), filter);
	}

	/**
	 * Only valid after registerBroadcastReceiver(); onPause() and onResume() keep the two calls
	 * paired.
	 */
	private void unregisterBroadcastReceiver() {
		unregisterReceiver(getBroadcastReceiver());
	}

	/**
	 * Redraws the rows through the list's own adapter; a missing list view is only logged.
	 */
	private void refreshAdapter() {
		ListView tierView = (ListView) findViewById(R.id.main_content_list);
		if (tierView != null) {
			ContentTierAdapter adapter = (ContentTierAdapter) tierView.getAdapter();
			adapter.refresh();
		} else {
			Log.d(TAG, "TierView is null");
		}
	}
	
	/**
	 * Asks the user before refreshing an outdated catalog; accepting runs the same refresh and
	 * forced reload as the Refresh menu item.
	 */
	private void showCatalogUpdateAvailableDialog() {
		Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(R.string.catalog_ask_to_update);
		builder.setTitle(R.string.catalog_ask_to_update_title);
		
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				CatalogManagerJob catalogManager = CatalogManagerJob.getInstance(Main.this.getApplicationContext());
				catalogManager.refreshCatalog(mLanguageId, true, true, true);
				getCatalog(true);
				dialog.dismiss();
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
