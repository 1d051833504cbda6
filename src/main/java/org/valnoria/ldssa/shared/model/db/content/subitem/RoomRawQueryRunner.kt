/*
 * Runs caller-supplied SQL on a connection and maps its rows according to classId. The mappings
 * are: a list of subitem ids, a list of content item search suggestions, a single long, or a list
 * of annotation ids. The statement is prepared from the sql field, while values are bound by the
 * RoomRawQuery's binding function, so both must agree on the number and order of placeholders.
 * Each branch closes the statement in finally, including when a mapping error is thrown.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

// Runs one of several raw queries, selected by classId.
internal class RoomRawQueryRunner(
    private val sql: String,
    private val query: RoomRawQuery,
    private val classId: Int,
) : (SQLiteConnection) -> Any {
  /**
   * Values 0, 1 and 2 select their mappings. Any other value is treated as an annotation id query.
   */
  override fun invoke(p1: SQLiteConnection): Any {
    when (classId) {
      0 -> {
        // Return Type: List<SubitemId>
        val _connection = p1
        val _stmt = _connection.prepare(sql)
        try {
          // Values must be bound before the first step.
          query.getBindingFunction().invoke(_stmt)
          // Column 0 is read as the subitem id, whatever name the query gives it.
          val _columnIndexOfImageAssetId = 0
          val _result = mutableListOf<SubitemId>()
          while (_stmt.step()) {
            val _item: SubitemId
            val _tmpImageAssetId: String? =
              if (_stmt.isNull(_columnIndexOfImageAssetId)) null else
                _stmt.getText(_columnIndexOfImageAssetId)
              // A NULL first column raises IllegalStateException and abandons the whole list.
              _item = if (_tmpImageAssetId != null) {
              SubitemId(_tmpImageAssetId)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Return Type: List<ContentItemSearchSuggestion>
        val _connection = p1
        val _stmt = _connection.prepare(sql)
        try {
          query.getBindingFunction().invoke(_stmt)
          // getColumnIndex returns -1 for a column absent from the result instead of throwing. The
          // row loop then decides, column by column, whether the absence is fatal.
          val _cursorIndexOfItemId = getColumnIndex(_stmt,
              "itemId")
          val _cursorIndexOfItemTitle = getColumnIndex(_stmt, "itemTitle")
          val _cursorIndexOfCollectionTitle = getColumnIndex(_stmt, "collectionTitle")
          val _cursorIndexOfImageRenditions = getColumnIndex(_stmt, "imageRenditions")
          val _cursorIndexOfThumbnailImageAssetId = getColumnIndex(_stmt,
              "imageAssetId")
          val _result = mutableListOf<ContentItemSearchSuggestion>()
          while (_stmt.step()) {
            val _item: ContentItemSearchSuggestion
            // A missing required column is detected only inside the loop. A query lacking itemId,
            // itemTitle or collectionTitle therefore still returns an empty list when it yields no
            // rows.
            val _tmpItemId: ItemId
            val _tmpText: String?
            if (_cursorIndexOfItemId == -1) {
              error("Missing column 'itemId' for a NON-NULL value, column not found in result.")
            } else {
              _tmpText = if (_stmt.isNull(_cursorIndexOfItemId)) null else _stmt.getText(_cursorIndexOfItemId)
            }
            if (_tmpText != null) {
              _tmpItemId = ItemId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            }
            val _tmpItemTitle: String
            if (_cursorIndexOfItemTitle == -1) {
              error("Missing column 'itemTitle' for a NON-NULL value, column not found in result.")
            } else {
              _tmpItemTitle = _stmt.getText(_cursorIndexOfItemTitle)
            }
            val _tmpCollectionTitle: String
            if (_cursorIndexOfCollectionTitle == -1) {
              error("Missing column 'collectionTitle' for a NON-NULL value, column not found in result.")
            } else {
              _tmpCollectionTitle = _stmt.getText(_cursorIndexOfCollectionTitle)
            }
            // For the optional columns, absence and NULL both give null, and a blank image asset
            // id is treated as missing too.
            val _tmpImageRenditions: ImageRenditions?
            if (_cursorIndexOfImageRenditions == -1) {
              _tmpImageRenditions = null
            } else {
              val _tmpText_1: String?
              if (_stmt.isNull(_cursorIndexOfImageRenditions)) {
                _tmpText_1 = null
              } else {
                _tmpText_1 = _stmt.getText(_cursorIndexOfImageRenditions)
              }
              _tmpImageRenditions = if (_tmpText_1 != null) {
                ImageRenditions(_tmpText_1)
              } else {
                null
              }
            }
            val _tmpThumbnailImageAssetId: ImageAssetId?
            if (_cursorIndexOfThumbnailImageAssetId == -1) {
              _tmpThumbnailImageAssetId = null
            } else {
              val _tmpText_2: String?
              if (_stmt.isNull(_cursorIndexOfThumbnailImageAssetId)) {
                _tmpText_2 = null
              } else {
                _tmpText_2 = _stmt.getText(_cursorIndexOfThumbnailImageAssetId)
              }
              _tmpThumbnailImageAssetId = if (_tmpText_2 == null || _tmpText_2.isBlank()) {
                null
              } else {
                ImageAssetId(_tmpText_2)
              }
            }
            _item = ContentItemSearchSuggestion(_tmpItemId, _tmpItemTitle, _tmpCollectionTitle,
                _tmpImageRenditions, _tmpThumbnailImageAssetId)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        // Return Type: Long
        val _connection = p1
        val _stmt = _connection.prepare(sql)
        try {
          query.getBindingFunction().invoke(_stmt)
          val _result: Long
          // Suits single-value queries such as a count. When there is no row the result is 0L.
          if (_stmt.step()) {
            _result = _stmt.getLong(0)
          } else {
            _result = 0L
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Return Type: List<AnnotationId>
        val _connection = p1
        val _stmt = _connection.prepare(sql)
        try {
          query.getBindingFunction().invoke(_stmt)
          val _columnIndexOfId = 0
          val _result = mutableListOf<AnnotationId>()
          while (_stmt.step()) {
            val _item: AnnotationId
            // Column 0 is read with getText without first checking isNull.
            val _tmpId: String? = _stmt.getText(_columnIndexOfId)
              _item = if (_tmpId != null) {
              AnnotationId(_tmpId)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
            }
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
