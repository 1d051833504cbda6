/*
 * Builds audio playlist rows by joining nav items to their related audio and their subitem. The
 * rows are filtered either to one subitem or to every subitem of one content type. Caller values
 * such as locale, item id, a title text and fallback image data are bound as constant result
 * columns, so each row comes back carrying them next to its own audio data. invoke picks the SQL
 * from typeFilter, binds the eight placeholders in the order they occur, turns every row into an
 * AudioPlaylistItem, and closes the statement in a finally block. The object holds only its
 * constructor values, so it can be invoked again on any connection.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/** As the query below, for every subitem of one content type instead of one subitem. */
private const val AUDIO_PLAYLIST_BY_TYPE_SQL: String =
    "\n        SELECT nav_item.id AS navItemId,\n           ? AS locale,\n           ? AS itemId,\n           nav_item.subitem_id AS subitemId,\n           ? AS itemContentType,\n           ROW_NUMBER() OVER (ORDER BY nav_item.position) AS position,\n           nav_item.title AS title,\n           nav_item.number AS number,\n           ? AS itemTitle,\n           nav_item.subtitle AS subtitle,\n           nav_item.imageAssetId AS imageAssetId,\n           nav_item.image_renditions AS imageRenditions,\n           ? AS imageAssetIdFallback,\n           ? AS imageRenditionsFallback,\n           related_audio_item.media_url AS mediaUrl,\n           related_audio_item.voice AS voiceType,\n           COALESCE(related_audio_item.audio_type, ?) AS audioType,\n           related_audio_item.audio_id AS audioId,\n           related_audio_item.file_size AS audioFileSize\n        FROM nav_item\n        JOIN related_audio_item ON nav_item.subitem_id = related_audio_item.subitem_id\n        JOIN subitem ON nav_item.subitem_id = subitem.id\n        WHERE audioId NOT NULL\n        AND subitem.type = ?\n    "

/**
 * A function object over a connection, which the DAO runs through performSuspending. The
 * placeholder named itemContentType in the SQL receives contentType, while the itemContentType
 * field is bound to the itemTitle placeholder, so whatever text is passed there comes back as each
 * row's itemTitle. When typeFilter is non-null it takes precedence over subitemId, both for
 * choosing the SQL and for the eighth binding.
 */
