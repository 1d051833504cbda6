/*
 * Turns the rows of a Room query into results for the subitem DAO, choosing how to read the cursor
 * by an integer selector passed in with the statement. The DAO binds a pooled RoomSQLiteQuery,
 * wraps it here with the selector, and hands the callable to Room's coroutine runner, which
 * invokes call on a database thread. Each branch opens a cursor on the DAO's shared database and
 * maps either one row or all rows. In a finally block it then closes the cursor and releases the
 * statement, so both happen even when mapping throws. Results come back as Any?, and the DAO casts
 * them to the type it expects.
 */
package org.valnoria.ldssa.model.db.content.subitem

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.db.types.SubitemContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Runs the query selected by [classId] and releases the statement afterwards.
 */
public class SubitemDaoQueryCallable(
  private val dao: SubitemDao_Impl,
  private val __statement: RoomSQLiteQuery,
  private val classId: Int,
) : Callable<Any?> {
    /**
     * Selector values map to result shapes. Single-row branches give an object or null. Multi-row
     * branches give a presized list that is empty when nothing matches. Scalar branches give null
     * when there is no row or the first column is NULL. Any selector outside 0 to 18 falls through
     * to the Int branch at the end.
     */
    override fun call(): Any? {
        return when (classId) {
            0 -> {
                // The null argument means no cancellation signal is passed to the cursor query
                // from inside the callable.
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    // Name lookups throw IllegalArgumentException if the SELECT lacks one of these
                    // six columns; the finally block still closes the cursor and releases the
                    // statement.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    // Only the first row is read; any further matching rows are ignored.
                    val _result: Subitem?
                    if (_cursor.moveToFirst()) {
                        // The non-nullable fields are read directly with no isNull checks.
                        val _tmpId: SubitemId = SubitemId(_cursor.getString(_cursorIndexOfId))
                        val _tmpUri: String = _cursor.getString(_cursorIndexOfUri)
                        val _tmpPosition: Int = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpTitle: String = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpVersion: Int = _cursor.getInt(_cursorIndexOfVersion)
                        // The stored type is upper-cased with the default locale before the enum
                        // lookup, so a lowercase value in the column can still match a constant
                        // spelled in capitals.
                        val _tmp: String = _cursor.getString(_cursorIndexOfType).uppercase(Locale.getDefault())
                        // A value with no matching constant does not fail the read. For example, a
                        // stored "xyz" becomes "XYZ", and if no constant has that name the subitem
                        // gets DEFAULT.
                        val _tmpType: SubitemContentType = try {
                            SubitemContentType.valueOf(_tmp)
                        } catch (_e: IllegalArgumentException) {
                            SubitemContentType.DEFAULT
                        }
                        _result = Subitem(_tmpId, _tmpUri, _tmpPosition, _tmpTitle, _tmpVersion, _tmpType)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // After this release the statement has gone back to Room's pool, so each DAO
                    // method builds a fresh callable for each query it runs.
                    _cursor.close()
                    __statement.release()
                }
            }
            // Reads columns by position, so the SELECT must list the nineteen columns in exactly
            // this order, with navItemId first and locale second.
            1 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    // getCount sizes the list up front; an empty result gives an empty list, not
                    // null.
                    val _result: MutableList<AudioPlaylistItem> = ArrayList<AudioPlaylistItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpNavItemId: Long = _cursor.getLong(0)
                        val _tmpLocale: LocaleIso3 = LocaleIso3(_cursor.getString(1))
                        val _tmpItemId: ItemId = ItemId(_cursor.getString(2))
                        val _tmpSubitemId: SubitemId = SubitemId(_cursor.getString(3))
                        // Unlike the SubitemContentType lookups, this converter throws on any text
                        // other than DEFAULT or MUSIC. One such row aborts the whole read, after
                        // the finally block has cleaned up.
                        val _tmpItemContentType: ContentType = dao.__ContentType_stringToEnum(_cursor.getString(4))
                        val _tmpTitle: String = _cursor.getString(5)
                        // Nullable columns are checked with isNull before being read, so NULL
                        // stays null instead of being converted.
                        val _tmpNumber: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
                        val _tmpItemTitle: String = _cursor.getString(7)
                        val _tmpSubtitle: String? = if (_cursor.isNull(8)) null else _cursor.getString(8)
                        val _tmpImageAssetId: ImageAssetId? = if (_cursor.isNull(9)) null else ImageAssetId(_cursor.getString(9))
                        val _tmp: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        // Renditions arrive as one string that ImageRenditions wraps; a NULL
                        // column leaves the field null without wrapping.
                        val _tmpImageRenditions: ImageRenditions? = if (_tmp == null) null else ImageRenditions(_tmp)
                        // The fallback asset id and fallback renditions follow the same NULL rule
                        // as the primary pair above.
                        val _tmpImageAssetIdFallback: ImageAssetId? = if (_cursor.isNull(11)) null else ImageAssetId(_cursor.getString(11))
                        val _tmp_1: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
                        val _tmpImageRenditionsFallback: ImageRenditions? = if (_tmp_1 == null) null else ImageRenditions(_tmp_1)
                        val _tmpMediaUrl: String = _cursor.getString(13)
                        val _tmpDownloadedMediaUrl: String = _cursor.getString(14)
                        val _tmpVoiceType: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        // The value is upper-cased only when present, so a NULL column skips the
                        // enum lookup altogether.
                        val _tmp_2: String? = if (_cursor.isNull(16)) null else _cursor.getString(16).uppercase(Locale.getDefault())
                        // The type stays DEFAULT when the column is NULL or names no constant. For
                        // example, in findAudioPlaylistBySubitemId, if both the row's audio_type
                        // and the requested type are unset, COALESCE yields NULL, and the item
                        // ends up with DEFAULT here.
                        var _tmpAudioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT
                        if (_tmp_2 != null) {
                            try {
                                _tmpAudioType = AudioPlaybackVoiceType.valueOf(_tmp_2)
                            } catch (_e: IllegalArgumentException) {
                                // unknown values keep DEFAULT
                            }
                        }
                        val _tmpAudioId: String = _cursor.getString(17)
                        val _tmpAudioFileSize: Long = _cursor.getLong(18)
                        // The constructor takes locale before navItemId, the reverse of the column
                        // order read above.
                        _result.add(AudioPlaylistItem(_tmpLocale, _tmpNavItemId, _tmpItemId, _tmpSubitemId, _tmpItemContentType, _tmpTitle, _tmpNumber, _tmpItemTitle, _tmpSubtitle, _tmpImageAssetId, _tmpImageRenditions, _tmpImageAssetIdFallback, _tmpImageRenditionsFallback, _tmpMediaUrl, _tmpDownloadedMediaUrl, _tmpVoiceType, _tmpAudioType, _tmpAudioId, _tmpAudioFileSize))
                    }
                    // The list goes back as Any?, and the DAO casts it to a read-only List.
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Collects the first column of every row as a SubitemId, in the order the cursor
            // returns them.
            2 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<SubitemId> = ArrayList<SubitemId>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        _result.add(SubitemId(_cursor.getString(0)))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Same mapping as selector 2, kept under its own selector number.
            3 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<SubitemId> = ArrayList<SubitemId>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        _result.add(SubitemId(_cursor.getString(0)))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Same nineteen-column mapping as selector 1, except that locale is column 0 and
            // navItemId is column 1. A query paired with this selector must select them in that
            // swapped order.
            4 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<AudioPlaylistItem> = ArrayList<AudioPlaylistItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpLocale: LocaleIso3 = LocaleIso3(_cursor.getString(0))
                        val _tmpNavItemId: Long = _cursor.getLong(1)
                        val _tmpItemId: ItemId = ItemId(_cursor.getString(2))
                        val _tmpSubitemId: SubitemId = SubitemId(_cursor.getString(3))
                        val _tmpItemContentType: ContentType = dao.__ContentType_stringToEnum(_cursor.getString(4))
                        val _tmpTitle: String = _cursor.getString(5)
                        val _tmpNumber: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
                        val _tmpItemTitle: String = _cursor.getString(7)
                        val _tmpSubtitle: String? = if (_cursor.isNull(8)) null else _cursor.getString(8)
                        val _tmpImageAssetId: ImageAssetId? = if (_cursor.isNull(9)) null else ImageAssetId(_cursor.getString(9))
                        val _tmp: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        val _tmpImageRenditions: ImageRenditions? = if (_tmp == null) null else ImageRenditions(_tmp)
                        val _tmpImageAssetIdFallback: ImageAssetId? = if (_cursor.isNull(11)) null else ImageAssetId(_cursor.getString(11))
                        val _tmp_1: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
                        val _tmpImageRenditionsFallback: ImageRenditions? = if (_tmp_1 == null) null else ImageRenditions(_tmp_1)
                        val _tmpMediaUrl: String = _cursor.getString(13)
                        val _tmpDownloadedMediaUrl: String = _cursor.getString(14)
                        val _tmpVoiceType: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmp_2: String? = if (_cursor.isNull(16)) null else _cursor.getString(16).uppercase(Locale.getDefault())
                        var _tmpAudioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT
                        if (_tmp_2 != null) {
                            try {
                                _tmpAudioType = AudioPlaybackVoiceType.valueOf(_tmp_2)
                            } catch (_e: IllegalArgumentException) {
                                // unknown values keep DEFAULT
                            }
                        }
                        val _tmpAudioId: String = _cursor.getString(17)
                        val _tmpAudioFileSize: Long = _cursor.getLong(18)
                        _result.add(AudioPlaylistItem(_tmpLocale, _tmpNavItemId, _tmpItemId, _tmpSubitemId, _tmpItemContentType, _tmpTitle, _tmpNumber, _tmpItemTitle, _tmpSubtitle, _tmpImageAssetId, _tmpImageRenditions, _tmpImageAssetIdFallback, _tmpImageRenditionsFallback, _tmpMediaUrl, _tmpDownloadedMediaUrl, _tmpVoiceType, _tmpAudioType, _tmpAudioId, _tmpAudioFileSize))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Identical to selector 1. findAudioPlaylistBySubitemId uses this selector, and its
            // SELECT puts navItemId first and locale second to match.
            5 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<AudioPlaylistItem> = ArrayList<AudioPlaylistItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpNavItemId: Long = _cursor.getLong(0)
                        val _tmpLocale: LocaleIso3 = LocaleIso3(_cursor.getString(1))
                        val _tmpItemId: ItemId = ItemId(_cursor.getString(2))
                        val _tmpSubitemId: SubitemId = SubitemId(_cursor.getString(3))
                        val _tmpItemContentType: ContentType = dao.__ContentType_stringToEnum(_cursor.getString(4))
                        val _tmpTitle: String = _cursor.getString(5)
                        val _tmpNumber: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
                        val _tmpItemTitle: String = _cursor.getString(7)
                        val _tmpSubtitle: String? = if (_cursor.isNull(8)) null else _cursor.getString(8)
                        val _tmpImageAssetId: ImageAssetId? = if (_cursor.isNull(9)) null else ImageAssetId(_cursor.getString(9))
                        val _tmp: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        val _tmpImageRenditions: ImageRenditions? = if (_tmp == null) null else ImageRenditions(_tmp)
                        val _tmpImageAssetIdFallback: ImageAssetId? = if (_cursor.isNull(11)) null else ImageAssetId(_cursor.getString(11))
                        val _tmp_1: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
                        val _tmpImageRenditionsFallback: ImageRenditions? = if (_tmp_1 == null) null else ImageRenditions(_tmp_1)
                        val _tmpMediaUrl: String = _cursor.getString(13)
                        val _tmpDownloadedMediaUrl: String = _cursor.getString(14)
                        val _tmpVoiceType: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmp_2: String? = if (_cursor.isNull(16)) null else _cursor.getString(16).uppercase(Locale.getDefault())
                        var _tmpAudioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT
                        if (_tmp_2 != null) {
                            try {
                                _tmpAudioType = AudioPlaybackVoiceType.valueOf(_tmp_2)
                            } catch (_e: IllegalArgumentException) {
                                // unknown values keep DEFAULT
                            }
                        }
                        val _tmpAudioId: String = _cursor.getString(17)
                        val _tmpAudioFileSize: Long = _cursor.getLong(18)
                        _result.add(AudioPlaylistItem(_tmpLocale, _tmpNavItemId, _tmpItemId, _tmpSubitemId, _tmpItemContentType, _tmpTitle, _tmpNumber, _tmpItemTitle, _tmpSubtitle, _tmpImageAssetId, _tmpImageRenditions, _tmpImageAssetIdFallback, _tmpImageRenditionsFallback, _tmpMediaUrl, _tmpDownloadedMediaUrl, _tmpVoiceType, _tmpAudioType, _tmpAudioId, _tmpAudioFileSize))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Same column layout as selector 1, but only the first row becomes an
            // AudioPlaylistItem; when there is no row the result is null.
            6 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: AudioPlaylistItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpNavItemId: Long = _cursor.getLong(0)
                        val _tmpLocale: LocaleIso3 = LocaleIso3(_cursor.getString(1))
                        val _tmpItemId: ItemId = ItemId(_cursor.getString(2))
                        val _tmpSubitemId: SubitemId = SubitemId(_cursor.getString(3))
                        val _tmpItemContentType: ContentType = dao.__ContentType_stringToEnum(_cursor.getString(4))
                        val _tmpTitle: String = _cursor.getString(5)
                        val _tmpNumber: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
                        val _tmpItemTitle: String = _cursor.getString(7)
                        val _tmpSubtitle: String? = if (_cursor.isNull(8)) null else _cursor.getString(8)
                        val _tmpImageAssetId: ImageAssetId? = if (_cursor.isNull(9)) null else ImageAssetId(_cursor.getString(9))
                        val _tmp: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
                        val _tmpImageRenditions: ImageRenditions? = if (_tmp == null) null else ImageRenditions(_tmp)
                        val _tmpImageAssetIdFallback: ImageAssetId? = if (_cursor.isNull(11)) null else ImageAssetId(_cursor.getString(11))
                        val _tmp_1: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
                        val _tmpImageRenditionsFallback: ImageRenditions? = if (_tmp_1 == null) null else ImageRenditions(_tmp_1)
                        val _tmpMediaUrl: String = _cursor.getString(13)
                        val _tmpDownloadedMediaUrl: String = _cursor.getString(14)
                        val _tmpVoiceType: String? = if (_cursor.isNull(15)) null else _cursor.getString(15)
                        val _tmp_2: String? = if (_cursor.isNull(16)) null else _cursor.getString(16).uppercase(Locale.getDefault())
                        var _tmpAudioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT
                        if (_tmp_2 != null) {
                            try {
                                _tmpAudioType = AudioPlaybackVoiceType.valueOf(_tmp_2)
                            } catch (_e: IllegalArgumentException) {
                                // unknown values keep DEFAULT
                            }
                        }
                        val _tmpAudioId: String = _cursor.getString(17)
                        val _tmpAudioFileSize: Long = _cursor.getLong(18)
                        _result = AudioPlaylistItem(_tmpLocale, _tmpNavItemId, _tmpItemId, _tmpSubitemId, _tmpItemContentType, _tmpTitle, _tmpNumber, _tmpItemTitle, _tmpSubtitle, _tmpImageAssetId, _tmpImageRenditions, _tmpImageAssetIdFallback, _tmpImageRenditionsFallback, _tmpMediaUrl, _tmpDownloadedMediaUrl, _tmpVoiceType, _tmpAudioType, _tmpAudioId, _tmpAudioFileSize)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Builds an AutoItem from the first two columns of each row, read as strings with no
            // NULL checks.
            7 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<AutoItem> = ArrayList<AutoItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        _result.add(AutoItem(_cursor.getString(0), _cursor.getString(1)))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Scalar lookup used by findIdByUri. The result is null when no row matches or the id
            // column is NULL; otherwise it is the first row's id.
            8 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) SubitemId(_cursor.getString(0)) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Used by findImageAssetIdBySubitemId. A nav_item row whose imageAssetId is NULL gives
            // the same null as no row at all, so callers cannot tell the two cases apart.
            9 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) ImageAssetId(_cursor.getString(0)) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Pairs the first two string columns of each row into a SubitemTitle, with no NULL
            // checks.
            10 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<SubitemTitle> = ArrayList<SubitemTitle>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        _result.add(SubitemTitle(_cursor.getString(0), _cursor.getString(1)))
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Used by findPositionById. It returns a boxed Int or null, so a position of 0 stays
            // distinct from a missing subitem.
            11 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Returns the first column of the first row as a String, or null; selectors 15, 16 and
            // 18 read the same way.
            12 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // Used by findSubitemIdByDate. When several date ranges contain the date, the row the
            // database returns first decides the result.
            13 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) SubitemId(_cursor.getString(0)) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // The title is read without a NULL check while the number may be NULL. When there is
            // no row the result is null rather than an empty pair.
            14 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst()) {
                        val _tmpTitle: String = _cursor.getString(0)
                        val _tmpNumber: String? = if (_cursor.isNull(1)) null else _cursor.getString(1)
                        SubitemTitleAndNumber(_tmpTitle, _tmpNumber)
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            15 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            16 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            // There are three outcomes: no row or a NULL column gives null, a known name gives
            // that constant, and any other text gives DEFAULT.
            17 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    // The result starts as null, so both the no-row path and the NULL-column path
                    // return it unchanged.
                    var _result: SubitemContentType? = null
                    if (_cursor.moveToFirst()) {
                        val _tmp: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
                        if (_tmp != null) {
                            val _tmp_1: String = _tmp.uppercase(Locale.getDefault())
                            // DEFAULT is assigned before valueOf, so a failed lookup leaves
                            // DEFAULT rather than null.
                            _result = SubitemContentType.DEFAULT
                            try {
                                _result = SubitemContentType.valueOf(_tmp_1)
                            } catch (_e: IllegalArgumentException) {
                                // unknown values keep DEFAULT
                            }
                        }
                    }
                    _result
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            18 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
            else -> {
                // Fallback for any other selector: the first column of the first row as an Int, or
                // null when there is no row or the column is NULL.
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
                } finally {
                    _cursor.close()
                    __statement.release()
                }
            }
        }
    }
}
