/*
 * Downloads one book as a zlib-compressed HTTP stream, inflates it into a temporary file and
 * renames that file to the book's final name. Files ending in ".zbook" are then opened as SQLite
 * databases, and their bookmeta and nodes rows are copied into the shared MLDatabase. getBook
 * drives the sequence of download, then extract, then onSuccess or onFailure, and it retries the
 * download and extraction up to three times. mStatus carries state and progress to observers
 * throughout. The volatile canceled flag is set by cancel from another thread and is polled inside
 * every long loop.
 */
package org.valnoria.ldssa.service.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.zip.InflaterInputStream;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.WebServiceConfig;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.util.DeviceInfo;
import org.valnoria.ldssa.util.SdCardUtil;

public class DownloadJob implements Runnable {
    private static final String TAG="ldssa.DownloadJob";
    /**
     * Twenty seconds, applied separately to the connect timeout and to the read timeout.
     */
    private static final int DOWNLOAD_TIMEOUT = 1000 * 20;
    /**
     * Number of extra node inserts, after the first one, that share a single content transaction
     * before it is committed.
     */
    private static final int TRANSACTION_INTERVAL = 1000;

    private BookData mBookData;
    private Status mStatus;
    /**
     * The download is written here and renamed to renameToFile only when it succeeds, so a partly
     * written stream never sits under the real file name.
     */
    private File tmpFile;
    private File renameToFile;
    private DownloadRequest.Notification notification;
    /**
     * Maps node ids from the downloaded database to the row ids returned by insertBookNode, so
     * that later children can be re-parented.
     */
    private HashMap<Integer,Integer> idMap = new HashMap<Integer,Integer>();
    private GospelLibraryApplication mApplication;
    private MLDatabase mlDatabase;

    /**
     * Counts attempts in getBook, which stops after the third.
     */
    private int downloadAttempt;
    /**
     * Volatile so that a cancel call made from another thread is seen by the loops running in run.
     */
    private volatile boolean canceled=false;


    /**
     * Both file paths come from the book's file name through SdCardUtil, with ".tmp" appended for
     * the temporary copy.
     */
    public DownloadJob(DownloadRequest request, GospelLibraryApplication application) {
        mApplication=application;
        mlDatabase=application.getMlDatabase();
        mBookData = request.getBookData();
        mStatus = request.getStatus();
        notification = request.getNotifyOnComplete();
        tmpFile = SdCardUtil.getFile(mBookData.getFile() + ".tmp", mApplication);
        renameToFile = SdCardUtil.getFile(mBookData.getFile(), mApplication);
    }

    @Override
    public void run() {
        this.getBook();
    }

