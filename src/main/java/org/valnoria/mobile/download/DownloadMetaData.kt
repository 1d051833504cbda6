/*
 * Turns the current row of a DownloadManager cursor into an object of fixed values, and holds nav
 * bar state in two StateFlows. DownloadMetaData reads every column once in its constructor, so the
 * caller must move the cursor onto a row first and may close it afterwards. DefaultViewModelNavBar
 * exposes read-only views of its private mutable flows and allows one pending navigation request
 * at a time: navigate only fills an empty slot, and resetNavigate must empty it before a later
 * navigate takes effect.
 */
package org.valnoria.mobile.download

import android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
import android.app.DownloadManager.COLUMN_DESCRIPTION
import android.app.DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP
import android.app.DownloadManager.COLUMN_LOCAL_URI
import android.app.DownloadManager.COLUMN_MEDIAPROVIDER_URI
import android.app.DownloadManager.COLUMN_MEDIA_TYPE
import android.app.DownloadManager.COLUMN_REASON
import android.app.DownloadManager.COLUMN_STATUS
import android.app.DownloadManager.COLUMN_TITLE
import android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES
import android.app.DownloadManager.COLUMN_URI
import android.content.Intent
import android.database.Cursor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.valnoria.mobile.navigation.ViewModelNavBar
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator.Navigate

/**
 * This class gets the Download Metadata from the current row of a DownloadManager cursor.
 * This contains metadata like status, uri, media type, size, last modified timestamp, reason
 */
class DownloadMetaData {
    /**
     * Read from the same status column as statusId, so the two always hold the same value.
     */
    val status: Int
    val title: String?
    val description: String?
    val uri: String?
    val localUri: String?
    val mediaProviderUri: String?
    val mediaType: String?
    val bytesDownloadedSoFar: Float
    /**
     * Stored as a Float, so a ratio such as 512 / 2048 gives 0.25 with no integer truncation.
     */
    val totalSizeBytes: Float
    val statusId: Int
    val reasonId: Int
    val lastModifiedTimestamp: Long

    /**
     * Throws IllegalArgumentException from getColumnIndexOrThrow if the cursor lacks any of these
     * columns, so it needs a cursor from a DownloadManager query.
     */
    constructor(cursor: Cursor) {
        status = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))
        title = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TITLE))
        description = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESCRIPTION))
        uri = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI))
        localUri = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LOCAL_URI))
        mediaProviderUri =
            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MEDIAPROVIDER_URI))
        mediaType = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MEDIA_TYPE))
        bytesDownloadedSoFar =
            cursor.getFloat(cursor.getColumnIndexOrThrow(COLUMN_BYTES_DOWNLOADED_SO_FAR))
        totalSizeBytes = cursor.getFloat(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE_BYTES))
        statusId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))
        reasonId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REASON))
        lastModifiedTimestamp =
            cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LAST_MODIFIED_TIMESTAMP))
    }
}

/**
 * Holds the pending navigation request and the selected nav bar item.
 */
class DefaultViewModelNavBar<T : Enum<T>>(startNavBarItem: T) : ViewModelNavBar {
    /**
     * Null means no navigation request is pending.
     */
    private val _navigatorFlow = MutableStateFlow<ViewModelNavBarNavigator?>(null)
    override val navigatorFlow: StateFlow<ViewModelNavBarNavigator?> = _navigatorFlow.asStateFlow()

    private val _selectedNavBarItemFlow = MutableStateFlow(startNavBarItem)
    val selectedNavBarItemFlow: StateFlow<T> = _selectedNavBarItemFlow.asStateFlow()

    /**
     * A second call before resetNavigate has no effect; its intent is dropped, not queued.
     */
    override fun navigate(intent: Intent) {
        // only set a new navigation request if none is pending
        _navigatorFlow.compareAndSet(null, Navigate(intent))
    }

    /**
     * Clears the slot only when the pending request equals the given navigator; any other argument
     * leaves the state unchanged.
     */
    override fun resetNavigate(navigator: ViewModelNavBarNavigator) {
        _navigatorFlow.compareAndSet(navigator, null)
    }
}
