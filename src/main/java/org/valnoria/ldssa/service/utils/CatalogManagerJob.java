/*
 * Keeps the local catalog database in step with the server's catalog for the preferred language,
 * and records which languages are being checked or fetched. refreshCatalog posts work to one
 * background thread that is created on first use. That work may first download the config and
 * language list, then compares the server's and the local catalog-modified stamps through
 * catalogNeedsUpdating. It then either broadcasts that the catalog is out of date or downloads and
 * merges it. The merge walks folders and books inside database transactions, matching server items
 * to local rows by catalog id. Book counts per folder are then recomputed on the same thread, with
 * languageSyncingList and languageBookCountSet turning away duplicate requests.
 */
package org.valnoria.ldssa.service.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.service.Commands;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.CatalogData;
import org.valnoria.ldssa.service.data.FolderData;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.util.LanguageUtil;
import org.valnoria.ldssa.util.WebServiceException;

public class CatalogManagerJob {

    private static final String TAG = "ldssa." + CatalogManagerJob.class.getSimpleName();

    /**
     * Broadcast by the refresh task when an update exists but the catalog was not fetched.
     */
    public final static String CATALOG_OUT_OF_DATE_ACTION = "org.valnoria.ldssa.OutdatedCatalog";

    /**
     * Passed as the platform id to both server catalog calls; nothing here changes it.
     */
    private static Integer selectedPlatformID = 1;

    public enum SyncType {
        NONE, CHECK_FOR_UPDATE, RETRIEVING_CATALOG;
    }

    /**
     * Created lazily by getInstance; the Context from the first call is the one kept.
     */
    private static CatalogManagerJob theCatalogManager = null;

    private Context context;
    private MLDatabase mlDatabase;
    /**
     * Per-language sync state, guarded by syncObject; a language with no entry reads as NONE.
     */
    private Map<Integer, SyncType> languageSyncingList = new HashMap<>();
    /**
     * Languages with a book recount queued or running; a second request for the same id is refused
     * until the posted task removes it.
     */
    private Set<Integer> languageBookCountSet = new HashSet<>();
    /**
     * These three are set together in getCatalogManagerHandler and are non-null once a handler has
     * been returned.
     */
    private volatile HandlerThread mCatalogThread;
    private volatile Looper mCatalogLooper;
    private volatile Handler mCatalogHandler;
    private Object syncObject = new Object();

    /**
     * Later calls return the existing instance and ignore their Context. The constructor casts the
     * application context to GospelLibraryApplication, so that cast must hold.
     */
    public static CatalogManagerJob getInstance(Context c) {
        if (theCatalogManager == null) {
            theCatalogManager = new CatalogManagerJob(c);
        }

        return theCatalogManager;
    }

    private CatalogManagerJob(Context c) {
        context = c;
        mlDatabase = ((GospelLibraryApplication) context.getApplicationContext()).getMlDatabase();
    }

    /**
     * Synchronized so that two callers cannot start two worker threads. With one thread and one
     * looper, posted tasks run one at a time in posting order. So a recount posted from inside a
     * refresh task runs only after that task returns.
     */
    synchronized private Handler getCatalogManagerHandler() {
        if (mCatalogHandler == null) {
            Log.d(TAG, "Starting CatalogWorker thread");
            mCatalogThread = new HandlerThread("CatalogWorker");
            mCatalogThread.setPriority(Thread.MAX_PRIORITY);
            mCatalogThread.start();
            // getLooper blocks until the new thread has prepared its looper, so the Handler below
            // is never built on a null looper.
            mCatalogLooper = mCatalogThread.getLooper();
            mCatalogHandler = new Handler(mCatalogLooper);
        }
        return mCatalogHandler;
    }

    private void addLanguageToSyncList(Integer languageId, SyncType value) {
        Log.d(TAG, "Adding language id " + languageId + " to languageSync List. Value:" + value);
        synchronized (syncObject) {
            languageSyncingList.put(languageId, value);
        }
    }

    /**
     * Setting a language back to NONE stores NONE rather than removing the key; both read the same
     * here.
     */
    public SyncType isSyncingLanguage(Integer languageId) {
        synchronized (syncObject) {
            SyncType syncType = languageSyncingList.get(languageId);
            if (syncType == null) {
                syncType = SyncType.NONE;
            }
            return syncType;
        }

    }