    /**
     * Returns true only if an attempt both downloaded and extracted without cancellation. Any
     * exception leaves the loop entirely, because the catch sits outside it, so later attempts are
     * not made.
     */
    public boolean getBook() {
        boolean success = false;
        try {
            notifyOnStart();
            // A failed extraction also starts a new attempt, and that attempt downloads the file
            // again from scratch.
            while (!success && downloadAttempt < 3) {
                downloadAttempt++;
                mStatus.setState(Status.State.DOWNLOADING);
                mStatus.setProgress(0);
                success = downloadFile();

                if (success) {
                    mStatus.setState(Status.State.INSTALLING);
                    mStatus.setProgress(0);
                    success = extractContentFromDB();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to download book", e);
            success = false;
        }
        finally {
            // A cancel that arrives after both steps report success still turns the result into a
            // failure, which deletes the files and the book's database rows.
            if (!canceled && success) {
                onSuccess();
            }
            else {
                success = false;
                onFailure();
            }
            // The state is reset to NONE before the toast, for both outcomes.
            mStatus.setState(Status.State.NONE);
            notifyOnComplete(success);
        }
        return success;
    }

    /**
     * Only sets the flag. The download and node loops stop at their next check, and the running
     * attempt then reports failure.
     */
    public void cancel() {
        canceled = true;
    }

    private void notifyOnStart () {
        if (notification == DownloadRequest.Notification.START_FINISH) {
            mApplication.showToast(mApplication.getString(R.string.downloadjob_notification_of_notification), Toast.LENGTH_LONG);
        }
    }

    /**
     * Success shows a toast for FINISH or START_FINISH. Failure shows one for those two modes and
     * also for FAILURE_ONLY.
     */
    private void notifyOnComplete(boolean success) {
        if ( success && (notification == DownloadRequest.Notification.FINISH || notification == DownloadRequest.Notification.START_FINISH) ) {
            mApplication.showToast(String.format(mApplication.getString(R.string.downloadjob_download_success), mBookData.getName()), Toast.LENGTH_LONG);
        }
        else if ( !success && (notification == DownloadRequest.Notification.FINISH || notification == DownloadRequest.Notification.START_FINISH || notification == DownloadRequest.Notification.FAILURE_ONLY) ) {
            mApplication.showToast(String.format(mApplication.getString(R.string.downloadjob_download_failed), mBookData.getName()), Toast.LENGTH_LONG);
        }

    }

    /**
     * Appends the device hash as a uid query parameter when WebServiceConfig enables it. For
     * example "/b.zbook" becomes "/b.zbook?uid=<hash>", and "/b.zbook?v=2" gets "&uid=<hash>".
     */
    private String fixupUrl(String url) {
        WebServiceConfig config = new WebServiceConfig(mApplication);
        if (config.isUidEnabled()) {
            if ( url.indexOf("?")==-1 ) url += "?uid=" + getDeviceHash();
            else
                url += "&uid="+getDeviceHash();
        }
        return url;
    }

    /**
     * Tries the secure android_id setting, then DeviceInfo.getDeviceId, then the Wi-Fi MAC
     * address, stopping at the first one that is non-empty.
     */
    private String getDeviceHash() {
        String result = "";
        try {
            String szDevIdShort = Settings.Secure.getString(mApplication.getContentResolver(), "android_id");
            if ( szDevIdShort==null || szDevIdShort.length()==0 ) szDevIdShort = DeviceInfo.getDeviceId(mApplication);
            if ( szDevIdShort==null || szDevIdShort.length()==0 ) {
                final WifiManager tManager = (WifiManager)mApplication.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = tManager.getConnectionInfo();
                szDevIdShort = wifiInfo.getMacAddress();
            }
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(szDevIdShort.getBytes(),0,szDevIdShort.length());
            // The digest is read as a positive BigInteger and printed in base 16, which drops
            // leading zeros, so the result can be shorter than 32 characters.
            result = new BigInteger(1,m.digest()).toString(16);
        }
        catch (Exception e) {
            Log.e(TAG, "Could not get MD5 MessageDigest", e);
        }
        return result;
    }

    /**
     * Returns true only when the whole stream was inflated to the temporary file without an
     * exception or a cancel. Every failure is logged and reported as false, not thrown.
     */
    private boolean downloadFile() {
        boolean success = false;
        HttpURLConnection connection = null;
        FileOutputStream output = null;

        String downloadUrl= mBookData.getUrl();
        downloadUrl = fixupUrl(downloadUrl);

        try {
            long timeBegin = System.currentTimeMillis();
            Log.d(TAG, "Temp file location "+tmpFile.getAbsolutePath() + " at time " + timeBegin);

            File dir = tmpFile.getParentFile();
            // Creates the parent directories of the temporary file, because FileOutputStream does
            // not create them.
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }

            byte buf[] = new byte[512];
            int numread;

            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(DOWNLOAD_TIMEOUT);
            connection.setReadTimeout(DOWNLOAD_TIMEOUT);
            PackageInfo pInfo = mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0);
            String versionName = pInfo.versionName;
            // The user agent carries the app's own versionName, which is read from PackageManager.
            connection.setRequestProperty("User-agent", DeviceInfo.getUserAgent("Gospel_Library", versionName));
            Log.d(TAG, "Starting connection  with url "+downloadUrl + " Time :" + (System.currentTimeMillis() - timeBegin));

            // Progress is measured in compressed bytes. The maximum falls back to the book's
            // recorded size when the server sends no positive Content-Length.
            mStatus.setMax(connection.getContentLength() > 0 ? connection.getContentLength() : mBookData.getSize().intValue());
            Log.d(TAG,"status reported " + (System.currentTimeMillis() - timeBegin));
            InputStream input = connection.getInputStream();
            Log.d(TAG,"input Stream connected " + (System.currentTimeMillis() - timeBegin));

            if (input != null) {
                Log.d(TAG, "download from " + url);
                // Progress comes from this counting wrapper, placed beneath the inflater. Because
                // of that, the progress values match the compressed length set as the maximum, not
                // the inflated bytes written to disk.
                ByteCountFilter byteCounter = new ByteCountFilter(input, mBookData.getFile().endsWith(".jar"));
                input = byteCounter;
                Log.d(TAG, "ByteCountFilter initialized " + (System.currentTimeMillis()-timeBegin));

                // InflaterInputStream with its default Inflater expects a zlib header, so a plain
                // gzip stream would fail here and end in the catch.
                InflaterInputStream gis = new InflaterInputStream(input);
                Log.d(TAG,"Gzip Completed " + (System.currentTimeMillis() - timeBegin));
                output = new FileOutputStream(tmpFile);
                // Cancellation is checked after each chunk of up to 512 bytes is written, so a
                // cancel stops the copy within one chunk.
                while (-1 != (numread = gis.read(buf, 0, buf.length))) {
                    output.write(buf, 0, numread);
                    mStatus.setProgress((int) byteCounter.getCount());
                    if (canceled) {
                        break;
                    }
                }
                Log.d(TAG,"Completed Download " + (System.currentTimeMillis() - timeBegin));
                // A loop that ended through cancel counts as failure even though no exception
                // occurred.
                success = !canceled;
            } else {
                throw new FileNotFoundException(connection.getResponseMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error downloading " + downloadUrl, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing output", e);
                }
            }

            // On success the temporary file replaces the final file name, and extractContentFromDB
            // then opens that final file.
            if (!success && tmpFile.exists()) {
                tmpFile.delete();
            } else {
                tmpFile.renameTo(renameToFile);
            }
        }

