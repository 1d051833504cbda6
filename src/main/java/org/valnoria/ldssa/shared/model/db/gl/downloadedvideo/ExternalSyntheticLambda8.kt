/*
 * Wraps one video write for performSuspending and sends it to the DAO's delete adapter or insert
 * adapter.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import androidx.sqlite.SQLiteConnection

// Deletes (classId 0) or inserts the given video through the DAO's adapters.
public final class ExternalSyntheticLambda8(
    private val dao: DownloadedVideoDao_Impl,
    private val video: DownloadedVideo,
    private val classId: Int,
) : Function1<SQLiteConnection, Any?> {
    public override fun invoke(_connection: SQLiteConnection): Any? = when (classId) {
        0 -> {
            dao.__deleteAdapterOfDownloadedVideo.handle(_connection, video)
        }
        else -> {
            dao.__insertAdapterOfDownloadedVideo.insert(_connection, video)
            // Every classId other than 0 inserts, and the Any? result here is Unit.
            Unit
        }
    }
}