    /**
     * Returns false without posting if the language is not NONE. Otherwise it marks the language
     * CHECK_FOR_UPDATE on the calling thread before posting, so an immediate second call is
     * refused. A true result only means the task was queued; its errors are reported by toast from
     * the worker.
     */
    public synchronized boolean refreshCatalog(final Integer languageId, final boolean getConfig, final boolean getCatalog,
                                               final boolean userRequested) {
        SyncType syncType = isSyncingLanguage(languageId);
        if (syncType != SyncType.NONE) {
            // A check or retrieval is already running for this language
            return false;
        }
        addLanguageToSyncList(languageId, SyncType.CHECK_FOR_UPDATE);
        getCatalogManagerHandler().post(new Runnable() {
            @Override
            public void run() {
                // Starts as the requested id so the reset at the end clears the right entry even
                // if an exception comes before the preferred language is read.
                Integer preferredLanguage = languageId;
                try {
                    if (getConfig) {
                        Commands commands = new Commands(context);
                        commands.downloadConfig();
                        // syncLanguages ends by setting the language preference, so the lookup
                        // just below sees the refreshed list.
                        syncLanguages();
                    }

                    preferredLanguage = LanguageUtil.getPreferredLanguageId(context);
                    if (!preferredLanguage.equals(languageId)) {
                        // Update the language being synced.  languageId is the language that requested sync -
                        //      LanguageUtil.getPreferredLanguageId is what we'll actual sync.
                        addLanguageToSyncList(preferredLanguage, SyncType.CHECK_FOR_UPDATE);
                        // For example, a request for 3 while the preferred language is 5 leaves 5
                        // as CHECK_FOR_UPDATE and 3 as NONE, so 3 can be requested again while 5
                        // runs.
                        addLanguageToSyncList(languageId, SyncType.NONE);
                    }

                    LanguageData lData = catalogNeedsUpdating(preferredLanguage);
                    if (lData != null) {
                        // The catalog is out of date compared to the catalog on the server.
                        if ((!getCatalog) && (mlDatabase.queryLanguageHasFolders(preferredLanguage))) {
                            // only send this message if the user did not request the refresh.
                            if (!userRequested) {
                                Intent intent = new Intent(CATALOG_OUT_OF_DATE_ACTION);
                                context.sendBroadcast(intent);
                            }
                        } else {
                            addLanguageToSyncList(preferredLanguage, SyncType.RETRIEVING_CATALOG);
                            // The no-argument getCatalog reads the preferred language again and
                            // calls catalogNeedsUpdating itself to get the row it stores.
                            getCatalog();
                            // Posts a separate task, which runs after this one has finished.
                            forceBookRecount(preferredLanguage);
                        }
                    }
                    else if (userRequested) {
                        // User just made a request - but the catalog is up to date. So recount books.
                        ((GospelLibraryApplication) context.getApplicationContext()).showToast(R.string.catalog_up_to_date, 1500);
                        forceBookRecount(preferredLanguage);
                    }
                } catch (WebServiceException e) {
                    ((GospelLibraryApplication) context.getApplicationContext()).showWebServiceExceptionToast(e);
                    Log.e(TAG, "Exception in refreshCatalog", e);
                } catch (Exception e) {
                    // Other exceptions are wrapped as OTHER so they go through the same toast
                    // path.
                    WebServiceException wse = new WebServiceException(WebServiceException.ErrorType.OTHER, e);
                    ((GospelLibraryApplication) context.getApplicationContext()).showWebServiceExceptionToast(wse);
                    Log.e(TAG, "Exception in refreshCatalog", e);
                }

                // Reached after success and after either caught exception, so the language can be
                // refreshed again.
                addLanguageToSyncList(preferredLanguage, SyncType.NONE);
            }
        });
        // The refresh date is written on the calling thread as soon as the task is posted, not
        // when it finishes, so it is recorded even if the download later fails.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("catalog_last_refresh_date", currentTime);
        editor.commit();
        return true;
    }

    /**
     * Synchronized on the same monitor as refreshCatalog. Returns false when a recount for this
     * language is already pending.
     */
    private synchronized boolean forceBookRecount(final Integer languageId) {
        if (languageBookCountSet.contains(languageId)) {
            return false;
        } else {
            languageBookCountSet.add(languageId);
        }
        getCatalogManagerHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    updateBookCounts(languageId);
                } catch (Exception e) {
                    Log.e(TAG, "updageBookCounts failed:", e);
                }