        return success;
    }


	/**
	 * Only ".zbook" files are extracted, and any other file type returns true untouched. The
	 * result depends only on extractBookData. Exceptions are not caught here and reach getBook's
	 * catch.
	 */
	private boolean extractContentFromDB() {
		
		SQLiteDatabase mContentDB;
		boolean success = true;
		
    	if( mBookData.getFile().endsWith(".zbook") ) {

           mStatus.reportTitleId(R.string.extracting_ix);
    		//delete old records
    		mlDatabase.deleteBookContents( mBookData );
    			
    		//extract new ones
    		mContentDB = SQLiteDatabase.openDatabase( renameToFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE );
			// Old rows for this book are already deleted at this point, so a failure from here on
			// leaves the book with no content until onFailure or a retry runs.
			success = extractBookData( mContentDB );
			if (success) {
				extractBookNodeData(mContentDB);
			}
			mContentDB.close();
    	}
    	
    	return success;
	}

    /**
     * Reads only the first bookmeta row, which supplies uri and full_name for mBookData. onSuccess
     * later saves both through updateBook. Returns false when the table is empty or a cancel has
     * arrived.
     */
    private boolean extractBookData(SQLiteDatabase newBookDB) {
        boolean success = false;
        Cursor newBookCur = newBookDB.rawQuery("select * from bookmeta", null);

        String fullName = null;
        String uri = null;

        if (newBookCur != null && newBookCur.getCount() > 0) {
            newBookCur.moveToFirst();
            // A missing full_name column is ignored without logging, and fullName then stays null.
            try {
                fullName = newBookCur.getString(newBookCur.getColumnIndex("full_name"));
            } catch (RuntimeException ex) {
            }

            try {
                uri = newBookCur.getString(newBookCur.getColumnIndex("uri"));
            } catch (RuntimeException ex) {
                Log.e(TAG, "unable to load uri from cursor", ex);
            }
            mBookData.setUri(uri);
            mBookData.setFullName(fullName);
            newBookCur.close();
            if (!canceled) {
                success = true;
            }
        } else if (newBookCur != null) {
            newBookCur.close();
        }
        return success;
    }

    /**
     * Copies each nodes row into MLDatabase in batched transactions. Each row's columns are read
     * one by one, so a column that throws keeps the value from the previous row. Returns true
     * unless the loop was cancelled, and exceptions propagate after the finally block commits.
     */
    private boolean extractBookNodeData(SQLiteDatabase newBookDB) {
        boolean success = false;
        Cursor newBookNodesCur = newBookDB.rawQuery("select * from nodes", null);

        Integer oldId = null;
        Integer parentId = null;
        String title = null;
        String subTitle = null;
        String shortTitle = null;
        String uri = null;
        String content = null;
        String refs = null;
        // Only nodes with non-blank content get a display order. Content that is empty, then text,
        // then text gives 0, 1, 2.
        Integer nextDisplayOrder = 1;
        int txCount = 0;
        boolean inTransaction = false;
        int nodesProcessed = 0;

        if (newBookNodesCur != null && newBookNodesCur.getCount() > 0) {
            newBookNodesCur.moveToFirst();
            try {
                mStatus.setMax(newBookNodesCur.getCount());
                do {
                    if (canceled) {
                        break;
                    }
                    // The first row of each batch opens a transaction with txCount at 0, and each
                    // later row adds one. A batch therefore commits after 1001 rows, or sooner if
                    // the database reports busy.
                    if (!inTransaction)
                    {
                        inTransaction = true;
                        txCount = 0;
                        mlDatabase.beginContentTransaction();
                    } else
                    {
                        txCount++;
                    }

                    try {
                        oldId = newBookNodesCur.getInt(newBookNodesCur.getColumnIndex("id"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load oldId from cursor", ex);
                    }

                    try {
                        parentId = newBookNodesCur.getInt(newBookNodesCur.getColumnIndex("parent_id"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load parentId from cursor", ex);
                    }

                    try {
                        title = newBookNodesCur.getString(newBookNodesCur.getColumnIndex("title"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load title from cursor", ex);
                    }

                    try {
                        subTitle = newBookNodesCur.getString(newBookNodesCur.getColumnIndex("subtitle"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load subTitle from cursor", ex);
                    }

                    try {
                        shortTitle = newBookNodesCur.getString(newBookNodesCur.getColumnIndex("short_title"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load shortTitle from cursor", ex);
                    }

                    try {
                        uri = newBookNodesCur.getString(newBookNodesCur.getColumnIndex("uri"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load uri from cursor", ex);
                    }

                    try {
                        // fixupContent reads uri when content is non-null. A null uri there raises
                        // a NullPointerException, which this catch logs, and the previous row's
                        // content is kept.
                        content = fixupContent(uri, newBookNodesCur.getString(newBookNodesCur.getColumnIndex("content")));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load content from cursor", ex);
                    }

                    try {
                        refs = newBookNodesCur.getString(newBookNodesCur.getColumnIndex("refs"));
                    } catch (RuntimeException ex) {
                        Log.e(TAG, "unable to load refs from cursor", ex);
                    }

                    // Remapping works only when the parent row came earlier in the cursor.
                    // Otherwise idMap.get returns null and the node is inserted with a null
                    // parent. Ids of 0 or null are kept as they are, for root nodes.
                    if (parentId != null && parentId != 0) {
                        parentId = idMap.get(parentId);
                    }

                    int displayOrder=0;
                    if ( content != null && content.trim().length() > 0 ) {
                        displayOrder = nextDisplayOrder;
                        nextDisplayOrder++;
                    }
                    int nodeId = (int) mlDatabase.insertBookNode(parentId, mBookData.getId(), displayOrder, mBookData.getLanguageId(), title,
                            subTitle,
                            shortTitle,
                            uri,
                            content,
                            refs);

                    // Stored after the insert so that later rows naming this node as parent find
                    // its new id.
                    idMap.put(oldId, nodeId);
                    mStatus.setProgress(++nodesProcessed);
                    if (inTransaction && (txCount == TRANSACTION_INTERVAL || mlDatabase.isBusy()) )
                    {
                        inTransaction = false;
                        txCount = 0;
                        mlDatabase.setContentTransactionSuccessful();
                        mlDatabase.endContentTransaction();

                        //wait for database to no longer be busy
                        for(int i=0;i<15;i++)
                        {
                            // After a commit the loop waits up to 15 times 2 seconds while the
                            // database stays busy. A cancel exits the wait loop only, and the
                            // outer loop checks the flag again at the top.
                            if (mlDatabase.isBusy()) {
                                try {
                                    if (canceled) {
                                        break;
                                    }
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                    }
                }
                while (newBookNodesCur.moveToNext());
            } finally {
                // FINALIZING is set and any open transaction is committed whether the loop ended
                // normally, by cancel or by an exception. Rows inserted before the stop therefore
                // stay in the database until onFailure deletes them.
                mStatus.setState(Status.State.FINALIZING);

                newBookNodesCur.close();
                if (inTransaction)
                {
                    mlDatabase.setContentTransactionSuccessful();
                    mlDatabase.endContentTransaction();
                }
            }
            if (!canceled)
            {
                success = true;
            }
        }
        return success;
    }

    /**
     * Rewrites in-page anchors, so href="#f1" becomes href="fn_f1". For uris under "/scriptures/",
     * each bold number such as "<b>12</b>" becomes a verse link with class vn and href "an_12".
     */
    private String fixupContent(String uri, String content) {
        String newString = content;
        if ( newString != null ) {
            //rewrite footnote links from href="#x" to href="fn_x"
            newString = newString.replaceAll("href=\"#(\\S+)\"", "href=\"fn_$1\"");
            if ( uri.startsWith("/scriptures/") ) {
                //fix verse links from <b>(\d+)</b> to <a class="vn" href="an_$1">$1</a>
                newString = newString.replaceAll( "<b>(\\d+)</b>", "<a class=\"vn\" href=\"an_$1\">$1</a>" );
            }
        }
        return newString;
    }

	/**
	 * Marks the fetched version as installed and clears the removed-from-server flag before saving
	 * with updateBook, which also persists the uri and full name read from bookmeta.
	 */
	private void onSuccess() {
		mBookData.setInstalledVersion(mBookData.getVersion());
        mBookData.setRemovedFromServer(false);

		Integer folderId = mBookData.getFolderId();
		long numRowsEffected = mlDatabase.updateBook( mBookData );
		Log.d(TAG, "Successfully installed book with name " + mBookData.getFullName() + " and uri " + mBookData.getUri());
		Log.d(TAG,"Number of books effected by update of id " + mBookData.getId() + " = " + numRowsEffected );
		
		// The folder's num_installed count is raised by one only when the book belongs to a
		// folder.
		if( folderId != null ) {
			mlDatabase.changeFolderCount( folderId, "+", "num_installed" );
		}

        // Both files are deleted once the rows are copied, so the installed book exists only as
        // database rows.
        renameToFile.delete();
        tmpFile.delete();
    }
	
	private void onFailure() {
        // Rows are removed only for books that isOnDevice reports as present. The downloaded and
        // temporary files are deleted in every case.
        if (mBookData.isOnDevice())
        {
            mlDatabase.deleteBookContents(mBookData);
        }
        renameToFile.delete();
        tmpFile.delete();
    }

    /**
     * Returns the same BookData that the job updates during extraction and onSuccess.
     */
    public BookData getBookData() {
        return mBookData;
    }

    /**
     * Returns the Status object shared with the request, which observers read for state and
     * progress while the job runs.
     */
    public Status getStatus() {
        return mStatus;
    }
}
