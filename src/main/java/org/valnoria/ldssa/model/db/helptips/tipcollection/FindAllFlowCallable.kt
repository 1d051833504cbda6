/*
 * The query runs against the DAO's database, and each branch reads the cursor inside try/finally,
 * so the cursor is closed even when reading a row throws. Positional reads expect columns in the
 * order id, title, position, type, bannerImageAssetId, tipsCount, and the type text is turned into
 * an enum by the DAO's converter. The statement is released only on finalize and not after call,
 * so the same callable can run its query more than once.
 */
package org.valnoria.ldssa.model.db.helptips.tipcollection

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import org.valnoria.ldssa.model.domain.helptips.HelpTipCollection
import java.util.concurrent.Callable

/**
 * Runs [statement] and maps the rows to [HelpTipCollection]s; [classId] selects whether a list,
 * a single row by column name, or a single row by column position is read.
 */
class FindAllFlowCallable(
    private val dao: HelpTipCollectionDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Any?> {

    @Throws(Throwable::class)
    fun finalize() {
        // Frees the RoomSQLiteQuery only when this object is collected, because call may still be
        // run again before then.
        statement.release()
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val cursor = Trace.query(dao.__db, statement, /* maybeCopy= */ false)
                try {
                    // Presized to the row count, so the list does not have to grow while rows are
                    // added.
                    val list = ArrayList<HelpTipCollection>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(0)
                        val title = cursor.getString(1)
                        val position = cursor.getInt(2)
                        // Column 4 is the banner id and column 3 is the type, so the read order
                        // here differs from the column order; swapping these indices would mix up
                        // the two fields.
                        val bannerImageAssetId = if (cursor.isNull(4)) null else cursor.getString(4)
                        // Throws IllegalArgumentException for any stored text other than the four
                        // known names; the whole call then fails, and finally still closes the
                        // cursor.
                        val type = dao.__HelpTipCollectionType_stringToEnum(cursor.getString(3))
                        val tipsCount = cursor.getInt(5)
                        val helpTip = HelpTipCollection(
                            id = id,
                            title = title,
                            position = position,
                            bannerImageAssetId = bannerImageAssetId,
                            type = type,
                            tipsCount = tipsCount,
                        )
                        list.add(helpTip)
                    }
                    // A query with no rows returns an empty list, not null.
                    return list
                } finally {
                    cursor.close()
                }
            }

            1 -> {
                val cursor = Trace.query(dao.__db, statement, /* maybeCopy= */ false)
                try {
                    // Columns are found by name here, so their order in the select does not
                    // matter, but a missing column throws before any row is read.
                    val cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
                    val cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title")
                    val cursorIndexOfPosition = getColumnIndexOrThrow(cursor, "position")
                    val cursorIndexOfBannerImageAssetId = getColumnIndexOrThrow(cursor, "bannerImageAssetId")
                    val cursorIndexOfType = getColumnIndexOrThrow(cursor, "type")
                    val cursorIndexOfTipsCount = getColumnIndexOrThrow(cursor, "tipsCount")
                    // Only the first row is mapped; further rows are ignored, and an empty result
                    // gives null.
                    return if (cursor.moveToFirst()) {
                        val id = cursor.getString(cursorIndexOfId)
                        val title = cursor.getString(cursorIndexOfTitle)
                        val position = cursor.getInt(cursorIndexOfPosition)
                        val bannerImageAssetId = if (cursor.isNull(cursorIndexOfBannerImageAssetId)) {
                            null
                        } else {
                            cursor.getString(cursorIndexOfBannerImageAssetId)
                        }
                        val type = dao.__HelpTipCollectionType_stringToEnum(cursor.getString(cursorIndexOfType))
                        val tipsCount = cursor.getInt(cursorIndexOfTipsCount)
                        HelpTipCollection(id, title, position, bannerImageAssetId, type, tipsCount)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }

            else -> {
                val cursor = Trace.query(dao.__db, statement, /* maybeCopy= */ false)
                try {
                    // Same fixed positions as the list branch (3 is type, 4 is the nullable banner
                    // id), but only the first row is read, and no rows gives null.
                    return if (cursor.moveToFirst()) {
                        val id = cursor.getString(0)
                        val title = cursor.getString(1)
                        val position = cursor.getInt(2)
                        val bannerImageAssetId = if (cursor.isNull(4)) null else cursor.getString(4)
                        val type = dao.__HelpTipCollectionType_stringToEnum(cursor.getString(3))
                        val tipsCount = cursor.getInt(5)
                        HelpTipCollection(id, title, position, bannerImageAssetId, type, tipsCount)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
        }
    }
}
