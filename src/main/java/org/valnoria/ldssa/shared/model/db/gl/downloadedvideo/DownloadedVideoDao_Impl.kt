package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.MergedDeleteAdapter
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter

/**
 * Holds the database and the insert and delete adapters that ExternalSyntheticLambda8 uses for
 * DownloadedVideo.
 */
public class DownloadedVideoDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val __insertAdapterOfDownloadedVideo: MergedInsertAdapter = MergedInsertAdapter(20)

    @JvmField
    val __deleteAdapterOfDownloadedVideo: MergedDeleteAdapter = MergedDeleteAdapter(2)
}
