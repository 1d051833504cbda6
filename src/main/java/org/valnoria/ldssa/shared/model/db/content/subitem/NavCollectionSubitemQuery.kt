/*
 * Answers lookups about one nav collection, choosing a fixed statement by classId. The lookups
 * are: its subitems with titles, the subitem ids reachable through nested collections, its title
 * and uri, whether it has index entries, its first section, and the count and rows of related
 * audio linked to it. Every branch binds the collection id as a long in its single placeholder and
 * closes the statement in finally. A null id binds NULL, and because = NULL never holds, the
 * branches return an empty list, null, false or 0 instead of throwing. Callers cast the Any?
 * result to the branch's type.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

// Runs one of several nav collection queries, selected by classId.
@Suppress("ktlint", "ktfmt")
internal class NavCollectionSubitemQuery(
    private val id: NavCollectionId?,
    private val classId: Int,
) : (SQLiteConnection) -> Any? {
  /**
   * Values 0 to 6 select specific statements. 7 and any other value fall through to the
   * related-audio list.
   */
  override fun invoke(p1: SQLiteConnection): Any? {
    when (classId) {
      0 -> {
        // Return Type: List<AutoItem>
        val _connection = p1
        // The LEFT JOINs keep subitems without nav items, but the WHERE on nav_collection.id then
        // drops them because their collection id is NULL, so the result behaves like an inner
        // join. A subitem linked by two nav items in the collection appears twice.
        val _sql: String = "\n        SELECT subitem.id AS subitemId, subitem.title\n        \n        FROM subitem\n            LEFT JOIN nav_item ON nav_item.subitem_id = subitem.id\n            LEFT JOIN nav_section ON nav_section.id = nav_item.nav_section_id\n            LEFT JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id\n        WHERE nav_collection.id = ?\n    "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result = mutableListOf<AutoItem>()
          // There is no ORDER BY, so the list follows whatever order SQLite returns.
          while (_stmt.step()) {
            val _item: AutoItem
            val _tmpSubitemId: SubitemId?
            val _tmpText: String?
            if (_stmt.isNull(0)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(0)
            }
            if (_tmpText != null) {
              _tmpSubitemId = SubitemId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            val _tmpTitle: String
            // The subitem title is read without a null check.
            _tmpTitle = _stmt.getText(1)
            _item = AutoItem(_tmpSubitemId, _tmpTitle)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Return Type: List<SubitemId>
        val _connection = p1
        // The recursive CTE starts from the sections directly in the collection. It then keeps
        // adding the sections of any nav_collection whose nav_section_id is a section already
        // found, so collections nested under sections are walked to any depth. UNION drops
        // duplicate rows, which ends the recursion once no new sections appear, and DISTINCT
        // collapses subitems reached through several nav items. Example: collection A has section
        // S1, and collection B under S1 has section S2; the result is the subitems of nav items in
        // both S1 and S2.
        val _sql: String = "\n            WITH RECURSIVE sections(title, nav_collection_id, section_id) AS (SELECT nav_section.title, nav_section.nav_collection_id, nav_section.id\n                                                              FROM nav_section\n                                                                       JOIN nav_collection ON nav_section.nav_collection_id = nav_collection.id\n                                                              WHERE nav_collection.id = ?\n                                                              UNION\n                                                              SELECT nav_section.title, nav_collection.id, nav_section.id\n                                                              FROM nav_collection\n                                                                       JOIN sections ON sections.section_id = nav_collection.nav_section_id\n                                                                       JOIN nav_section ON nav_section.nav_collection_id = nav_collection.id)\n        SELECT DISTINCT subitem.id AS subitemId\n        FROM nav_item\n                 JOIN sections ON sections.section_id = nav_item.nav_section_id\n                 JOIN subitem ON subitem.id = nav_item.subitem_id\n         "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          // The order of the ids is unspecified.
          val _result = mutableListOf<SubitemId>()
          while (_stmt.step()) {
            val _item: SubitemId
            val _tmpSubitemId: SubitemId?
            val _tmpText: String?
            if (_stmt.isNull(0)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(0)
            }
            if (_tmpText != null) {
              _tmpSubitemId = SubitemId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            _item = _tmpSubitemId
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        // Return Type: String?
        val _connection = p1
        val _sql: String = "SELECT title FROM nav_collection WHERE id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result: String?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // Null is returned both when no collection has this id and when its title is NULL.
            _result = _tmp
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // Return Type: String?
        val _connection = p1
        val _sql: String = "SELECT uri FROM nav_collection WHERE id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result: String?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        // Return Type: Boolean
        val _connection = p1
        // count(1) always yields exactly one row, even for zero matches.
        val _sql: String = "SELECT count(1) FROM nav_collection_index_entry WHERE nav_collection_id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result: Boolean
          if (_stmt.step()) {
            val _tmp: Int
            // Any positive count becomes true; for example, 0 entries give false and 3 give true.
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      5 -> {
        // Return Type: NavSectionId?
        val _connection = p1
        // Only the first section's id is returned. A collection with several sections yields
        // whichever row SQLite returns first, and one with no sections yields null.
        val _sql: String = "SELECT id FROM nav_section WHERE nav_collection_id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result: NavSectionId?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0)
            }
            _result = if (_tmp == null) {
              null
            } else {
              NavSectionId(_tmp)
            }
          } else {
            _result = null
          }
                    // A row whose id is NULL also yields null, which looks the same as no section.
                    return _result
        } finally {
          _stmt.close()
        }
      }
      6 -> {
        // Return Type: Int
        val _connection = p1
        // Counts joined rows, not distinct audio items. An audio row whose subitem has two nav
        // items in the collection is counted twice.
        val _sql: String = "\n        SELECT Count(1)\n        FROM related_audio_item\n            JOIN subitem ON subitem.id = related_audio_item.subitem_id\n            JOIN nav_item ON nav_item.subitem_id = subitem.id\n            JOIN nav_section ON nav_section.id = nav_item.nav_section_id\n            JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id\n        WHERE nav_collection.id = ?\n    "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Return Type: List<RelatedAudioItem>
        val _connection = p1
        // Uses the same joins and filter as the count above, so it returns as many rows,
        // duplicates included, ordered by the voice column.
        val _sql: String = "\n        SELECT related_audio_item.*\n        FROM related_audio_item\n            JOIN subitem ON subitem.id = related_audio_item.subitem_id\n            JOIN nav_item ON nav_item.subitem_id = subitem.id\n            JOIN nav_section ON nav_section.id = nav_item.nav_section_id\n            JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id\n        WHERE nav_collection.id = ?\n        ORDER BY voice         \n    "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmpId: Long? = if (id == null) null else id.value
          if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _tmpId)
          }
          // related_audio_item.* is mapped by column name, so the table's column order does not
          // matter. A missing column throws before any row is read.
          val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
          val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audio_id")
          val _columnIndexOfMediaUrl = getColumnIndexOrThrow(_stmt, "media_url")
          val _columnIndexOfFileSize = getColumnIndexOrThrow(_stmt, "file_size")
          val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfVoiceType = getColumnIndexOrThrow(_stmt, "voice")
          val _columnIndexOfAudioType = getColumnIndexOrThrow(_stmt, "audio_type")
          val _result = mutableListOf<RelatedAudioItem>()
          while (_stmt.step()) {
            val _item: RelatedAudioItem
            val _tmpId_1: RelatedAudioItemId
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfId)
            }
            if (_tmp_1 != null) {
              _tmpId_1 = RelatedAudioItemId(_tmp_1)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId', but it was NULL.")
            }
            val _tmpSubitemId: SubitemId
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfSubitemId)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfSubitemId)
            }
            if (_tmpText != null) {
              _tmpSubitemId = SubitemId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            val _tmpAudioId: AudioAssetId
            val _tmpText_1: String?
            if (_stmt.isNull(_columnIndexOfAudioId)) {
              _tmpText_1 = null
            } else {
              _tmpText_1 = _stmt.getText(_columnIndexOfAudioId)
            }
            // A blank audio id raises the same error as a null one.
            if (_tmpText_1 != null && !_tmpText_1.isBlank()) {
              _tmpAudioId = AudioAssetId(_tmpText_1)
            } else {
              error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
            }
            val _tmpMediaUrl: String
            _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
            val _tmpFileSize: Int
            // file_size and duration are read as Long and narrowed with toInt, so values beyond
            // the Int range wrap.
            _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize).toInt()
            val _tmpDuration: Int
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
            val _tmpVoiceType: String?
            if (_stmt.isNull(_columnIndexOfVoiceType)) {
              _tmpVoiceType = null
            } else {
              _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType)
            }
            val _tmpAudioTypeName: String?
            if (_stmt.isNull(_columnIndexOfAudioType)) {
              _tmpAudioTypeName = null
            } else {
              _tmpAudioTypeName = _stmt.getText(_columnIndexOfAudioType)
            }
            // audio_type is uppercased and matched to the enum names; null or unmatched names map
            // to DEFAULT. The voice column is kept as raw text.
            val _tmpAudioType: AudioPlaybackVoiceType = _tmpAudioTypeName?.uppercase()?.let { audioPlaybackVoiceTypeName ->
              try {
                AudioPlaybackVoiceType.valueOf(audioPlaybackVoiceTypeName)
              } catch (_: IllegalArgumentException) {
                AudioPlaybackVoiceType.DEFAULT
              }
            } ?: AudioPlaybackVoiceType.DEFAULT
            _item = RelatedAudioItem(_tmpId_1, _tmpSubitemId, _tmpAudioId, _tmpMediaUrl,
                _tmpFileSize, _tmpDuration, _tmpVoiceType, _tmpAudioType)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
