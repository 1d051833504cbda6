/*
 * Runs one of two statements on the SQLiteConnection it is invoked with, chosen by queryType fixed
 * at construction. The delete branch removes every row with the given Android download id and
 * returns the changed-row count. The read branch returns the first matching row as a
 * DownloadQueueItem, or null. DownloadQueueItemDao_Impl.getByAndroidDownloadId uses the read
 * branch through performSuspending. Row decoding mirrors the DAO's queryDownloadQueueItem and uses
 * the DAO's companion converters, so both readers must change whenever the entity's columns
 * change.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId

/**
 * Typed as Function1<Any?, Any?> so it can be passed where a connection callback is expected.
 * Callers cast the result: Int from the delete branch, DownloadQueueItem? from the read.
 */
@Suppress("ktlint:standard:annotation")
class DownloadQueueItemDao_Impl_ExternalSyntheticLambda2 private constructor(
  // 0 deletes the matching rows, any other value reads the first matching row
  private val queryType: Int,
  private val androidDownloadId: AndroidDownloadId?,
) : Function1<Any?, Any?> {
  /**
   * Selects the delete branch; invoke then returns the row count as an Int.
   */
  constructor(androidDownloadId: AndroidDownloadId?) : this(0, androidDownloadId)

  /**
   * Selects the read branch by fixing queryType at 1; this is the constructor
   * getByAndroidDownloadId calls.
   */
  @Suppress("UNUSED_PARAMETER")
  constructor(androidDownloadId: AndroidDownloadId?, impl: DownloadQueueItemDao_Impl) : this(1, androidDownloadId)

  public override fun invoke(value: Any?): Any? {
    // The cast throws ClassCastException if invoke receives anything other than a
    // SQLiteConnection.
    val _connection: SQLiteConnection = value as SQLiteConnection
    if (queryType == 0) {
      // Same statement as DownloadQueueItemDao_Impl.deleteAndroidDownloadId. A null id binds NULL,
      // which matches no row, so nothing is deleted.
      val _deleteStmt: SQLiteStatement = _connection.prepare("DELETE FROM DownloadQueueItem WHERE androidDownloadId = ?")
      try {
        val _tmpDeleteAndroidDownloadId: Long? = this.androidDownloadId?.value
        if (_tmpDeleteAndroidDownloadId == null) {
          _deleteStmt.bindNull(1)
        } else {
          _deleteStmt.bindLong(1, _tmpDeleteAndroidDownloadId)
        }
        _deleteStmt.step()
        // The count is read before the finally block closes the statement and before any other
        // write, so it counts only this DELETE. It is returned as Any?, and the caller sees an
        // Int.
        return getTotalChangedRows(_connection)
      } finally {
        _deleteStmt.close()
      }
    }
    // Reached only when queryType is not 0, because the delete branch always returns or throws.
    val _sql: String = "SELECT * FROM DownloadQueueItem WHERE androidDownloadId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null id binds NULL here as well, so the SELECT finds no row and invoke returns null.
      val _tmpAndroidDownloadId: Long? = this.androidDownloadId?.value
      if (_tmpAndroidDownloadId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpAndroidDownloadId)
      }
      // Columns are found by name, so SELECT * works whatever the table's column order; a missing
      // column throws before step.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_stmt, "androidDownloadId")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
      val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_stmt, "processingDownloadedItem")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
      val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
      val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
      val _result: DownloadQueueItem?
      if (_stmt.step()) {
        val _tmpId: DownloadQueueItemId
        // A NULL in a wrapped non-null id column fails through error() with IllegalStateException;
        // the same check guards locale, itemId and subitemId.
        val _tmpIdRaw: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
        if (_tmpIdRaw == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId', but it was NULL.")
        } else {
          _tmpId = _tmpIdRaw.let { DownloadQueueItemId(value = it) }
        }
        val _tmpAndroidDownloadId_1: AndroidDownloadId?
        val _tmpAndroidDownloadIdRaw: Long? = if (_stmt.isNull(_columnIndexOfAndroidDownloadId)) null else _stmt.getLong(_columnIndexOfAndroidDownloadId)
        if (_tmpAndroidDownloadIdRaw == null) {
          _tmpAndroidDownloadId_1 = null
        } else {
          _tmpAndroidDownloadId_1 = AndroidDownloadId(_tmpAndroidDownloadIdRaw)
        }
        // Shares the DAO's converter, so the text bind writes and the text accepted here stay the
        // same list of ten names.
        val _tmpMediaType: ItemMediaType = DownloadQueueItemDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
        val _tmpProcessingDownloadedItem: Boolean
        // Any non-zero value reads as true; bind writes only 1 or 0.
        val _tmp: Int = _stmt.getLong(_columnIndexOfProcessingDownloadedItem).toInt()
        _tmpProcessingDownloadedItem = _tmp != 0
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLocale: LocaleIso3
        val _tmpLocaleRaw: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
        if (_tmpLocaleRaw == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        } else {
          _tmpLocale = _tmpLocaleRaw.let { LocaleIso3(value = it) }
        }
        val _tmpItemId: ItemId
        val _tmpItemIdRaw: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
        if (_tmpItemIdRaw == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        } else {
          _tmpItemId = _tmpItemIdRaw.let { ItemId(value = it) }
        }
        val _tmpSubitemId: SubitemId
        val _tmpSubitemIdRaw: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
        if (_tmpSubitemIdRaw == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        } else {
          _tmpSubitemId = _tmpSubitemIdRaw.let { SubitemId(value = it) }
        }
        val _tmpVersion: String?
        _tmpVersion = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getText(_columnIndexOfVersion)
        val _tmpVideoId: VideoAssetId?
        val _tmpVideoIdRaw: String? = if (_stmt.isNull(_columnIndexOfVideoId)) null else _stmt.getText(_columnIndexOfVideoId)
        // Blank text becomes null just as NULL does. For example, a stored value of two spaces
        // gives videoId null; audioId below follows the same rule.
        if (_tmpVideoIdRaw == null || _tmpVideoIdRaw.isBlank()) {
          _tmpVideoId = null
        } else {
          _tmpVideoId = VideoAssetId(value = _tmpVideoIdRaw)
        }
        val _tmpAudioId: AudioAssetId?
        val _tmpAudioIdRaw: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
        if (_tmpAudioIdRaw == null || _tmpAudioIdRaw.isBlank()) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = AudioAssetId(value = _tmpAudioIdRaw)
        }
        // Unknown voice-type text throws IllegalArgumentException from the DAO's converter and
        // aborts the read.
        val _tmpAudioType: AudioPlaybackVoiceType = DownloadQueueItemDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
        val _tmpSourceUri: String
        _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
        val _tmpCatalogName: String
        _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
        val _tmpCatalogItemSourceType: CatalogItemSourceType
        _tmpCatalogItemSourceType = DownloadQueueItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
        // The primary constructor keeps the stored id and flag; the secondary constructor would
        // create a new id.
        _result = DownloadQueueItem(
          id = _tmpId,
          androidDownloadId = _tmpAndroidDownloadId_1,
          mediaType = _tmpMediaType,
          processingDownloadedItem = _tmpProcessingDownloadedItem,
          title = _tmpTitle,
          locale = _tmpLocale,
          itemId = _tmpItemId,
          subitemId = _tmpSubitemId,
          version = _tmpVersion,
          videoId = _tmpVideoId,
          audioId = _tmpAudioId,
          audioType = _tmpAudioType,
          sourceUri = _tmpSourceUri,
          catalogName = _tmpCatalogName,
          catalogItemSourceType = _tmpCatalogItemSourceType,
        )
      } else {
        // No matching row gives null. When several rows match, only the first one SQLite returns
        // is read, and no ORDER BY fixes which one.
        _result = null
      }
      return _result
    } finally {
      // The statement is closed even when error() or a converter throws partway through the row.
      _stmt.close()
    }
  }
}
