package org.valnoria.mobile.download

import android.app.DownloadManager
import android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
import android.app.DownloadManager.COLUMN_LOCAL_URI
import android.app.DownloadManager.COLUMN_REASON
import android.app.DownloadManager.COLUMN_STATUS
import android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadManagerHelper(val androidDownloadManager: DownloadManager) {
    val downloadManagerQueryUtil = DownloadManagerQueryUtil(androidDownloadManager)

    /**
     * Always emits at least once. Status -1 (no such download) also ends the flow after one value.
     */
    fun getDownloadProgressFlow(id: Long, pollIntervalMs: Long = 500L): Flow<DownloadProgress> {
        return flow {
            // poll the DownloadManager until the download is no longer pending, running or paused
            while (true) {
                val downloadProgress = getDownloadProgress(id)
                emit(downloadProgress)
                // Any status other than pending, running or paused ends polling, so successful and
                // failed downloads each emit one final value.
                if (downloadProgress.statusId != DownloadManager.STATUS_PENDING &&
                    downloadProgress.statusId != DownloadManager.STATUS_RUNNING &&
                    downloadProgress.statusId != DownloadManager.STATUS_PAUSED
                ) {
                    break
                }
                delay(pollIntervalMs)
            }
        }
    }

    /**
     * Returns "" when the query is null, no row matches, the column is absent or its value is
     * null. The cursor is closed before returning.
     */
    fun getDestinationUri(id: Long): String {
        androidDownloadManager.query(DownloadManager.Query().setFilterById(id))?.let { cursor ->
            var stringUri = ""
            if (cursor.moveToFirst()) {
                stringUri = cursor.getColumnIndex(COLUMN_LOCAL_URI).let { columnIndex ->
                    if (columnIndex >= 0) cursor.getString(columnIndex) else null
                } ?: ""
            }
            cursor.close()
            return stringUri
        }
        return ""
    }

    /**
     * Reads the status, progress (in tenths of a percent) and failure reason of a download.
     */
    fun getDownloadProgress(id: Long): DownloadProgress {
        androidDownloadManager.query(DownloadManager.Query().setFilterById(id))?.let { cursor ->
            var downloadProgress: DownloadProgress? = null
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // rather than returning the -1 sentinel.
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))
                val reason = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REASON))
                val bytesSoFar =
                    cursor.getFloat(cursor.getColumnIndexOrThrow(COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val totalBytes = cursor.getFloat(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE_BYTES))
                // Example: 250 of 1000 bytes gives 250 (25.0%). When totalBytes is 0 and nothing
                // is downloaded, 0/0 is NaN and rounds to 0.
                val progress = if (totalBytes < 0) 0 else Math.round((bytesSoFar / totalBytes) * 1000.0f)
                downloadProgress = DownloadProgress(status, progress, reason, id)
            }
            cursor.close()
            // return status and progress
            return downloadProgress ?: DownloadProgress(-1, 0, -1, id)
        }
        return DownloadProgress(-1, 0, -1, id)
    }

    /**
     * Hands the request to the DownloadManager and returns the id of the new download.
     */
    fun enqueue(request: DownloadManager.Request): Long = androidDownloadManager.enqueue(request)

    /**
     * True once the download is no longer pending, running or paused, the same end point as
     * getDownloadProgressFlow. A download the DownloadManager does not know (status -1) counts as
     * finished.
     */
    fun isDownloadFinished(downloadProgress: DownloadProgress): Boolean =
        downloadProgress.statusId != DownloadManager.STATUS_PENDING &&
            downloadProgress.statusId != DownloadManager.STATUS_RUNNING &&
            downloadProgress.statusId != DownloadManager.STATUS_PAUSED

    fun isDownloadFinished(id: Long): Boolean = isDownloadFinished(getDownloadProgress(id))

    /**
     * Stops the download and removes it, with any partly downloaded file, from the DownloadManager.
     */
    fun cancel(id: Long) {
        androidDownloadManager.remove(id)
    }

    /**
     * The metadata of the download, or null when the DownloadManager has no row for it. The cursor
     * is closed before returning.
     */
    fun getDownloadMetaData(id: Long): DownloadMetaData? {
        androidDownloadManager.query(DownloadManager.Query().setFilterById(id))?.let { cursor ->
            val downloadMetaData = if (cursor.moveToFirst()) DownloadMetaData(cursor) else null
            cursor.close()
            return downloadMetaData
        }
        return null
    }
}
