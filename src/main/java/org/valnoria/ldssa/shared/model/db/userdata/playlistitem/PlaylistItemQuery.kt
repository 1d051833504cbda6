/*
 * Runs one of three statements against PlaylistItem, keyed by a single item id, whenever it is
 * invoked with a connection. Because it is a (SQLiteConnection) -> Any? function, the DAO can pass
 * an instance to performSuspending as the block, as selectById does with type 1. invoke chooses
 * the statement by queryType, binds the id, steps, and closes the statement in finally. The result
 * is typed Any?, so callers cast it to PlaylistId? for type 0, PlaylistItemEntity? for type 1, and
 * Unit for any other type.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlistitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.time.Instant

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType

/**
 * Query on a single PlaylistItem row by id.
 * queryType 0: playlist id of the item, 1: the item itself, anything else: delete the item.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlaylistItemQuery(
    public val playlistItemId: PlaylistItemId?,
    public val queryType: Int,
) : (SQLiteConnection) -> Any? {
  /**
   * The dao argument is neither stored nor read; this constructor always builds a type 1 query
   * that loads the full row.
   */
  public constructor(playlistItemId: PlaylistItemId?, dao: PlaylistItemDao_Impl) : this(playlistItemId, 1)

  /**
   * Each branch prepares its own statement and closes it in finally, so nothing stays open between
   * calls and the same object can be invoked again.
   */
  override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> {
      val _sql: String = "SELECT playlistId FROM PlaylistItem WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        // Type 0 needs a non-null id: the !! throws NullPointerException before any SQL runs,
        // whereas type 1 and the delete bind NULL instead.
        val _tmp: String? = playlistItemId!!.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: PlaylistId?
        if (_stmt.step()) {
          // A missing row and a NULL playlistId column both yield null.
          val _tmpPlaylistId: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
          _result = if (_tmpPlaylistId == null) null else PlaylistId(_tmpPlaylistId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    1 -> {
      val _sql: String = "SELECT * FROM PlaylistItem WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = playlistItemId?.value
        // With a null id, the bound NULL makes id = ? match nothing, because NULL never compares
        // equal, so this branch returns null.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Indices are resolved from the prepared statement's column names before stepping, so a
        // missing column throws here even when no row matches.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAssetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfPublication: Int = getColumnIndexOrThrow(_stmt, "publication")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
        val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "shareUrl")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
        val _result: PlaylistItemEntity?
        if (_stmt.step()) {
          // A required column that comes back NULL ends the read with IllegalStateException from
          // error, rather than producing a partial entity.
          val _tmpIdText: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          val _tmpId: PlaylistItemId = if (_tmpIdText != null) {
            PlaylistItemId(_tmpIdText)
          } else {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistItemId', but it was NULL.")
          }
          val _tmpPlaylistIdText: String? = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpPlaylistId: PlaylistId = if (_tmpPlaylistIdText != null) {
            PlaylistId(_tmpPlaylistIdText)
          } else {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
          }
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAssetIdText: String? =
              if (_stmt.isNull(_columnIndexOfAssetId)) null else _stmt.getText(_columnIndexOfAssetId)
          // Blank asset id text is treated like NULL and also fails, with the message that names
          // NULL.
          val _tmpAssetId: AudioAssetId = if (_tmpAssetIdText != null && !_tmpAssetIdText.isBlank()) {
            AudioAssetId(_tmpAssetIdText)
          } else {
            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
          }
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String? =
              if (_stmt.isNull(_columnIndexOfAuthor)) null else _stmt.getText(_columnIndexOfAuthor)
          val _tmpPublication: String? =
              if (_stmt.isNull(_columnIndexOfPublication)) null else _stmt.getText(_columnIndexOfPublication)
          // Enum columns use the companion converters, so any text they do not list throws
          // IllegalArgumentException.
          val _tmpMediaType: PlaylistMediaType =
              PlaylistItemDao_Impl.__PlaylistMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
          val _tmpLocaleText: String? =
              if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
          val _tmpLocale: LocaleIso3 = if (_tmpLocaleText != null) {
            LocaleIso3(_tmpLocaleText)
          } else {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpImageAssetIdText: String? =
              if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
          // Blank image id text maps to null rather than to an empty ImageAssetId.
          val _tmpImageAssetId: ImageAssetId? =
              if (_tmpImageAssetIdText != null && !_tmpImageAssetIdText.isBlank()) ImageAssetId(_tmpImageAssetIdText) else null
          val _tmpShareUrl: String? =
              if (_stmt.isNull(_columnIndexOfShareUrl)) null else _stmt.getText(_columnIndexOfShareUrl)
          val _tmpAddedText: String? =
              if (_stmt.isNull(_columnIndexOfAdded)) null else _stmt.getText(_columnIndexOfAdded)
          // Blank added text gives null here, while in __readPlaylistItemEntity only SQL NULL does
          // and blank text reaches Instant.parse.
          val _tmpAdded: Instant? =
              if (_tmpAddedText != null && !_tmpAddedText.isBlank()) Instant.parse(_tmpAddedText) else null
          val _tmpSourceType: CatalogItemSourceType =
              PlaylistItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfSourceType))
          // The arguments are positional and must follow PlaylistItemEntity's constructor order,
          // from id first to sourceType last.
          _result = PlaylistItemEntity(_tmpId, _tmpPlaylistId, _tmpPosition, _tmpAssetId, _tmpTitle, _tmpAuthor,
              _tmpPublication, _tmpMediaType, _tmpLocale, _tmpImageAssetId, _tmpShareUrl, _tmpAdded, _tmpSourceType)
        } else {
          // When no row matches, the result is null, and selectById returns it as is.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    else -> {
      // Any type other than 0 or 1, negative numbers included, deletes the item by id.
      val _sql: String = "DELETE FROM PlaylistItem WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = playlistItemId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // The delete yields Unit and no row count, unlike deleteById in the DAO.
      Unit
    }
  }
}
