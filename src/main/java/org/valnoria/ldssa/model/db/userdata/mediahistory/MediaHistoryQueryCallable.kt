/*
 * Runs a Room query on the DAO's database and turns the cursor into either one optional timestamp
 * or a list of history rows, depending on the index. Both paths read the cursor, then close it and
 * release the query in a finally block, so an instance is meant to be called once. Because call
 * returns Any?, the caller must cast the result to OffsetDateTime? or ArrayList<MediaHistory> to
 * match the index it chose.
 */
package org.valnoria.ldssa.model.db.userdata.mediahistory

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.media.data.MediaItemType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Runs a media history query: index 0 reads a single date from the first column,
 * any other index reads the full list of history items.
 */
class MediaHistoryQueryCallable(
    val dao: MediaHistoryDao_Impl,
    val statement: RoomSQLiteQuery,
    val index: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (index) {
            0 -> {
                val cursor = query(dao.__db, statement, false, null)
                var time: OffsetDateTime? = null
                try {
                    if (cursor.moveToFirst()) {
                        val text: String? = if (cursor.isNull(0)) null else cursor.getString(0)
                        // A NULL column, empty text, the literal text "null" and an empty cursor
                        // all give a null result rather than a parse error.
                        if (text != null && text.isNotEmpty() && text != "null") {
                            try {
                                time = OffsetDateTime.parse(text)
                            } catch (e: Exception) {
                                // Any other text must be an ISO offset date-time that ends in an
                                // offset or Z; otherwise the parse failure is rethrown together
                                // with the text.
                                throw IllegalArgumentException("Cannot parse date text: " + text, e)
                            }
                        }
                    }
                } finally {
                    // The cursor is closed before the query goes back to Room's shared pool, and
                    // both happen even when parsing throws.
                    cursor.close()
                    statement.release()
                }
                time
            }
            else -> {
                val cursor = query(dao.__db, statement, false, null)
                val list: ArrayList<MediaHistory>
                try {
                    // Columns are looked up by name, so the query may select them in any order,
                    // but a missing column throws before any row is read.
                    val itemIdIndex = getColumnIndexOrThrow(cursor, "itemId")
                    val subitemIdIndex = getColumnIndexOrThrow(cursor, "subitemId")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val localeIndex = getColumnIndexOrThrow(cursor, "locale")
                    val audioVoiceTypeIndex = getColumnIndexOrThrow(cursor, "audioVoiceType")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val subtitleIndex = getColumnIndexOrThrow(cursor, "subtitle")
                    val imageRenditionsIndex = getColumnIndexOrThrow(cursor, "imageRenditions")
                    val imageAssetIdIndex = getColumnIndexOrThrow(cursor, "imageAssetId")
                    val createdIndex = getColumnIndexOrThrow(cursor, "created")
                    // Sized from the row count, so a 50-row result fills the list without
                    // regrowing.
                    list = ArrayList(cursor.count)
                    // The cursor starts before the first row, so moveToNext visits every row; an
                    // empty result gives an empty list.
                    while (cursor.moveToNext()) {
                        // These columns are assigned to non-null String, so a NULL in any of them
                        // throws here instead of producing a row.
                        val itemId: String = cursor.getString(itemIdIndex)
                        val subitemId: String = cursor.getString(subitemIdIndex)
                        val typeText: String = cursor.getString(typeIndex)
                        val type: MediaItemType = dao.__MediaItemType_stringToEnum(typeText)
                        val locale: String = cursor.getString(localeIndex)
                        val audioVoiceTypeText: String = cursor.getString(audioVoiceTypeIndex)
                        val audioVoiceType: AudioPlaybackVoiceType =
                            dao.__AudioPlaybackVoiceType_stringToEnum(audioVoiceTypeText)
                        val title: String = cursor.getString(titleIndex)
                        val subtitle: String = cursor.getString(subtitleIndex)
                        // A NULL renditions or asset id column gives null rather than a wrapper
                        // around empty text.
                        val renditionsText: String? =
                            if (cursor.isNull(imageRenditionsIndex)) null else cursor.getString(imageRenditionsIndex)
                        val renditions: ImageRenditions? =
                            if (renditionsText == null) null else ImageRenditions(renditionsText)
                        val imageAssetId: ImageAssetId? =
                            if (cursor.isNull(imageAssetIdIndex)) null else ImageAssetId(cursor.getString(imageAssetIdIndex))
                        val createdText: String = cursor.getString(createdIndex)
                        // Unlike the single-date path, a malformed created value throws the
                        // parser's own exception and ends the whole read.
                        val created: OffsetDateTime = OffsetDateTime.parse(createdText)
                        list.add(
                            MediaHistory(
                                ItemId(itemId),
                                SubitemId(subitemId),
                                type,
                                LocaleIso3(locale),
                                audioVoiceType,
                                title,
                                subtitle,
                                renditions,
                                imageAssetId,
                                created,
                            )
                        )
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                list
            }
        }
    }
}