@Suppress("ktlint", "ktfmt")
internal class AudioPlaylistItemQuery(
    private val locale: LocaleIso3?,
    private val itemId: ItemId?,
    impl: SubitemDao_Impl,
    private val contentType: ContentType,
    private val itemContentType: String,
    private val imageAssetId: ImageAssetId?,
    private val imageRenditions: String,
    private val voiceType: AudioPlaybackVoiceType,
    private val subitemId: SubitemId?,
    private val typeFilter: SubitemContentType? = null,
) : (SQLiteConnection) -> List<AudioPlaylistItem> {
  /**
   * Returns all matching rows in the order the statement yields them. The list is empty when no
   * nav item under the filter has a related audio row with a non-null audio id. Any conversion
   * error aborts the whole call, and rows already read are discarded.
   */
  override fun invoke(_connection: SQLiteConnection): List<AudioPlaylistItem> {
    // The two statements differ only in their last condition: subitem.type = ? for a type filter,
    // or subitemId = ? for a single subitem, which refers to the nav_item.subitem_id alias.
    // Because the placeholder count and order are the same, one binding sequence serves both.
    // ROW_NUMBER renumbers positions over the filtered rows only, so nav positions 4, 7 and 9
    // become 1, 2 and 3.
    val _sql: String = if (typeFilter != null) AUDIO_PLAYLIST_BY_TYPE_SQL else
        "\n        SELECT nav_item.id AS navItemId,\n           ? AS locale,\n           ? AS itemId,\n           nav_item.subitem_id AS subitemId,\n           ? AS itemContentType,\n           ROW_NUMBER() OVER (ORDER BY nav_item.position) AS position,\n           nav_item.title AS title,\n           nav_item.number AS number,\n           ? AS itemTitle,\n           nav_item.subtitle AS subtitle,\n           nav_item.imageAssetId AS imageAssetId,\n           nav_item.image_renditions AS imageRenditions,\n           ? AS imageAssetIdFallback,\n           ? AS imageRenditionsFallback,\n           related_audio_item.media_url AS mediaUrl,\n           related_audio_item.voice AS voiceType,\n           COALESCE(related_audio_item.audio_type, ?) AS audioType,\n           related_audio_item.audio_id AS audioId,\n           related_audio_item.file_size AS audioFileSize\n        FROM nav_item\n        JOIN related_audio_item ON nav_item.subitem_id = related_audio_item.subitem_id\n        JOIN subitem ON nav_item.subitem_id = subitem.id\n        WHERE audioId NOT NULL\n        AND subitemId = ?\n    "
    // The statement is closed in the finally below even if binding or row conversion throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null locale binds NULL, which is echoed back in column 1 and then makes the row
      // conversion raise an error. A null itemId does the same at column 2.
      val _tmpLocale: String? = if (locale == null) null else locale.value
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      val _tmpItemId: String? = if (itemId == null) null else itemId.value
      if (_tmpItemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpItemId)
      }
      _argIndex = 3
      // The enum is bound as its name text and read back from column 4 through the matching
      // stringToEnum converter, so it round-trips unchanged.
      val _tmp: String = SubitemDao_Impl.__ContentType_enumToString(contentType)
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 4
      // This value fills the itemTitle placeholder, not the itemContentType one.
      _stmt.bindText(_argIndex, itemContentType)
      _argIndex = 5
      // The fallback image id and renditions are echoed back unchanged in columns 12 and 13 for
      // every row. A null id binds NULL and later maps to null.
      val _tmpImageAssetId: String? = if (imageAssetId == null) null else imageAssetId.value
      if (_tmpImageAssetId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpImageAssetId)
      }
      _argIndex = 6
      _stmt.bindText(_argIndex, imageRenditions)
      _argIndex = 7
      // This feeds the COALESCE fallback used when audio_type is null. DEFAULT binds NULL, so the
      // column stays null and later maps to DEFAULT anyway. Any other voice type is bound as its
      // toString text and parsed at column 16.
      val _tmp_1: String? = if (voiceType != AudioPlaybackVoiceType.DEFAULT) voiceType.toString() else null
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp_1)
      }
      _argIndex = 8
      // With a type filter this binds the type's dbText for subitem.type = ?. Otherwise it binds
      // the subitem id, or NULL when that is null, in which case the equality never holds and the
      // result is empty.
      val _tmpSubitemId: String? = typeFilter?.dbText ?: if (subitemId == null) null else subitemId.value
      if (_tmpSubitemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemId)
      }
      val _result: MutableList<AudioPlaylistItem> = mutableListOf()
      // Each step advances one row. The reads below use fixed positions that match the order of
      // the SELECT list, so adding or reordering selected columns means renumbering them.
      while (_stmt.step()) {
        val _item: AudioPlaylistItem
        val _tmpNavItemId: Long?
        if (_stmt.isNull(0)) {
          _tmpNavItemId = null
        } else {
          _tmpNavItemId = _stmt.getLong(0)
        }
        val _tmpNavItemId_1: NavItemId
        if (_tmpNavItemId != null) {
          _tmpNavItemId_1 = NavItemId(_tmpNavItemId)
        } else {
          // error throws IllegalStateException, which propagates out once the finally has closed
          // the statement.
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavItemId', but it was NULL.")
        }
        val _tmpLocale_1: LocaleIso3?
        val _tmpText: String?
        if (_stmt.isNull(1)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(1)
        }
        if (_tmpText != null) {
          _tmpLocale_1 = LocaleIso3(_tmpText)
        } else {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpItemId_1: ItemId?
        val _tmpText_1: String?
        if (_stmt.isNull(2)) {
          _tmpText_1 = null
        } else {
          _tmpText_1 = _stmt.getText(2)
        }
        if (_tmpText_1 != null) {
          _tmpItemId_1 = ItemId(_tmpText_1)
        } else {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        }
        val _tmpSubitemId_1: SubitemId?
        val _tmpText_2: String?
        if (_stmt.isNull(3)) {
          _tmpText_2 = null
        } else {
          _tmpText_2 = _stmt.getText(3)
        }
        if (_tmpText_2 != null) {
          _tmpSubitemId_1 = SubitemId(_tmpText_2)
        } else {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        }
        // Column 4 only ever holds what binding 3 wrote. An unknown text here would throw
        // IllegalArgumentException.
        val _tmpItemContentType: ContentType = SubitemDao_Impl.__ContentType_stringToEnum(_stmt.getText(4))
        val _tmpPosition: Int
        // ROW_NUMBER starts at 1, so this is a 1-based rank within the result.
        _tmpPosition = _stmt.getLong(5).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(6)
        val _tmpNumber: String?
        if (_stmt.isNull(7)) {
          _tmpNumber = null
        } else {
          _tmpNumber = _stmt.getText(7)
        }
        val _tmpItemTitle: String
        _tmpItemTitle = _stmt.getText(8)
        val _tmpSubtitle: String?
        if (_stmt.isNull(9)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _stmt.getText(9)
        }
        val _tmpImageAssetId_1: ImageAssetId?
        val _tmpText_3: String?
        if (_stmt.isNull(10)) {
          _tmpText_3 = null
        } else {
          _tmpText_3 = _stmt.getText(10)
        }
        // A blank image id is treated like a missing one and gives null rather than an
        // ImageAssetId.
        if (_tmpText_3 == null || _tmpText_3.isBlank()) {
          _tmpImageAssetId_1 = null
        } else {
          _tmpImageAssetId_1 = ImageAssetId(_tmpText_3)
        }
        val _tmpImageRenditions: ImageRenditions?
        val _tmpText_4: String?
        if (_stmt.isNull(11)) {
          _tmpText_4 = null
        } else {
          _tmpText_4 = _stmt.getText(11)
        }
        if (_tmpText_4 != null) {
          _tmpImageRenditions = ImageRenditions(_tmpText_4)
        } else {
          _tmpImageRenditions = null
        }
        val _tmpFallbackImage: ImageAssetId?
        val _tmpText_5: String?
        if (_stmt.isNull(12)) {
          _tmpText_5 = null
        } else {
          _tmpText_5 = _stmt.getText(12)
        }
        if (_tmpText_5 == null || _tmpText_5.isBlank()) {
          _tmpFallbackImage = null
        } else {
          _tmpFallbackImage = ImageAssetId(_tmpText_5)
        }
        val _tmpFallbackImageRenditions: ImageRenditions?
        val _tmpText_6: String?
        if (_stmt.isNull(13)) {
          _tmpText_6 = null
        } else {
          _tmpText_6 = _stmt.getText(13)
        }
        if (_tmpText_6 != null) {
          _tmpFallbackImageRenditions = ImageRenditions(_tmpText_6)
        } else {
          _tmpFallbackImageRenditions = null
        }
        val _tmpMediaUrl: String
        _tmpMediaUrl = _stmt.getText(14)
        val _tmpVoiceType: String?
        if (_stmt.isNull(15)) {
          _tmpVoiceType = null
        } else {
          _tmpVoiceType = _stmt.getText(15)
        }
        val _tmpAudioTypeName: String?
        if (_stmt.isNull(16)) {
          _tmpAudioTypeName = null
        } else {
          _tmpAudioTypeName = _stmt.getText(16)
        }
        // The audio_type text is uppercased and matched against the enum constant names. Null, or
        // a name that matches no constant, falls back to DEFAULT instead of throwing.
        val _tmpAudioType: AudioPlaybackVoiceType = _tmpAudioTypeName?.uppercase()?.let { audioPlaybackVoiceTypeName ->
          try {
            AudioPlaybackVoiceType.valueOf(audioPlaybackVoiceTypeName)
          } catch (_: IllegalArgumentException) {
            AudioPlaybackVoiceType.DEFAULT
          }
        } ?: AudioPlaybackVoiceType.DEFAULT
        val _tmpAudioId: AudioAssetId?
        val _tmpText_7: String?
        if (_stmt.isNull(17)) {
          _tmpText_7 = null
        } else {
          _tmpText_7 = _stmt.getText(17)
        }
        // A blank audio id is rejected with the same error as a null one. The WHERE clause already
        // drops null ids, so only blank ids reach this branch.
        if (_tmpText_7 != null && !_tmpText_7.isBlank()) {
          _tmpAudioId = AudioAssetId(_tmpText_7)
        } else {
          error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
        }
        val _tmpAudioFileSize: Long
        _tmpAudioFileSize = _stmt.getLong(18)
        _item = AudioPlaylistItem(_tmpLocale_1, _tmpNavItemId_1, _tmpItemId_1, _tmpSubitemId_1,
            _tmpItemContentType, _tmpPosition, _tmpTitle, _tmpNumber, _tmpItemTitle, _tmpSubtitle,
            _tmpImageAssetId_1, _tmpImageRenditions, _tmpFallbackImage,
            _tmpFallbackImageRenditions, _tmpMediaUrl, _tmpVoiceType, _tmpAudioType, _tmpAudioId,
            _tmpAudioFileSize)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on every exit, including the error paths above.
      _stmt.close()
    }
  }
}
