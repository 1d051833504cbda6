package org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification

/**
 * The writes of this DAO, as Room implements them in MediaFileNotificationDao_Impl.
 */
interface MediaFileNotificationDao {
    /** Removes every media file notification, as at sign-out. */
    suspend fun deleteAllMediaFileNotifications(): Unit
}
