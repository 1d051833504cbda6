/*
 * Implements the subitem DAO by binding arguments into pooled RoomSQLiteQuery statements and
 * running them through Room's coroutine executor. Each query method acquires a statement sized to
 * its placeholder count and binds arguments by one-based index. It then passes the statement, with
 * a selector number, to SubitemDaoQueryCallable, which maps the cursor and releases the statement.
 * The callable reads the public database field and the ContentType string converter defined here.
 * Inline-class arguments whose value is null stop the call with an IllegalStateException before
 * any query runs.
 */
package org.valnoria.ldssa.model.db.content.subitem

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.ImageAssetId

public class SubitemDao_Impl(
  __db: RoomDatabase,
) : SubitemDao {
  /**
   * Read by the query callables, which open their cursors on this database.
   */
  public val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Writes the enum constant's name for binding. As an exhaustive when over the enum, it stops
   * compiling if a constant is added without a branch here.
   */
  public fun __ContentType_enumToString(_it: ContentType): String = when (_it) {
    ContentType.DEFAULT -> "DEFAULT"
    ContentType.MUSIC -> "MUSIC"
  }

  /**
   * Inverse of the converter above. Any other string, including a different letter case such as
   * "music", throws instead of falling back.
   */
  internal fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
    "DEFAULT" -> ContentType.DEFAULT
    "MUSIC" -> ContentType.MUSIC
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun findAudioPlaylistBySubitemId(localeIso3: LocaleIso3, itemId: ItemId, subitemId: SubitemId, contentType: ContentType, imageRenditionsFallback: String, imageAssetIdFallback: ImageAssetId, itemTitle: String, audioType: AudioPlaybackVoiceType): List<AudioPlaylistItem> {
    // Placeholders are bound in SQL order, which differs from the parameter list: locale, itemId,
    // contentType, itemTitle, imageAssetIdFallback, imageRenditionsFallback, audioType, subitemId.
    // The inner JOIN on subitem drops nav_item rows that have no subitem row, and the WHERE clause
    // drops rows without an audio id.
    val _sql: String =
        "\n        SELECT nav_item.id AS navItemId,\n           ? AS locale,\n           ? AS itemId,\n           nav_item.subitem_id AS subitemId,\n           ? AS itemContentType,\n           nav_item.title AS title,\n           nav_item.number AS number,\n           ? AS itemTitle,\n           nav_item.subtitle AS subtitle,\n           nav_item.imageAssetId AS imageAssetId,\n           nav_item.image_renditions AS imageRenditions,\n           ? AS imageAssetIdFallback,\n           ? AS imageRenditionsFallback,\n           related_audio_item.media_url AS mediaUrl,\n           '' AS downloadedMediaUrl,\n           related_audio_item.voice AS voiceType,\n           COALESCE(related_audio_item.audio_type, ?) AS audioType,\n           related_audio_item.audio_id AS audioId,\n           related_audio_item.file_size AS audioFileSize\n        FROM nav_item\n        JOIN related_audio_item ON nav_item.subitem_id = related_audio_item.subitem_id\n        JOIN subitem ON nav_item.subitem_id = subitem.id\n        WHERE audioId NOT NULL\n        AND subitemId = ?\n    "
    // Eight slots, one for each question mark in the query above.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 8)
    var _argIndex: Int = 1
    val _tmpLocale: String? = localeIso3.value
    // A null inline value throws IllegalStateException through error before anything is bound or
    // run.
    if (_tmpLocale == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpLocale)
    }
    _argIndex = 2
    val _tmpItemId: String? = itemId.value
    if (_tmpItemId == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpItemId)
    }
    _argIndex = 3
    _statement.bindString(_argIndex, __ContentType_enumToString(contentType))
    _argIndex = 4
    _statement.bindString(_argIndex, itemTitle)
    _argIndex = 5
    val _tmpImageAssetIdFallback: String? = imageAssetIdFallback.value
    if (_tmpImageAssetIdFallback == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ImageAssetId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpImageAssetIdFallback)
    }
    _argIndex = 6
    _statement.bindString(_argIndex, imageRenditionsFallback)
    _argIndex = 7
    // DEFAULT is stored as NULL so that the column's own audio type wins in COALESCE
    val _tmpStr: String? = if (audioType == AudioPlaybackVoiceType.DEFAULT) null else audioType.toString()
    if (_tmpStr == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpStr)
    }
    _argIndex = 8
    val _tmpSubitemId: String? = subitemId.value
    if (_tmpSubitemId == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpSubitemId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs outside a transaction; the signal lets Room cancel the SQLite query if the coroutine is
    // cancelled. Selector 5 matches this SELECT's navItemId-then-locale column order.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SubitemDaoQueryCallable(this, _statement, 5)) as List<AudioPlaylistItem>
  }

  public override suspend fun findIdByUri(uri: String): SubitemId? {
    val _sql: String = "SELECT id FROM subitem WHERE uri = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindString(_argIndex, uri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Selector 8 maps the single id column and gives null when no subitem has this uri; if several
    // match, the first returned row wins.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SubitemDaoQueryCallable(this, _statement, 8)) as SubitemId?
  }

  public override suspend fun findImageAssetIdBySubitemId(subitemId: SubitemId):
      ImageAssetId? {
    val _sql: String = "SELECT imageAssetId FROM nav_item WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    val _tmpSubitemId: String? = subitemId.value
    if (_tmpSubitemId == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpSubitemId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Selector 9 turns both a missing row and a NULL imageAssetId into null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SubitemDaoQueryCallable(this, _statement, 9)) as ImageAssetId?
  }

  public override suspend fun findPositionById(id: SubitemId): Int? {
    val _sql: String = "SELECT position FROM subitem WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    val _tmpId: String? = id.value
    if (_tmpId == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Selector 11 keeps a missing subitem as null rather than 0.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SubitemDaoQueryCallable(this, _statement, 11)) as Int?
  }

  public override suspend fun findSubitemIdByDate(date: LocalDate): SubitemId? {
    val _sql: String =
        "SELECT nav_item.subitem_id FROM nav_item WHERE ? >= startDate AND ? <= endDate"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Both placeholders take the same ISO yyyy-MM-dd text. The comparison with startDate and
    // endDate is textual, so it orders by date only when those columns hold the same format. A
    // date equal to either bound matches, because both tests are inclusive.
    val _tmpStr: String = DateTimeFormatter.ISO_LOCAL_DATE.format(date)
    _statement.bindString(_argIndex, _tmpStr)
    _argIndex = 2
    val _tmpStr_1: String = DateTimeFormatter.ISO_LOCAL_DATE.format(date)
    _statement.bindString(_argIndex, _tmpStr_1)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Selector 13 returns the first matching subitem id, or null when no range contains the date.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        SubitemDaoQueryCallable(this, _statement, 13)) as SubitemId?
  }
}
