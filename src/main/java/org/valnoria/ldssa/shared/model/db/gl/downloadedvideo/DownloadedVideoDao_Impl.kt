package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import androidx.work.impl.model.`WorkTagDao_Impl$1`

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
    val __insertAdapterOfDownloadedVideo: `WorkTagDao_Impl$1` = `WorkTagDao_Impl$1`(20)

    @JvmField
    val __deleteAdapterOfDownloadedVideo: `WorkSpecDao_Impl$2` = `WorkSpecDao_Impl$2`(2)
}
