package org.valnoria.ldssa.model.db.userdata.tag

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * 0 update name where id
 * 1 update status
 * 2 update last modified
 * 3 update dirty
 * 4 update dirty where id
 * 5 update all sync success
 * 6 update position
 * 7 delete where tag id
 * 8 delete where id
 * 9 switch tag id where id
 * 10 increase position where tag id
 * 11 delete before date
 * default delete by locale
 */
internal class TagSharedStatement(
    db: RoomDatabase,
    private val classId: Int,
) : SharedSQLiteStatement(db) {
    /**
     * classId picks the SQL from the class comment list. Any value above 11 deletes VerseOfTheDay
     * rows by locale.
     */
    public override fun createQuery(): String = when (classId) {
        0 -> "UPDATE Tag SET name = ? WHERE id = ?"
        1 -> "UPDATE Tag SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
        2 -> "UPDATE Tag SET lastModified = ?, dirty = 1 WHERE id = ?"
        3 -> "UPDATE Tag SET dirty = 1 WHERE id = ?"
        4 -> "UPDATE Tag SET dirty = ? WHERE id = ?"
        5 -> "UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
        6 -> "UPDATE TagAnnotation SET annotationPosition = ? WHERE annotationId = ?"
        7 -> "DELETE FROM TagAnnotation WHERE tagId = ?"
        8 -> "DELETE FROM TagAnnotation WHERE tagId = ? AND annotationId = ?"
        // OR IGNORE skips rows whose move would break a uniqueness constraint. Those rows keep the
        // old tagId instead of aborting the whole update.
        9 -> "UPDATE OR IGNORE TagAnnotation SET tagId = ? WHERE tagId = ?"
        // Every position for the tag shifts up by one, so positions 0, 1, 2 become 1, 2, 3.
        10 -> "UPDATE TagAnnotation SET annotationPosition = (annotationPosition + 1) WHERE tagId = ?"
        // The date is compared as text. Zero-padded ISO yyyy-MM-dd strings sort in date order.
        11 -> "DELETE FROM VerseOfTheDay WHERE date < ?"
        else -> "DELETE FROM VerseOfTheDay WHERE locale = ?"
    }
}
