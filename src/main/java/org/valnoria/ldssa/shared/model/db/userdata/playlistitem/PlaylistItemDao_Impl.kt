package org.valnoria.ldssa.shared.model.db.userdata.playlistitem

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType

/**
 * Writes PlaylistItem rows and maps stored enum names back to enums for the reads in
 * PlaylistItemQuery.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlaylistItemDao_Impl(
    __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfPlaylistItemEntity: EntityInsertAdapter<PlaylistItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPlaylistItemEntity = object : EntityInsertAdapter<PlaylistItemEntity>() {
      // OR ABORT makes a conflicting insert, such as a duplicate id, throw instead of replacing
      // the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `PlaylistItem` (`id`,`playlistId`,`position`,`assetId`,`title`,`author`,`publication`,`mediaType`,`locale`,`imageAssetId`,`shareUrl`,`added`,`sourceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and must match the column order in createQuery; nullable fields
      // bind SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.playlistId.value)
        statement.bindLong(3, entity.position.toLong())
        statement.bindText(4, entity.assetId.value)
        statement.bindText(5, entity.title)
        val _tmpAuthor: String? = entity.author
        if (_tmpAuthor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAuthor)
        }
        val _tmpPublication: String? = entity.publication
        if (_tmpPublication == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPublication)
        }
        // Enums are stored by name, so renaming a constant makes existing rows fail in the
        // matching stringToEnum.
        statement.bindText(8, entity.mediaType.name)
        statement.bindText(9, entity.locale.value)
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageAssetId)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpShareUrl)
        }
        // Instant.toString writes ISO-8601 text, which PlaylistItemQuery reads back with
        // Instant.parse.
        val _tmpAdded: String? = entity.added?.toString()
        if (_tmpAdded == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAdded)
        }
        statement.bindText(13, entity.sourceType.name)
      }
    }
  }

  public suspend fun insert(playlistItemEntity: PlaylistItemEntity) {
    // Runs on a writable connection inside a transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistItemEntity.insert(_connection, playlistItemEntity)
    }
  }

  public companion object {
    /**
     * Inverse of enum name; any stored text not listed throws IllegalArgumentException, failing
     * the whole row read.
     */
    public fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value) {
      "DEFAULT" -> CatalogItemSourceType.DEFAULT
      "SECURE" -> CatalogItemSourceType.SECURE
      "FOREIGN" -> CatalogItemSourceType.FOREIGN
      "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public fun __PlaylistMediaType_stringToEnum(_value: String): PlaylistMediaType = when (_value) {
      "AUDIO_VOCAL_FAMILY" -> PlaylistMediaType.AUDIO_VOCAL_FAMILY
      "AUDIO_VOCAL_CONGREGATION" -> PlaylistMediaType.AUDIO_VOCAL_CONGREGATION
      "AUDIO_VOCAL_CHILDREN" -> PlaylistMediaType.AUDIO_VOCAL_CHILDREN
      "AUDIO_SPOKEN_MALE" -> PlaylistMediaType.AUDIO_SPOKEN_MALE
      "AUDIO_ACCOMPANIMENT" -> PlaylistMediaType.AUDIO_ACCOMPANIMENT
      "AUDIO_SPOKEN_FEMALE" -> PlaylistMediaType.AUDIO_SPOKEN_FEMALE
      "AUDIO_ACCOMPANIMENT_GUITAR" -> PlaylistMediaType.AUDIO_ACCOMPANIMENT_GUITAR
      "AUDIO_SPOKEN" -> PlaylistMediaType.AUDIO_SPOKEN
      "AUDIO_VOCAL" -> PlaylistMediaType.AUDIO_VOCAL
      "MIDI" -> PlaylistMediaType.MIDI
      "VIDEO" -> PlaylistMediaType.VIDEO
      "AUDIO_VOCAL_YOUTH" -> PlaylistMediaType.AUDIO_VOCAL_YOUTH
      "UNKNOWN" -> PlaylistMediaType.UNKNOWN
      "AUDIO_INSTRUMENTAL" -> PlaylistMediaType.AUDIO_INSTRUMENTAL
      "TEXT_TO_SPEECH" -> PlaylistMediaType.TEXT_TO_SPEECH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