                // Runs whether or not updateBookCounts threw, so a later recount can be posted.
                languageBookCountSet.remove(languageId);
            }
        });
        return true;
    }

    /**
     * Full sync of the preferred language from its root (null catalog id), recursive, followed by
     * the new-version check.
     */
    public CatalogData getCatalog() {
        Integer languageId = LanguageUtil.getPreferredLanguageId(context);
        CatalogData data;
        try {
            LanguageData lData = catalogNeedsUpdating(languageId);
            data = getCatalog(languageId, null, true);

            // The local catalog-modified stamp is updated only when the download has at least one
            // folder or book. An empty result returns null and leaves the old stamp, so the next
            // check still reports the catalog as out of date.
            if ((data != null) && ((data.getFolders().size() > 0) || (data.getBooks().size() > 0))) {
                // We successfully downloaded the catalog for the language.  Go ahead and update the catalog_modified date
                mlDatabase.updateLanguage(lData);
            } else {
                return null;
            }
        } catch (WebServiceException e) {
            Log.e(TAG, "Unable to query web service for catalog", e);
            ((GospelLibraryApplication) context.getApplicationContext()).showWebServiceExceptionToast(e);

            data = null;
        } finally {
            Log.d(TAG, "Remove language id " + languageId + " from languageSync List");
        }

        return data;
    }

    /**
     * Returns the language row, carrying the server's stamp, when an update is needed. Returns
     * null when the catalog is up to date, the database is in a transaction, or the row is missing
     * after the retry. The server is asked before the local row is read, so a WebServiceException
     * leaves before any database read.
     */
    public LanguageData catalogNeedsUpdating(Integer languageId) throws WebServiceException {
        LanguageData lData;

        if (mlDatabase.isInTransaction()) {
            return null;
        }
        Commands cmnds = Commands.getInstance(context);
        String serverModified = cmnds.getCatalogModified(languageId, selectedPlatformID);

        lData = mlDatabase.queryLanguage(languageId);

        // This waits one second and reads the local language row once more. If it is still
        // missing, the catalog is reported as up to date.
        if (lData == null) {
            // The language metadata table may still be updating asynchronously.
            // Wait a moment and check again.
            try {
                // An interrupt is ignored, so the second read just happens sooner.
                Thread.sleep(1000);
            } catch (java.lang.InterruptedException ie) {
            }
            lData = mlDatabase.queryLanguage(languageId);
            if (lData == null) {
                return null;
            }
        }

        String dbModified = lData.getCatalogModified();

        // Three triggers: no stored stamp, stamps that differ as strings in either direction, or
        // no local catalog data. The new stamp is set only on the returned object; it reaches the
        // database when a caller passes it to updateLanguage.
        if ((dbModified == null) || (serverModified.compareTo(dbModified) != 0) || (!mlDatabase.doesLanguageHaveCatalogData(languageId))) {
            lData.setCatalogModified(serverModified);
            return lData;
        }

        return null;
    }

    /**
     * Single-folder fetch: not recursive and no version check; errors become a toast and a null
     * result.
     */
    public CatalogData getCatalog(Integer languageId, Integer catalogId) {
        try {
            return getCatalog(languageId, catalogId, false);

        } catch (WebServiceException e) {
            Log.e(TAG, "Unable to query web service for catalog", e);
            ((GospelLibraryApplication) context.getApplicationContext()).showWebServiceExceptionToast(e);

            return null;
        }
    }

    /**
     * A null catalogId means the language root. Returns null if the server gives nothing or if the
     * merge threw IllegalStateException. Otherwise returns the server data with local ids filled
     * in by the merge.
     */
    private CatalogData getCatalog(Integer languageId, Integer catalogId, boolean isFullCatalogSynch)
            throws WebServiceException {
        Commands cmnds = Commands.getInstance(context);
        CatalogData catalogData = cmnds.getCatalogFolder(languageId, selectedPlatformID, catalogId);

        if (catalogData != null) {
            long beginTime = System.currentTimeMillis();

            // Tags the downloaded tree with what was asked for, so synchRoot can find the matching
            // local folder.
            catalogData.setCatalogId(catalogId);
            catalogData.setLanguageId(languageId);
            synchRoot(catalogData);
            try {
                syncCatalogData(catalogData, isFullCatalogSynch);
            } catch (IllegalStateException e) {
                return null;
            }

            // Keep this debug message for debugging performance issues.
            Log.d(TAG, "Time to synch catalog data in ms " + Long.toString(System.currentTimeMillis() - beginTime));

            if (isFullCatalogSynch) {
                // Only after a full sync, when installed versions have been copied onto the book
                // rows.
                checkForNewBookVersions();
            }
        }
        return catalogData;
    }

    /**
     * Finds the local row for the top folder being synced: by catalog id when it is non-zero,
     * otherwise the language's root folder. A missing row is inserted with parent 0, the id that
     * getBookCounts starts from. A found row's id is copied so that children queried by getId
     * attach to it.
     */
    private void synchRoot(FolderData folderData) {
        FolderData dbData;

        if ((folderData.getCatalogId() != null) && (folderData.getCatalogId() != 0)) {
            dbData = mlDatabase.queryFolderByCatalogId(folderData.getCatalogId(), null);
        } else {
            dbData = mlDatabase.queryRootFolderByLanguageId(folderData.getLanguageId(), null);
            // A root is kept with a null catalog id, so a 0 passed in is not stored.
            folderData.setCatalogId(null);
        }

        if (dbData == null) {
            insertFolderData(folderData, 0);
        } else {
            folderData.setId(dbData.getId());
        }
    }

    /**
     * Within each level, folders are merged before books. An IllegalStateException is logged and
     * rethrown, and endTransaction runs in both cases. Recursion through syncFolderData opens a
     * transaction for each subfolder inside this one.
     */
    private void syncCatalogData(CatalogData data, boolean recursive) {
        try {
            mlDatabase.beginTransaction();
            syncFolderData(data, recursive);
            syncBookData(data, recursive);
            mlDatabase.setTransactionSuccessful();
        } catch (IllegalStateException e) {
            Log.e(TAG, "ILLEGAL STATE EXCEPTION");
            throw e;
        } finally {
            mlDatabase.endTransaction();
        }
        Log.d(TAG, "Ending catalog sync of " + data.getName());
    }

    private void updateFolderData(FolderData fData) {
        mlDatabase.updateFolder(fData, false);
    }

    private void insertFolderData(FolderData fData, Integer parentFolderId) {
        mlDatabase.insertFolder(fData, parentFolderId);
    }

    private void updateBookData(BookData bData) {
        mlDatabase.updateBook(bData);
    }

    /**
     * An insert id below 1 is treated as a failed insert. The existing row with the same catalog
     * id then has its id reused, its removed flag cleared, and is overwritten with the server
     * data. If no such row exists, bData is left without an id.
     */
    private void insertBookData(BookData bData) {
        long newId;
        BookData bDbData;

        newId = mlDatabase.insertBook(bData);
        if (newId < 1) {
            bDbData = mlDatabase.queryBookByCatalogId(bData.getCatalogId());
            if (bDbData != null) {
                bData.setId(bDbData.getId());
                bData.setRemovedFromServer(false);
                mlDatabase.updateBook(bData);
            }
        } else {
            bData.setId((int)newId);
        }
    }

    /**
     * Downloaded contents are removed before the book row.
     */
    private void deleteBookData(BookData bData) {
        if (bData.isOnDevice()) {
            mlDatabase.deleteBookContents(bData);
        }
        mlDatabase.deleteBook(bData);
    }

    private void updateBookRemovedFromServer(BookData bData) {
        bData.setRemovedFromServer(true);

        mlDatabase.updateBook(bData);
    }

    private void markFolderBooksForDelete(Integer folderId) {
        mlDatabase.markBooksRemovedFromServerByFolder(folderId);
    }

    /**
     * Matches each local child folder of data against the server list by catalog id. A matched
     * server entry is marked valid and takes the local id, parent, counts and root folder id,
     * while the local row takes the server name and order. Unmatched local folders are deleted and
     * their books marked removed, then server entries still not valid are inserted under data. The
     * do/while reads the current row before moving, so a non-null cursor must already be on a row.
     */
    private void syncFolderData(CatalogData data, boolean recursive) {
        Cursor cursor;
        boolean found;
        FolderData dbData;
        List<CatalogData> folders = data.getFolders();

        cursor = mlDatabase.queryFoldersByParent(data.getId(), null);
        if (cursor != null) {
            do {
                dbData = new FolderData(cursor);
                found = false;
                if (folders != null) {
                    for (CatalogData fd : folders) {
                        // Local child folders must have a non-null catalog id for this comparison.
                        if (dbData.getCatalogId().equals(fd.getCatalogId())) {
                            found = true;
                            fd.setValid(true);
                            fd.setParentId(dbData.getParentId());
                            fd.setId(dbData.getId());
                            fd.setNumAvailable(dbData.getNumAvailable());
                            fd.setNumInstalled(dbData.getNumInstalled());

                            // If we know the rootFolderId (id), we don't need to query for it
                            if (data.getRootFolderId() == null) {
                                // Children of a folder with no root folder id become their own
                                // root folder; deeper levels inherit the id from their parent.
                                fd.setRootFolderId(dbData.getId());
                            } else {
                                fd.setRootFolderId(data.getRootFolderId());
                            }

                            // Update metadata in case the object changed
                            dbData.setName(fd.getName());
                            dbData.setDisplayOrder(fd.getDisplayOrder());
                            updateFolderData(dbData);

                            break;
                        }
                    }
                }

                if (!found) {
                    //mark books in folder as "removed"
                    mlDatabase.deleteFolder(dbData.getId());
                    markFolderBooksForDelete(dbData.getId());
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

        if (folders != null) {
            for (CatalogData newFolder : data.getFolders()) {
                // New folder: never seen before
                if (!newFolder.isValid()) {
                    // The new folder's root id is read from its id after the insert when the
                    // parent has none.
                    insertFolderData(newFolder, data.getId());
                    if (data.getRootFolderId() == null) { // If we know it, we can avoid using a query.
                        newFolder.setRootFolderId(newFolder.getId());
                    } else {
                        newFolder.setRootFolderId(data.getRootFolderId());
                    }
                }

                // Every server folder, matched or new, is synced in turn, each in its own nested
                // transaction.
                if (recursive) {
                    syncCatalogData(newFolder, recursive);
                }
            }
        }
    }

    /**
     * Same matching scheme for books. Matched server entries take the local id, folder, root and
     * installed version, while the local row takes all server metadata including the version.
     * Books found only on the server are inserted into this folder.
     */
    private void syncBookData(CatalogData data, boolean fullCatalogSync) {
        boolean found;
        Cursor cursor;
        List<BookData> books;
        BookData dbBook;

        // Check to see if what the server has matches the local catalog database
        cursor = mlDatabase.queryBooksByFolder(data.getId(), null, false);
        books = data.getBooks();
        if (cursor != null) {
            do {
                dbBook = new BookData(cursor);
                found = false;

                if (books != null) {
                    for (BookData bd : books) {
                        if (dbBook.getCatalogId().equals(bd.getCatalogId())) {
                            if (!fullCatalogSync) {
                                Log.d(TAG, "Book found in database with id " + dbBook.getId() + " Folder Id " + dbBook.getFolderId() + " " + dbBook.getName());
                            }
                            found = true;
                            bd.setValid(true);
                            bd.setId(dbBook.getId());
                            bd.setFolderId(dbBook.getFolderId());
                            bd.setRootFolderId(dbBook.getRootFolderId());
                            bd.setInstalledVersion(dbBook.getInstalledVersion());

                            dbBook.setName(bd.getName());
                            dbBook.setDisplayOrder(bd.getDisplayOrder());
                            dbBook.setUrl(bd.getUrl());
                            dbBook.setLanguageId(bd.getLanguageId());
                            dbBook.setUri(bd.getUri());
                            dbBook.setSize(bd.getSize());
                            dbBook.setDescription(bd.getDescription());
                            dbBook.setDateadded(bd.getDateadded());
                            dbBook.setDatemodified(bd.getDatemodified());
                            dbBook.setFile(bd.getFile());
                            dbBook.setVersion(bd.getVersion());

                            updateBookData(dbBook);
                            break;
                        }
                    }
                }

                // Books no longer on the server are kept if installed, otherwise removed
                if (!found) {
                    // Books on the device are kept and flagged removed; the rest are deleted with
                    // any contents.
                    if (dbBook.isOnDevice()) {
                        updateBookRemovedFromServer(dbBook);
                    } else {
                        deleteBookData(dbBook);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

        if (books != null) {
            for (BookData newBook : books) {
                if (!newBook.isValid()) {
                    // New books go into this folder and share its root folder id.
                    newBook.setFolderId(data.getId());
                    newBook.setRootFolderId(data.getRootFolderId());
                    insertBookData(newBook);
                    if (!fullCatalogSync) {
                        Log.d(TAG, "Book inserted into database with id " + newBook.getId() + " Folder Id " + newBook.getFolderId() + " " + newBook.getName());
                    }
                }
            }
        }
    }

    /**
     * Merges the language list. Local languages absent from the server are deleted, server
     * languages not yet stored are inserted, and the preference is set from the server list. An
     * empty server list changes nothing, and a fetch error is logged and returns early.
     */
    public void syncLanguages() {
        List<LanguageData> serverLanguages;
        List<LanguageData> dbLanguages;
        boolean found;

        Commands instance = Commands.getInstance(context);

        try {
            serverLanguages = instance.getLanguages();
        } catch (WebServiceException e) {
            Log.e(TAG, "Unable to query server for available languages", e);
            return;
        }

        if (serverLanguages.size() > 0) {
            dbLanguages = mlDatabase.queryLanguages(false);
            for (LanguageData dbLanguage : dbLanguages) {
                found = false;
                for (LanguageData serverLanguage : serverLanguages) {
                    if (dbLanguage.getLanguageId().equals(serverLanguage.getLanguageId())) {
                        // The valid flag marks languages already stored, so the insert loop below
                        // skips them.
                        serverLanguage.setValid(true);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    mlDatabase.deleteLanguage(dbLanguage);
                }
            }

            for (LanguageData newLanguage : serverLanguages) {
                if (!newLanguage.isValid()) {
                    mlDatabase.insertLanguage(newLanguage);
                }
            }

            LanguageUtil.setLanguagePreference(context, serverLanguages);
        }
    }

    private void updateBookCounts(Integer languageId) {
        long timeBegin = System.currentTimeMillis();
        Log.d(TAG, "Starting updateBookCounts at : " + timeBegin);
        Integer total[];
        // Starts from folder id 0 with no FolderData. That is safe because getBookCounts never
        // writes a count for id 0.
        total = getBookCounts(languageId, 0, null);
        Log.d(TAG, "Finished updateBookCounts after :" + (System.currentTimeMillis() - timeBegin) + " ms");
        Log.d(TAG, " Total available : " + total[0] + " Total installed : " + total[1]);
    }

    /**
     * Returns {available, installed} for a folder and everything beneath it, storing the totals on
     * each real folder. For example, a folder with 3 books, 1 on the device, and one subfolder
     * with 2 books both on the device stores 2/2 on the subfolder and 5/3 on itself.
     */
    private Integer[] getBookCounts(Integer languageId, Integer folderId, FolderData data) {
        int installed = 0;
        int available = 0;

        Cursor cursor;
        cursor = mlDatabase.queryBooksByFolder(folderId, null, false);
        if (cursor != null) {
            do {
                BookData bd = new BookData(cursor);
                if (bd.isOnDevice()) {
                    ++installed;
                }
                ++available;
            } while (cursor.moveToNext());
            cursor.close();
        }

        //make the recursive folder queries only look at this level's folders.
        cursor = mlDatabase.queryFolders(folderId, languageId, null, false);
        if (cursor != null) {
            do {
                FolderData fd = new FolderData(cursor);
                // The child's totals are stored on its row during this recursive call before being
                // added here.
                Integer[] counts = getBookCounts(languageId, fd.getId(), fd);
                available += counts[0];
                installed += counts[1];
            } while (cursor.moveToNext());
            cursor.close();
        }
        //update Folder with the numbers (only if it isn't the root)
        if (folderId != 0) {
            data.setNumAvailable(available);
            data.setNumInstalled(installed);
            mlDatabase.updateFolder(data, true);
        }

        return new Integer[]{available, installed};
    }

    /**
     * For each book the database reports as having a version different from the installed one,
     * queues a download. Books the download manager already has a status for are skipped, so an
     * update is not queued twice.
     */
    private void checkForNewBookVersions() {
        BookData bookData;
        //get download manager
        DownloadManager downloadManager = DownloadManager.getInstance(context);
        //query library database for books where version != installed version
        Cursor cursor = mlDatabase.queryBooksWithNewVersion();
        //request download.
        if (cursor != null) {
            do {
                bookData = new BookData(cursor); // save this record

                Log.e(TAG, "Requesting download for new version of: " + bookData.getName() + " oldVersion:" + bookData.getInstalledVersion() + " newVersion:" + bookData.getVersion());
                DownloadRequest request = new DownloadRequest(context, bookData, DownloadRequest.Type.DOWNLOAD);
                Status status = downloadManager.getCurrentDownloadStatus(bookData.getCatalogId()); // is it already in download manager?
                if (status == null) //don't queue if an update is already in progress
                    downloadManager.queueRequest(request); //otherwise queue the request.
            } while (cursor.moveToNext());
            cursor.close();
        }
    }
}
