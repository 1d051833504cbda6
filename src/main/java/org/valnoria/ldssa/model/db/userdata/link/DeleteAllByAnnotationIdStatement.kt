/*
 * Maps an integer selector to one SQL string for Room's shared-statement machinery, so one class
 * can back many prepared statements across the Link, Highlight, History, ItemBadge, Screen and
 * other tables. The selector is fixed at construction, and createQuery returns the matching SQL.
 * Callers acquire the compiled statement, bind its placeholders in order, execute it and release
 * it.
 */
package org.valnoria.ldssa.model.db.userdata.link

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Shared statement whose SQL is selected by [id]. */
class DeleteAllByAnnotationIdStatement(
    db: RoomDatabase,
    private val id: Int
) : SharedSQLiteStatement(db) {
    /**
     * Any id outside 0 to 28, negatives included, falls through to deleting a Screen row by id, so
     * an unknown selector still yields valid SQL rather than an error. Placeholders are bound by
     * position; for example, id 5 takes five bindings with the row id last.
     */
    public override fun createQuery(): String = when (id) {
        0 -> "DELETE FROM Link WHERE id = ?"
        1 -> "DELETE FROM Highlight WHERE id = ?"
        2 -> "DELETE FROM Highlight WHERE annotationId = ? AND paragraphAid = ?"
        3 -> "DELETE FROM Highlight WHERE annotationId = ?"
        4 -> "UPDATE Highlight SET color = ? WHERE annotationId = ?"
        5 -> "UPDATE History SET route = ?, created = ?, imageRenditions = ?, imageAssetId = ? WHERE id = ?"
        6 -> "DELETE FROM History WHERE created < ?"
        7 -> "DELETE FROM History WHERE created <= ?"
        8 -> "DELETE FROM History"
        9 -> "DELETE FROM HomeScreenItem"
        10 -> "delete from ItemBadge where itemId = ?"
        11 -> "DELETE FROM ItemBadge WHERE languageNotificationUriType = ? AND locale = ?"
        12 -> "DELETE FROM ItemBadge WHERE locale = ?"
        13 -> "delete from ItemBadge"
        14 -> "UPDATE LanguageNotification SET state = ? WHERE locale = ? AND uri = ?"
        15 -> "DELETE FROM LanguageNotification WHERE locale = ?"
        16 -> "DELETE FROM Link WHERE annotationId = ?"
        17 -> "DELETE FROM MediaHistory"
        18 -> "DELETE FROM MediaHistory WHERE created < ?"
        19 -> "DELETE FROM MediaHistory WHERE created <= ?"
        20 -> "DELETE FROM Note WHERE annotationId = ?"
        // This is the only entry with no placeholder; it rebuilds the NoteFts full-text index from
        // its stored content.
        21 -> "INSERT INTO NoteFts(NoteFts) VALUES ('rebuild')"
        22 -> "DELETE FROM PatriarchalBlessing"
        23 -> "DELETE FROM PatriarchalBlessingStatus"
        24 -> "UPDATE Screen SET name = ? WHERE id = ?"
        25 -> "UPDATE Screen SET position = ? WHERE id = ?"
        // This resets to 0 every Screen whose androidTaskId equals the bound value.
        26 -> "UPDATE Screen SET androidTaskId = 0 WHERE androidTaskId = ?"
        27 -> "UPDATE Screen SET androidTaskId = ? WHERE id = ?"
        28 -> "UPDATE Screen SET route = ? WHERE id = ?"
        else -> "DELETE FROM Screen WHERE id = ?"
    }
}
