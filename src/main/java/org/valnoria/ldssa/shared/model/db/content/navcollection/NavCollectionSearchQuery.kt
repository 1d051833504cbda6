/*
 * Runs a filtered listing of one navigation collection's contents and maps each row to a
 * ContentDirectoryItem. It covers the nav items and the child nav collections in every section
 * whose nav_collection_id equals collectionId, and keeps a row when its title or subtitle contains
 * searchText. The class is a function from a SQLiteConnection to that list, so the DAO can hand an
 * instance to performSuspending, which supplies the connection. includeCollations only chooses
 * between two SQL texts: with false, nav items also match on their number, which adds a seventh
 * bound parameter. Both branches bind in placeholder order, resolve column indexes by name once,
 * step through the rows and close the statement in finally.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectorySubitemType

/**
 * Holds nothing besides its three constructor values, so one instance can be invoked repeatedly;
 * each call prepares and closes its own statement.
 */
public class NavCollectionSearchQuery(
  private val collectionId: NavCollectionId?,
  private val searchText: String,
  private val includeCollations: Boolean,
) : Function1<SQLiteConnection, List<ContentDirectoryItem>> {
  /**
   * Returns the rows in the order the SQL gives them. The list is empty when nothing matches,
   * which includes every call where collectionId is null.
   */
  public override fun invoke(connection: SQLiteConnection): List<ContentDirectoryItem> {
    // With true, an item matches on title or subtitle; with false, on title, subtitle or number.
    // The collection half of the query is the same in both.
    if (includeCollations) {
      // Both inner SELECTs list the same columns in the same order, so UNION can stack them; the
      // outer SELECT * wraps the union so ORDER BY sorts the combined rows by section position,
      // then by position within the section. Item rows carry 'ITEM' and join their subitem;
      // collection rows carry 'COLLECTION' and fill item-only columns with NULL or ''. A compound
      // SELECT takes its column names from its first SELECT, so the collection half's titleNumber
      // column is read as superTitle. With SQLite's default LIKE, ASCII case is ignored, so 'gen'
      // matches 'Genesis'.
      val _sql: String = "\n" +
          "            SELECT *\n" +
          "            FROM (SELECT nav_item.id AS id,\n" +
          "                         'ITEM' AS type,\n" +
          "                         nav_section.id AS sectionId,\n" +
          "                         nav_section.title AS sectionTitle,\n" +
          "                         nav_section.position AS sectionPosition,\n" +
          "                         nav_section.indent_level AS sectionIndentLevel,\n" +
          "                         nav_section.is_collation AS sectionIsCollation,\n" +
          "                         nav_item.position AS position,\n" +
          "                         nav_item.image_renditions AS imageRenditions,\n" +
          "                         nav_item.imageAssetId,\n" +
          "                         nav_item.title AS title,\n" +
          "                         nav_item.primary_title AS primaryTitle,\n" +
          "                         nav_item.subtitle AS subtitle,\n" +
          "                         nav_item.number AS number,\n" +
          "                         nav_item.collation_title AS collationTitle,\n" +
          "                         nav_item.title_number AS superTitle,\n" +
          "                         nav_item.preview AS preview,\n" +
          "                         nav_item.uri AS uri,\n" +
          "                         subitem.title AS subitemTitle,\n" +
          "                         subitem.type AS subitemType,\n" +
          "                         subitem.id AS subitemId\n" +
          "                  FROM nav_item\n" +
          "                           JOIN nav_section ON nav_section.id = nav_section_id\n" +
          "                           JOIN subitem ON subitem.id = nav_item.subitem_id\n" +
          "                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n" +
          "                      AND (nav_item.title LIKE '%' || ? || '%' OR nav_item.subtitle LIKE '%' || ? || '%')\n" +
          "            \n" +
          "                  UNION\n" +
          "            \n" +
          "                  SELECT nav_collection.id AS id,\n" +
          "                         'COLLECTION' AS type,\n" +
          "                         nav_section.id AS sectionId,\n" +
          "                         nav_section.title AS sectionTitle,\n" +
          "                         nav_section.position AS sectionPosition,\n" +
          "                         nav_section.indent_level AS sectionIndentLevel,\n" +
          "                         0 AS sectionIsCollation,\n" +
          "                         nav_collection.position AS position,\n" +
          "                         nav_collection.image_renditions AS imageRenditions,\n" +
          "                         nav_collection.image_asset_id AS imageAssetId,\n" +
          "                         nav_collection.title AS title,\n" +
          "                         null AS primaryTitle,\n" +
          "                         nav_collection.subtitle AS subtitle,\n" +
          "                         null AS number,\n" +
          "                         null AS collationTitle,\n" +
          "                         null AS titleNumber,\n" +
          "                         '' AS preview,\n" +
          "                         nav_collection.uri AS uri,\n" +
          "                         '' AS subitemTitle,\n" +
          "                         null AS subitemType,\n" +
          "                         null as subitemId\n" +
          "                  FROM nav_collection\n" +
          "                           JOIN nav_section ON nav_section.id = nav_section_id\n" +
          "                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n" +
          "                      AND (nav_collection.title LIKE '%' || ? || '%' OR nav_collection.subtitle LIKE '%' || ? || '%')\n" +
          "                 )\n" +
          "            ORDER BY sectionPosition, position\n" +
          "        "
      // From here the try/finally makes sure the statement is closed even if binding or row
      // mapping throws.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in text order. 1 is the collection id for items, 2 and
        // 3 are the item title and subtitle patterns, 4 is the collection id for collections, and
        // 5 and 6 are the collection title and subtitle patterns.
        var _argIndex: Int = 1
        val _tmpCollectionId: Long? = collectionId?.value
        // A null collectionId binds NULL, and nav_collection_id = NULL is never true in SQL, so
        // the query then returns no rows.
        if (_tmpCollectionId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex,
              _tmpCollectionId)
        }
        _argIndex = 2
        // The same searchText fills both item patterns. An empty searchText gives '%%', which
        // matches any non-NULL value, so every item with a non-NULL title or subtitle is kept. Any
        // % or _ inside searchText also acts as a LIKE wildcard.
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 4
        // The id is read and bound a second time for the collection half's placeholder.
        val _tmpCollectionId_1: Long? = collectionId?.value
        if (_tmpCollectionId_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex,
              _tmpCollectionId_1)
        }
        _argIndex = 5
        // Collection title and subtitle are tested against the same text as the items.
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 6
        _stmt.bindText(_argIndex, searchText)
        // Indexes are looked up by result column name once, before stepping. If an alias in the
        // SQL is renamed, getColumnIndexOrThrow throws here rather than letting a row read go
        // wrong.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfSectionTitle: Int = getColumnIndexOrThrow(_stmt, "sectionTitle")
        val _columnIndexOfSectionPosition: Int = getColumnIndexOrThrow(_stmt, "sectionPosition")
        val _columnIndexOfSectionIndentLevel: Int = getColumnIndexOrThrow(_stmt,
            "sectionIndentLevel")
        val _columnIndexOfSectionIsCollation: Int = getColumnIndexOrThrow(_stmt,
            "sectionIsCollation")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
        val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPrimaryTitle: Int = getColumnIndexOrThrow(_stmt, "primaryTitle")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCollationTitle: Int = getColumnIndexOrThrow(_stmt, "collationTitle")
        val _columnIndexOfSuperTitle: Int = getColumnIndexOrThrow(_stmt, "superTitle")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfSubitemTitle: Int = getColumnIndexOrThrow(_stmt, "subitemTitle")
        val _columnIndexOfSubitemType: Int = getColumnIndexOrThrow(_stmt, "subitemType")
        val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
        // Rows are appended in step order, which keeps the ORDER BY order.
        val _result: MutableList<ContentDirectoryItem> = mutableListOf()
        // step returns false after the last row, so zero matches give an empty list.
        while (_stmt.step()) {
          val _item: ContentDirectoryItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: ContentDirectoryItemType
          val _tmp: String
          // Holds the literal chosen by the SQL half, either 'ITEM' or 'COLLECTION'.
          _tmp = _stmt.getText(_columnIndexOfType)
          // Unrecognized type names fall back to UNKNOWN
          _tmpType = try {
            // uppercase lets 'item' and 'ITEM' map to the same constant.
            ContentDirectoryItemType.valueOf(_tmp.uppercase())
          } catch (e: IllegalArgumentException) {
            ContentDirectoryItemType.UNKNOWN
          }
          val _tmpSectionId: NavSectionId
          val _tmpSectionId_1: Long?
          if (_stmt.isNull(_columnIndexOfSectionId)) {
            _tmpSectionId_1 = null
          } else {
            _tmpSectionId_1 = _stmt.getLong(_columnIndexOfSectionId)
          }
          val _tmp_1: NavSectionId? = _tmpSectionId_1?.let { NavSectionId(it) }
          // nav_section.id arrives through an inner join, so NULL is not expected here. If it
          // happens, error throws IllegalStateException and the whole call fails without returning
          // any partial list.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavSectionId', but it was NULL.")
          } else {
            _tmpSectionId = _tmp_1
          }
          val _tmpSectionTitle: String?
          if (_stmt.isNull(_columnIndexOfSectionTitle)) {
            _tmpSectionTitle = null
          } else {
            _tmpSectionTitle = _stmt.getText(_columnIndexOfSectionTitle)
          }
          val _tmpSectionPosition: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpSectionPosition = _stmt.getLong(_columnIndexOfSectionPosition).toInt()
          val _tmpSectionIndentLevel: Int
          _tmpSectionIndentLevel = _stmt.getLong(_columnIndexOfSectionIndentLevel).toInt()
          val _tmpSectionIsCollation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSectionIsCollation).toInt()
          // Any nonzero value is true. Collection rows always select 0, so they are never flagged
          // as collations.
          _tmpSectionIsCollation = _tmp_2 != 0
          val _tmpPosition: Int
          // Comes from nav_item.position or nav_collection.position, depending on the row type; it
          // orders rows within a section.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpImageRenditions: ImageRenditions?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfImageRenditions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfImageRenditions)
          }
          // NULL stays null; any text is wrapped in ImageRenditions as it is.
          _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
          val _tmpImageAssetId: ImageAssetId?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImageAssetId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImageAssetId)
          }
          // Blank text counts as absent: '' or '  ' gives null, while 'abc' gives
          // ImageAssetId('abc').
          _tmpImageAssetId = _tmp_4?.let { if(it.isNotBlank()) ImageAssetId(it) else null }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPrimaryTitle: String?
          if (_stmt.isNull(_columnIndexOfPrimaryTitle)) {
            _tmpPrimaryTitle = null
          } else {
            _tmpPrimaryTitle = _stmt.getText(_columnIndexOfPrimaryTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCollationTitle: String?
          if (_stmt.isNull(_columnIndexOfCollationTitle)) {
            _tmpCollationTitle = null
          } else {
            _tmpCollationTitle = _stmt.getText(_columnIndexOfCollationTitle)
          }
          val _tmpSuperTitle: String?
          if (_stmt.isNull(_columnIndexOfSuperTitle)) {
            _tmpSuperTitle = null
          } else {
            _tmpSuperTitle = _stmt.getText(_columnIndexOfSuperTitle)
          }
          val _tmpPreview: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmpPreview = null
          } else {
            // Collection rows select '' as preview, so they get an empty string rather than null;
            // item rows keep nav_item.preview, including NULL.
            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpUri: String
          // Comes from nav_item.uri or nav_collection.uri, depending on the row type.
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpSubitemTitle: String
          // For collection rows this is the '' the SQL selects.
          _tmpSubitemTitle = _stmt.getText(_columnIndexOfSubitemTitle)
          val _tmpSubitemType: ContentDirectorySubitemType
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfSubitemType)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSubitemType)
          }
          // Collection rows select NULL here, so they always end up with DEFAULT.
          val _tmp_6: String?
          _tmp_6 = _tmp_5?.uppercase()
          // Missing or unrecognized subitem types fall back to DEFAULT
          _tmpSubitemType = if (_tmp_6 == null) {
            ContentDirectorySubitemType.DEFAULT
          } else {
            try {
              ContentDirectorySubitemType.valueOf(_tmp_6)
            } catch (e: IllegalArgumentException) {
              ContentDirectorySubitemType.DEFAULT
            }
          }
          val _tmpSubitemId: SubitemId?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSubitemId)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSubitemId)
          }
          // subitem.id is read as text. Collection rows carry NULL here and so have no SubitemId.
          _tmpSubitemId = _tmp_7?.let { SubitemId(it) }
          // Arguments are positional and must follow ContentDirectoryItem's constructor order,
          // which differs from the column order: sectionPosition comes before sectionTitle, and
          // superTitle comes after uri.
          _item =
              ContentDirectoryItem(_tmpId,_tmpType,_tmpSectionId,_tmpSectionPosition,_tmpSectionTitle,_tmpSectionIndentLevel,_tmpSectionIsCollation,_tmpPosition,_tmpImageRenditions,_tmpImageAssetId,_tmpTitle,_tmpPrimaryTitle,_tmpSubtitle,_tmpNumber,_tmpCollationTitle,_tmpPreview,_tmpUri,_tmpSuperTitle,_tmpSubitemId,_tmpSubitemTitle,_tmpSubitemType)
          _result.add(_item)
        }
        return _result
      } finally {
        // Releases the statement on the normal return and on any throw.
        _stmt.close()
      }
    } else {
      // Same shape as the branch above, except that nav items also match when nav_item.number
      // contains searchText.
      val _sql: String = "\n" +
          "            SELECT *\n" +
          "            FROM (SELECT nav_item.id AS id,\n" +
          "                         'ITEM' AS type,\n" +
          "                         nav_section.id AS sectionId,\n" +
          "                         nav_section.title AS sectionTitle,\n" +
          "                         nav_section.position AS sectionPosition,\n" +
          "                         nav_section.indent_level AS sectionIndentLevel,\n" +
          "                         nav_section.is_collation AS sectionIsCollation,\n" +
          "                         nav_item.position AS position,\n" +
          "                         nav_item.image_renditions AS imageRenditions,\n" +
          "                         nav_item.imageAssetId,\n" +
          "                         nav_item.title AS title,\n" +
          "                         nav_item.primary_title AS primaryTitle,\n" +
          "                         nav_item.subtitle AS subtitle,\n" +
          "                         nav_item.number AS number,\n" +
          "                         nav_item.collation_title AS collationTitle,\n" +
          "                         nav_item.title_number AS superTitle,\n" +
          "                         nav_item.preview AS preview,\n" +
          "                         nav_item.uri AS uri,\n" +
          "                         subitem.title AS subitemTitle,\n" +
          "                         subitem.type AS subitemType,\n" +
          "                         subitem.id AS subitemId\n" +
          "                  FROM nav_item\n" +
          "                           JOIN nav_section ON nav_section.id = nav_section_id\n" +
          "                           JOIN subitem ON subitem.id = nav_item.subitem_id\n" +
          "                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n" +
          "                  AND (nav_item.title LIKE '%' || ? || '%' OR nav_item.subtitle LIKE '%' || ? || '%' OR nav_item.number LIKE '%' || ? || '%')\n" +
          "            \n" +
          "                  UNION\n" +
          "            \n" +
          "                  SELECT nav_collection.id AS id,\n" +
          "                         'COLLECTION' AS type,\n" +
          "                         nav_section.id AS sectionId,\n" +
          "                         nav_section.title AS sectionTitle,\n" +
          "                         nav_section.position AS sectionPosition,\n" +
          "                         nav_section.indent_level AS sectionIndentLevel,\n" +
          "                         0 AS sectionIsCollation,\n" +
          "                         nav_collection.position AS position,\n" +
          "                         nav_collection.image_renditions AS imageRenditions,\n" +
          "                         nav_collection.image_asset_id AS imageAssetId,\n" +
          "                         nav_collection.title AS title,\n" +
          "                         null AS primaryTitle,\n" +
          "                         nav_collection.subtitle AS subtitle,\n" +
          "                         null AS number,\n" +
          "                         null AS collationTitle,\n" +
          "                         null AS titleNumber,\n" +
          "                         '' AS preview,\n" +
          "                         nav_collection.uri AS uri,\n" +
          "                         '' AS subitemTitle,\n" +
          "                         null AS subitemType,\n" +
          "                         null as subitemId\n" +
          "                  FROM nav_collection\n" +
          "                           JOIN nav_section ON nav_section.id = nav_section_id\n" +
          "                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n" +
          "                  AND (nav_collection.title LIKE '%' || ? || '%' OR nav_collection.subtitle LIKE '%' || ? || '%') \n" +
          "                 )\n" +
          "            ORDER BY sectionPosition, position\n" +
          "        "
      // The extra number test shifts every later placeholder by one.
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // In this branch, 1 is the item collection id, 2 to 4 are the item title, subtitle and
        // number patterns, 5 is the collection id, and 6 and 7 are the collection title and
        // subtitle patterns. For example, searchText '12' keeps an item numbered '12' even if
        // neither its title nor its subtitle contains '12'.
        var _argIndex: Int = 1
        val _tmpCollectionId: Long? = collectionId?.value
        if (_tmpCollectionId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex,
              _tmpCollectionId)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 4
        // This third item pattern is the one the other branch lacks; it is tested against
        // nav_item.number.
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 5
        // As in the other branch, a null id binds NULL and no row can match.
        val _tmpCollectionId_1: Long? = collectionId?.value
        if (_tmpCollectionId_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex,
              _tmpCollectionId_1)
        }
        _argIndex = 6
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 7
        _stmt.bindText(_argIndex, searchText)
        // Both branches select the same aliases, so these lookups match the ones above.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "sectionId")
        val _columnIndexOfSectionTitle: Int = getColumnIndexOrThrow(_stmt, "sectionTitle")
        val _columnIndexOfSectionPosition: Int = getColumnIndexOrThrow(_stmt, "sectionPosition")
        val _columnIndexOfSectionIndentLevel: Int = getColumnIndexOrThrow(_stmt,
            "sectionIndentLevel")
        val _columnIndexOfSectionIsCollation: Int = getColumnIndexOrThrow(_stmt,
            "sectionIsCollation")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
        val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPrimaryTitle: Int = getColumnIndexOrThrow(_stmt, "primaryTitle")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCollationTitle: Int = getColumnIndexOrThrow(_stmt, "collationTitle")
        val _columnIndexOfSuperTitle: Int = getColumnIndexOrThrow(_stmt, "superTitle")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfSubitemTitle: Int = getColumnIndexOrThrow(_stmt, "subitemTitle")
        val _columnIndexOfSubitemType: Int = getColumnIndexOrThrow(_stmt, "subitemType")
        val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
        val _result: MutableList<ContentDirectoryItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentDirectoryItem
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: ContentDirectoryItemType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // Unrecognized type names fall back to UNKNOWN
          _tmpType = try {
            ContentDirectoryItemType.valueOf(_tmp.uppercase())
          } catch (e: IllegalArgumentException) {
            ContentDirectoryItemType.UNKNOWN
          }
          val _tmpSectionId: NavSectionId
          val _tmpSectionId_1: Long?
          if (_stmt.isNull(_columnIndexOfSectionId)) {
            _tmpSectionId_1 = null
          } else {
            _tmpSectionId_1 = _stmt.getLong(_columnIndexOfSectionId)
          }
          // A NULL section id ends the call here, just as in the other branch.
          val _tmp_1: NavSectionId? = _tmpSectionId_1?.let { NavSectionId(it) }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavSectionId', but it was NULL.")
          } else {
            _tmpSectionId = _tmp_1
          }
          val _tmpSectionTitle: String?
          if (_stmt.isNull(_columnIndexOfSectionTitle)) {
            _tmpSectionTitle = null
          } else {
            _tmpSectionTitle = _stmt.getText(_columnIndexOfSectionTitle)
          }
          val _tmpSectionPosition: Int
          _tmpSectionPosition = _stmt.getLong(_columnIndexOfSectionPosition).toInt()
          val _tmpSectionIndentLevel: Int
          _tmpSectionIndentLevel = _stmt.getLong(_columnIndexOfSectionIndentLevel).toInt()
          val _tmpSectionIsCollation: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSectionIsCollation).toInt()
          // Collection rows read false here too.
          _tmpSectionIsCollation = _tmp_2 != 0
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpImageRenditions: ImageRenditions?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfImageRenditions)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfImageRenditions)
          }
          _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
          val _tmpImageAssetId: ImageAssetId?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfImageAssetId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfImageAssetId)
          }
          // Blank asset ids become null in this branch as well.
          _tmpImageAssetId = _tmp_4?.let { if(it.isNotBlank()) ImageAssetId(it) else null }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPrimaryTitle: String?
          if (_stmt.isNull(_columnIndexOfPrimaryTitle)) {
            _tmpPrimaryTitle = null
          } else {
            _tmpPrimaryTitle = _stmt.getText(_columnIndexOfPrimaryTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCollationTitle: String?
          if (_stmt.isNull(_columnIndexOfCollationTitle)) {
            _tmpCollationTitle = null
          } else {
            _tmpCollationTitle = _stmt.getText(_columnIndexOfCollationTitle)
          }
          val _tmpSuperTitle: String?
          if (_stmt.isNull(_columnIndexOfSuperTitle)) {
            _tmpSuperTitle = null
          } else {
            _tmpSuperTitle = _stmt.getText(_columnIndexOfSuperTitle)
          }
          val _tmpPreview: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmpPreview = null
          } else {
            // Collection rows get '' here, not null.
            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpSubitemTitle: String
          // Holds the empty string for collection rows.
          _tmpSubitemTitle = _stmt.getText(_columnIndexOfSubitemTitle)
          val _tmpSubitemType: ContentDirectorySubitemType
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfSubitemType)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSubitemType)
          }
          // Collection rows reach DEFAULT through their NULL subitemType.
          val _tmp_6: String?
          _tmp_6 = _tmp_5?.uppercase()
          // Missing or unrecognized subitem types fall back to DEFAULT
          _tmpSubitemType = if (_tmp_6 == null) {
            ContentDirectorySubitemType.DEFAULT
          } else {
            try {
              ContentDirectorySubitemType.valueOf(_tmp_6)
            } catch (e: IllegalArgumentException) {
              ContentDirectorySubitemType.DEFAULT
            }
          }
          val _tmpSubitemId: SubitemId?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSubitemId)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSubitemId)
          }
          // Stays null for collection rows.
          _tmpSubitemId = _tmp_7?.let { SubitemId(it) }
          // Uses the same positional order as the other branch, so any change to the constructor
          // must be mirrored in both.
          _item =
              ContentDirectoryItem(_tmpId,_tmpType,_tmpSectionId,_tmpSectionPosition,_tmpSectionTitle,_tmpSectionIndentLevel,_tmpSectionIsCollation,_tmpPosition,_tmpImageRenditions,_tmpImageAssetId,_tmpTitle,_tmpPrimaryTitle,_tmpSubtitle,_tmpNumber,_tmpCollationTitle,_tmpPreview,_tmpUri,_tmpSuperTitle,_tmpSubitemId,_tmpSubitemTitle,_tmpSubitemType)
          _result.add(_item)
        }
        return _result
      } finally {
        // Releases the statement on every exit from this branch.
        _stmt.close()
      }
    }
  }
}
