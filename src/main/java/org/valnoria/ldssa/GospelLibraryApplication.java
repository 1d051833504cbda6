/*
 * Application object that creates the shared MLDatabase, records the UI thread and a Handler bound
 * to it, starts a catalog refresh when the stored preference allows, and initialises the
 * DownloadManager singleton. runOnUiThread routes work to the UI thread, and the toast helpers
 * build on it so they can be called from any thread. Web service errors are mapped to a toast
 * message chosen from the cellular-use preference.
 */
package org.valnoria.ldssa;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.utils.CatalogManagerJob;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.util.LanguageUtil;
import org.valnoria.ldssa.util.WebServiceException;

public class GospelLibraryApplication extends Application {
    public static final String AUTHORITY = "org.valnoria.ldssa";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final boolean DEBUG = true;
    private static final String APP_NAME = "GOSPEL_LIBRARY_APP";

    private static MLDatabase mlDatabase;

    /**
     * Written in onCreate on the main thread and read from any thread by runOnUiThread; volatile
     * makes those writes visible to the other threads.
     */
    private volatile Handler mUiHandler;
    private volatile Thread mUiThread;

    @Override
    public void onCreate() {
        enableStrictMode();

        super.onCreate();

        if (DEBUG) {
            Log.d(APP_NAME, "APPLICATION onCreate");
        }

        mlDatabase = new MLDatabase(this);

        // Created on the main thread, so it is bound to the main Looper and its posts run on the
        // UI thread.
        mUiHandler = new Handler();
        mUiThread = Thread.currentThread();

        updateCatalog();

        // Initialize the download manager
        DownloadManager.getInstance(this);
    }

    private void updateCatalog() {
        // Reads the catalog_refresh_interval key as a boolean that defaults to true, so a fresh
        // install refreshes the catalog at startup.
        final boolean checkCatalog = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("catalog_refresh_interval", true);
        if (checkCatalog) {
            CatalogManagerJob catalogManager = CatalogManagerJob
                    .getInstance(GospelLibraryApplication.this);
            catalogManager.refreshCatalog(LanguageUtil.getPreferredLanguageId(this), true, false, false);
        }
    }

    private void enableStrictMode() {
    }


    @Override
	public void onTerminate() {
		if (DEBUG) {
			Log.d(APP_NAME, "APPLICATION onTerminate");
		}
		super.onTerminate();
	}

	public MLDatabase getMlDatabase() {
		// Creates the shared instance again only if the static field is still null; onCreate
		// normally sets it first.
		if (mlDatabase == null) {
			mlDatabase = new MLDatabase(this);
		}
		return mlDatabase;
	}

    public final void runOnUiThread(Runnable action) {
        // Runs the action inline when already on the UI thread. From any other thread it is queued
        // on mUiHandler and runs later, so callers cannot assume it has finished on return.
        if (Thread.currentThread() != mUiThread) {
            mUiHandler.post(action);
        } else {
            action.run();
        }
    }

    public void showToast(final String text, final int duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GospelLibraryApplication.this, text, duration).show();
            }
        });
    }

    public void showToast(final int resId, final int duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GospelLibraryApplication.this, resId, duration).show();
            }
        });
    }

    public void showWebServiceExceptionToast(WebServiceException e) {
        int resId = R.string.webservice_generic_error;
        // Only NO_NETWORK errors get a specific message: wifi-required when cellular use is off
        // (the default), network-required when it is on. Null and all other error types use the
        // generic message.
        if (e != null && e.getErrorType() == WebServiceException.ErrorType.NO_NETWORK) {
            boolean cellularUseMode = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean(Preferences.KEY_CELLULAR_USE_MODE,
                            false);
            if (!cellularUseMode) {
                resId = R.string.network_wifi_required;
            } else {
                resId = R.string.network_required;
            }
        }

        showToast(resId, Toast.LENGTH_LONG);
    }

    public Thread getUiThread() {
        return mUiThread;
    }

    // used to determine if there are items
    // to display when starting
    public boolean isThereContentDialog(){
    	// True when the database reports at least one book on the device; reads the static field
    	// directly, so it depends on onCreate having run.
    	return (mlDatabase.queryBooksOnDeviceCount() == 0) ? false : true;
    }
}
