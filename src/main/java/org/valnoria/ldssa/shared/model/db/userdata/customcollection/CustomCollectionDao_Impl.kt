/*
 * Reads and writes the CustomCollection and CustomCollectionItem tables through Room's SQLite
 * driver API. Each query method prepares its SQL on a connection handed out by performSuspending
 * or createFlow, binds arguments by 1-based index, steps through the rows and maps columns into
 * domain objects. Reads pass isReadOnly = true with no transaction, and writes pass isReadOnly =
 * false inside a transaction. Sync state lives in three row flags: writes such as updateDirty and
 * updateDeleted set dirty, the position updates set dirtyPosition, and the updateAll*SyncSuccess
 * methods clear them for ids listed in SyncStatus or SyncSortStatus. Two Flow queries re-run when
 * their table changes.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollection

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.db.userdata.link.CustomCollectionInsertAdapter
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId
import androidx.room.coroutines.createFlow
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkDaoLambda1

@Suppress("ClassName", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "RedundantSuppression", "RemoveEmptyClassBody", "UNCHECKED_CAST", "UnnecessaryOptInAnnotation", "NO_ACTUAL_CLASS_MEMBER_FOR_EXPECTED_CLASS", "ACTUAL_WITHOUT_EXPECT", "NO_ACTUAL_CLASS_MEMBER_FOR_EXPECTED_CLASS")
public class CustomCollectionDao_Impl(
  __db: RoomDatabase,
) : CustomCollectionDao {
  /**
   * Database every query in this class goes through; set once in init and shared by all methods
   * and by the insert adapter call.
   */
  public val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // The row layout matches the CustomCollection entity, as CustomCollectionInsertAdapter writes it.
  val __insertAdapterOfCustomCollection: CustomCollectionInsertAdapter = CustomCollectionInsertAdapter()

  /**
   * Sets dirty so that countDirty, getDirtyCount and getAllDirty pick the collection up. It also
   * changes how a later updatePosition or updateDisplayOrder sets dirtyPosition. An unknown id
   * matches no row and changes nothing, and no row count is returned.
   */
  public override suspend fun updateDirty(id: CustomCollectionId): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE CustomCollection SET dirty = 1 WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The only placeholder is bound at index 1, because SQLite argument indexes start at 1.
      _stmt.bindText(_argIndex, id.value)
      _stmt.step()
    }
  }

  /**
   * Returns null both when no row has this id and when the column is NULL. Otherwise any non-zero
   * integer means true, so stored values 1 and 2 both give true and 0 gives false.
   */
  public override suspend fun getIsSyncedToServer(id: CustomCollectionId): Boolean? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT syncedToServer FROM CustomCollection WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id.value)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        // The column is read as a Long and narrowed to Int before the zero test.
        _result = _tmp?.let { it != 0 }
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * A missing row and a NULL name both give null, so the result cannot tell the two apart.
   */
  public override suspend fun getName(id: CustomCollectionId): String? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT name FROM CustomCollection WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id.value)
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
      _result
    }
  }

  /**
   * Uses SELECT *, so column positions are looked up by name before the loop. There is no ORDER
   * BY, so rows come back in SQLite's own order, unlike getAllCustomCollectionItemsFlow, which
   * sorts by position.
   */
  public override suspend fun getCustomCollectionItemsList(customCollectionId: CustomCollectionId): List<CustomCollectionItem> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM CustomCollectionItem WHERE customCollectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, customCollectionId.value)
      // getColumnIndexOrThrow throws if the result has no such column, so a schema mismatch fails
      // here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCustomCollectionId: Int = getColumnIndexOrThrow(_stmt, "customCollectionId")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
      val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      val _result: MutableList<CustomCollectionItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: CustomCollectionItem
        val _tmpId: CustomCollectionItemId
        // A NULL id reaches error(), which throws IllegalStateException and abandons the whole
        // list, not just this row. The locale and itemId checks below do the same.
        val _tmpId_ID: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
        if (_tmpId_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId', but it was NULL.")
        } else {
          _tmpId = CustomCollectionItemId(_tmpId_ID)
        }
        val _tmpCustomCollectionId: CustomCollectionId
        val _tmpCustomCollectionId_ID: String? = _stmt.getText(_columnIndexOfCustomCollectionId)
        if (_tmpCustomCollectionId_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CustomCollectionId', but it was NULL.")
        } else {
          _tmpCustomCollectionId = CustomCollectionId(_tmpCustomCollectionId_ID)
        }
        val _tmpLocale: LocaleIso3
        val _tmpLocale_ID: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
        if (_tmpLocale_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        } else {
          _tmpLocale = LocaleIso3(_tmpLocale_ID)
        }
        val _tmpItemId: ItemId
        val _tmpItemId_ID: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
        if (_tmpItemId_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        } else {
          _tmpItemId = ItemId(_tmpItemId_ID)
        }
        val _tmpPosition: Int
        // Stored as an integer and narrowed with toInt, which keeps only the low 32 bits of values
        // outside the Int range.
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpImageRenditions: ImageRenditions?
        val _tmpImageRenditions_ID: String? = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
        // Renditions text is wrapped only when present, so a NULL column stays null.
        _tmpImageRenditions = _tmpImageRenditions_ID?.let { ImageRenditions(it) }
        val _tmpImageAssetId: ImageAssetId?
        val _tmpImageAssetId_ID: String? = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
        // A blank asset id is treated as no asset
        _tmpImageAssetId = if (_tmpImageAssetId_ID.isNullOrBlank()) null else ImageAssetId(_tmpImageAssetId_ID)
        // One CustomCollectionItem is built per row and appended in the order the rows were read.
        _item = CustomCollectionItem(
          id = _tmpId,
          customCollectionId = _tmpCustomCollectionId,
          locale = _tmpLocale,
          itemId = _tmpItemId,
          position = _tmpPosition,
          title = _tmpTitle,
          imageRenditions = _tmpImageRenditions,
          imageAssetId = _tmpImageAssetId,
        )
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Reshapes a collection's items into CatalogDirectoryItem rows, with constant SQL values for the
   * catalog-only fields. The type is 'CUSTOM_COLLECTION_CONTENT_ITEM', the collection type is
   * 'DEFAULT', the section position is 0, and parent, uri and section ids are NULL. sectionTitle
   * comes from the joined collection's name, and rows are ordered by item position. A collection
   * with no items gives an empty list.
   */
  public override suspend fun getCustomCollectionContentItems(id: CustomCollectionId): List<CatalogDirectoryItem> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT CustomCollectionItem.id AS id,
        |               CustomCollectionItem.id AS uniqueId,
        |               CustomCollectionItem.title AS title,
        |               NULL AS parentCollectionId,
        |               'CUSTOM_COLLECTION_CONTENT_ITEM' AS type,
        |               'DEFAULT' AS collectionType,
        |               NULL AS uri,
        |               NULL AS librarySectionId,
        |               NULL AS sectionId,
        |               CustomCollection.name AS sectionTitle,
        |               CustomCollectionItem.itemId AS itemId,
        |               CustomCollectionItem.imageRenditions AS imageRenditions,
        |               CustomCollectionItem.imageAssetId,
        |               0 AS sectionPosition,
        |               CustomCollectionItem.position AS itemPosition,
        |               locale
        |        FROM CustomCollectionItem
        |                 JOIN customCollection ON CustomCollection.id = CustomCollectionItem.customCollectionId
        |        WHERE CustomCollectionItem.customCollectionId = ?
        |        ORDER BY CustomCollectionItem.position
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id.value)
      // These indexes follow the order of the SELECT list, 0 through 15, so reordering or adding a
      // selected column means renumbering them. For example, index 9 is CustomCollection.name,
      // selected as sectionTitle.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUniqueId: Int = 1
      val _columnIndexOfTitle: Int = 2
      // Index 3 is the parentCollectionId column, which the SQL fills with NULL, so the parent id
      // built below is null for every row.
      val _columnIndexOfLibraryCollectionId: Int = 3
      val _columnIndexOfCatalogDirectoryItemType: Int = 4
      val _columnIndexOfCollectionType: Int = 5
      val _columnIndexOfUri: Int = 6
      val _columnIndexOfLibrarySectionId: Int = 7
      val _columnIndexOfSectionId: Int = 8
      val _columnIndexOfSectionTitle: Int = 9
      val _columnIndexOfItemId: Int = 10
      val _columnIndexOfImageRenditions: Int = 11
      val _columnIndexOfImageAssetId: Int = 12
      val _columnIndexOfSectionPosition: Int = 13
      val _columnIndexOfItemPosition: Int = 14
      val _columnIndexOfLocale: Int = 15
      val _result: MutableList<CatalogDirectoryItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: CatalogDirectoryItem
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpUniqueId: String?
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
        }
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLibraryCollectionId: CollectionId?
        val _tmpLibraryCollectionId_ID: Long? = if (_stmt.isNull(_columnIndexOfLibraryCollectionId)) null else _stmt.getLong(_columnIndexOfLibraryCollectionId)
        _tmpLibraryCollectionId = _tmpLibraryCollectionId_ID?.let { CollectionId(it) }
        val _tmpCatalogDirectoryItemType: CatalogDirectoryItemType
        // The constant type text goes through the companion mapper, which throws
        // IllegalArgumentException for any string outside its list.
        _tmpCatalogDirectoryItemType = __CatalogDirectoryItemType_stringToEnum(_stmt.getText(_columnIndexOfCatalogDirectoryItemType))
        val _tmpCollectionType: LibraryCollectionType
        // The SQL constant 'DEFAULT' maps to LibraryCollectionType.DEFAULT.
        _tmpCollectionType = __LibraryCollectionType_stringToEnum(_stmt.getText(_columnIndexOfCollectionType))
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpLibrarySectionId: LibrarySectionId?
        val _tmpLibrarySectionId_ID: Long? = if (_stmt.isNull(_columnIndexOfLibrarySectionId)) null else _stmt.getLong(_columnIndexOfLibrarySectionId)
        _tmpLibrarySectionId = _tmpLibrarySectionId_ID?.let { LibrarySectionId(it) }
        val _tmpSectionId: SectionId?
        val _tmpSectionId_ID: Long? = if (_stmt.isNull(_columnIndexOfSectionId)) null else _stmt.getLong(_columnIndexOfSectionId)
        _tmpSectionId = _tmpSectionId_ID?.let { SectionId(it) }
        val _tmpSectionTitle: String?
        if (_stmt.isNull(_columnIndexOfSectionTitle)) {
          _tmpSectionTitle = null
        } else {
          _tmpSectionTitle = _stmt.getText(_columnIndexOfSectionTitle)
        }
        val _tmpItemId: ItemId?
        val _tmpItemId_ID: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
        _tmpItemId = _tmpItemId_ID?.let { ItemId(it) }
        val _tmpImageRenditions: ImageRenditions?
        val _tmpImageRenditions_ID: String? = if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
        _tmpImageRenditions = _tmpImageRenditions_ID?.let { ImageRenditions(it) }
        val _tmpImageAssetId: ImageAssetId?
        val _tmpImageAssetId_ID: String? = if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
        // A blank asset id is treated as no asset
        _tmpImageAssetId = if (_tmpImageAssetId_ID.isNullOrBlank()) null else ImageAssetId(_tmpImageAssetId_ID)
        val _tmpSectionPosition: Int
        // Always 0 here, because the SQL selects the literal 0 for this column.
        _tmpSectionPosition = _stmt.getLong(_columnIndexOfSectionPosition).toInt()
        val _tmpItemPosition: Int
        _tmpItemPosition = _stmt.getLong(_columnIndexOfItemPosition).toInt()
        val _tmpLocale: LocaleIso3?
        val _tmpLocale_ID: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
        // Unlike getCustomCollectionItemsList, a NULL locale is allowed here and simply gives a
        // null locale.
        _tmpLocale = _tmpLocale_ID?.let { LocaleIso3(it) }
        // The item title is passed as titleHtml and the collection name as sectionTitle.
        _item = CatalogDirectoryItem(
          id = _tmpId,
          uniqueId = _tmpUniqueId,
          titleHtml = _tmpTitle,
          locale = _tmpLocale,
          itemId = _tmpItemId,
          type = _tmpCatalogDirectoryItemType,
          parentCollectionId = _tmpLibraryCollectionId,
          uri = _tmpUri,
          librarySectionId = _tmpLibrarySectionId,
          sectionId = _tmpSectionId,
          sectionTitle = _tmpSectionTitle,
          sectionPosition = _tmpSectionPosition,
          collectionType = _tmpCollectionType,
          imageRenditions = _tmpImageRenditions,
          imageAssetId = _tmpImageAssetId,
          itemPosition = _tmpItemPosition,
        )
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Sets the new position and derives dirtyPosition from the row's current dirty flag. If dirty is
   * 1, dirtyPosition becomes 0; if dirty is 0, it becomes 1. For example, after updateDirty then
   * updatePosition(id, 5), the row has position 5 and dirtyPosition 0. An unknown id matches no
   * row in the outer WHERE, so nothing changes.
   */
  public override suspend fun updatePosition(id: CustomCollectionId, newVal: Int) {
    fun _action(_connection: SQLiteConnection): Unit {
      val _sql: String = "UPDATE CustomCollection SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM CustomCollection WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newVal.toLong())
        // The id is bound twice because the subquery and the outer WHERE each have their own
        // placeholder, at indexes 2 and 3.
        _argIndex = 2
        _stmt.bindText(_argIndex, id.value)
        _argIndex = 3
        _stmt.bindText(_argIndex, id.value)
        _stmt.step()
      }
    }
    // The local function is passed by reference and runs as a write inside a transaction.
    return performSuspending(__db, false, true, ::_action)
  }

  // Sets the position and clears the dirty position flag
  public override suspend fun updatePositionAndResetDirtyPosition(id: CustomCollectionId, newVal: Int) {
    fun _action(_connection: SQLiteConnection): Unit {
      // Clears dirtyPosition whatever the dirty flag holds, unlike the CASE in updatePosition.
      val _sql: String = "UPDATE CustomCollection SET position = ?, dirtyPosition = 0 WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newVal.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id.value)
        _stmt.step()
      }
    }
    return performSuspending(__db, false, true, ::_action)
  }

  /**
   * Finds the largest item position within one collection. For example, items at positions 0, 1
   * and 4 give 4. max() over no matching rows still returns one row holding NULL, so an empty
   * collection gives null through the isNull branch.
   */
  public override suspend fun getMaxPosition(customCollectionId: CustomCollectionId): Int? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT max(position) FROM CustomCollectionItem WHERE customCollectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, customCollectionId.value)
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns getTotalChangedRows, read from the same connection right after the delete steps: 1
   * when the row existed, 0 for an unknown id.
   */
  public override suspend fun deleteById(id: CustomCollectionId): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM CustomCollection WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id.value)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every item row of the collection and returns how many went. For example, 3 items give
   * 3, and an empty collection gives 0.
   */
  public override suspend fun deleteAllCustomCollectionItems(customCollectionId: CustomCollectionId): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM CustomCollectionItem WHERE customCollectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, customCollectionId.value)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Columns are read by fixed position, 0 for itemId and 1 for locale, following the SELECT list.
   * A NULL in either column throws and ends the whole call.
   */
  public override suspend fun getLocaleAndItemIds(customCollectionId: CustomCollectionId): List<LocaleAndItemId> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT itemId, locale FROM CustomCollectionItem WHERE customCollectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, customCollectionId.value)
      val _result: MutableList<LocaleAndItemId> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocaleAndItemId
        val _tmpItemId: ItemId
        val _tmpItemId_ID: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
        if (_tmpItemId_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        } else {
          _tmpItemId = ItemId(_tmpItemId_ID)
        }
        val _tmpLocale: LocaleIso3
        val _tmpLocale_ID: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
        if (_tmpLocale_ID == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        } else {
          _tmpLocale = LocaleIso3(_tmpLocale_ID)
        }
        _item = LocaleAndItemId(_tmpItemId, _tmpLocale)
        _result.add(_item)
      }
      _result
    }
  }

  // Used by the other DAOs and adapters that read and write CustomCollection rows too.

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM CustomCollection WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    // count() always returns exactly one row, so the 0 fallback is used only if step returns
    // false.
    val _sql: String = "SELECT count(1) FROM CustomCollection WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollection SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    // Clears dirty and sets syncedToServer for every collection whose id appears in SyncStatus
    // with the given type. The type is bound with its enum name, which matches the string
    // __SyncItemType_enumToString gives for each constant.
    val _sql: String = "UPDATE CustomCollection SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, syncItemType.name)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollection SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit {
    // Clears only dirtyPosition, for ids listed in SyncSortStatus. The dirty and syncedToServer
    // flags are left as they are.
    val _sql: String = "UPDATE CustomCollection SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, syncItemType.name)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM CustomCollection WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    // Runs the same SQL as countDirty, so both return the same count.
    val _sql: String = "SELECT count(1) FROM CustomCollection WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM CustomCollection WHERE id = :id") */
  override suspend fun deleteCustomCollection(id: CustomCollectionId): Int {
    // Removes the row outright and returns the changed-row count, 1 or 0. updateDeleted instead
    // keeps the row and marks it DELETED.
    val _sql: String = "DELETE FROM CustomCollection WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM CustomCollection WHERE status IN (:status1, :status2)") */
  override suspend fun findIdsByStatus(status1: AnnotationStatusType, status2: AnnotationStatusType): List<CustomCollectionId> {
    // Each status is bound through the companion mapper, so ACTIVE binds as "ACTIVE". Passing the
    // same status twice matches just that one status.
    val _sql: String = "SELECT id FROM CustomCollection WHERE status IN (?, ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, __AnnotationStatusType_enumToString(status1))
        _stmt.bindText(2, __AnnotationStatusType_enumToString(status2))
        val _result = mutableListOf<CustomCollectionId>()
        // Each id is read as text from column 0 and wrapped, with no NULL check.
        while (_stmt.step()) _result.add(CustomCollectionId(_stmt.getText(0)))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position") */
  override fun getAllCustomCollectionItemsFlow(customCollectionId: CustomCollectionId): Flow<List<CustomCollectionItem>> {
    // createFlow watches only the CustomCollectionItem table. The query re-runs and emits a new
    // list after writes to that table; changes to CustomCollection alone do not trigger it.
    val _sql: String = "SELECT * FROM CustomCollectionItem WHERE customCollectionId = ? ORDER BY position"
    return createFlow(__db, false, arrayOf("CustomCollectionItem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, customCollectionId.value)
        val _result: MutableList<CustomCollectionItem> = mutableListOf()
        while (_stmt.step()) {
          // The row reader looks up columns by name, which works because the SQL selects *.
          _result.add(__readCustomCollectionItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM CustomCollection WHERE status = 'ACTIVE' ORDER BY position") */
  override fun getAllCustomCollectionsFlow(): Flow<List<CustomCollection>> {
    // Only ACTIVE collections are emitted, so TRASHED and DELETED rows drop out of the list. The
    // flow re-runs after writes to CustomCollection.
    val _sql: String = "SELECT * FROM CustomCollection WHERE status = 'ACTIVE' ORDER BY position"
    return createFlow(__db, false, arrayOf("CustomCollection")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CustomCollection> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readCustomCollection(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM CustomCollection WHERE dirty = 1") */
  override suspend fun getAllDirty(): List<CustomCollection> {
    // Status is not filtered, so rows soft-deleted by updateDeleted, which sets dirty = 1, are
    // included here.
    val _sql: String = "SELECT * FROM CustomCollection WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CustomCollection> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readCustomCollection(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id, position FROM CustomCollection WHERE dirtyPosition = 1") */
  override suspend fun getAllDirtyCustomCollectionPositions(): List<IdPosition> {
    // Reads only id and position. __readIdPosition finds both columns by name.
    val _sql: String = "SELECT id, position FROM CustomCollection WHERE dirtyPosition = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IdPosition> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readIdPosition(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT max(position) FROM CustomCollection") */
  override suspend fun getMaxDisplayOrder(): Int? {
    // Covers every collection, whatever its status. An empty table yields one NULL row, which the
    // isNull check turns into null.
    val _sql: String = "SELECT max(position) FROM CustomCollection"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollection SET name = :name, lastModified = :modifiedDate WHERE id = :customCollectionId") */
  override suspend fun update(name: String, modifiedDate: Instant, customCollectionId: CustomCollectionId): Unit {
    // lastModified is stored as the text form of Instant.toString, which __readCustomCollection
    // reads back with Instant.parse. No dirty flag is set by this SQL.
    val _sql: String = "UPDATE CustomCollection SET name = ?, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.bindText(2, modifiedDate.toString())
        _stmt.bindText(3, customCollectionId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollection SET status = 'DELETED', dirty = 1 WHERE id = :id") */
  override suspend fun updateDeleted(id: CustomCollectionId): Unit {
    // A soft delete: the row stays, leaves getAllCustomCollectionsFlow because its status is no
    // longer ACTIVE, and is counted by the dirty queries.
    val _sql: String = "UPDATE CustomCollection SET status = 'DELETED', dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollection SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM CustomCollection WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id") */
  override suspend fun updateDisplayOrder(id: CustomCollectionId, position: Int): Unit {
    // Same SQL and dirtyPosition rule as updatePosition: dirty 1 gives dirtyPosition 0, and dirty
    // 0 gives 1.
    val _sql: String = "UPDATE CustomCollection SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM CustomCollection WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order follows the placeholders: the position, then the id for the subquery, then
        // the id for the outer WHERE.
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, id.value)
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM CustomCollection WHERE status = :status"), as BookmarkDaoLambda1 runs it. */
  suspend fun getCustomCollectionCount(status: AnnotationStatusType): Int =
    performSuspending(__db, true, false, BookmarkDaoLambda1(this, status, 3)) as Int

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(customCollection: CustomCollection) {
    // The adapter runs its insert on this same connection, so the write happens inside the
    // transaction opened here.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCustomCollection.insert(_connection, customCollection)
    }
  }

  /**
   * Finds both columns by name on every call, so it works for any result that contains id and
   * position.
   */
  private fun __readIdPosition(_stmt: SQLiteStatement): IdPosition {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    return IdPosition(
      id = _stmt.getText(_cid),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }

  /**
   * Column indexes are looked up again for each row. Malformed timestamp text makes Instant.parse
   * throw, and an unknown status text makes valueOf throw IllegalArgumentException. Each flag is
   * true for any non-zero integer.
   */
  private fun __readCustomCollection(_stmt: SQLiteStatement): CustomCollection {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _cdirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return CustomCollection(
      id = CustomCollectionId(_stmt.getText(_cid)),
      name = _stmt.getText(_cname),
      position = _stmt.getLong(_cposition).toInt(),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      dirtyPosition = _stmt.getLong(_cdirtyPosition) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }

  /**
   * Builds an item from a SELECT * row. A NULL renditions column stays null, and an image asset id
   * that is NULL or blank becomes null, as in getCustomCollectionItemsList.
   */
  private fun __readCustomCollectionItem(_stmt: SQLiteStatement): CustomCollectionItem {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _ccustomCollectionId: Int = getColumnIndexOrThrow(_stmt, "customCollectionId")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _citemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    return CustomCollectionItem(
      id = CustomCollectionItemId(_stmt.getText(_cid)),
      customCollectionId = CustomCollectionId(_stmt.getText(_ccustomCollectionId)),
      locale = LocaleIso3(_stmt.getText(_clocale)),
      itemId = ItemId(_stmt.getText(_citemId)),
      position = _stmt.getLong(_cposition).toInt(),
      title = _stmt.getText(_ctitle),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
    )
  }
  // (end of the generated queries)
  companion object {
  /**
   * The when has no else branch, so the compiler makes it cover every AnnotationStatusType
   * constant. Each constant maps to its own name.
   */
  fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
    AnnotationStatusType.ACTIVE -> "ACTIVE"
    AnnotationStatusType.TRASHED -> "TRASHED"
    AnnotationStatusType.DELETED -> "DELETED"
  }

  /**
   * The match is exact and case-sensitive, so "active" throws IllegalArgumentException rather than
   * mapping to ACTIVE.
   */
  fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
    "ACTIVE" -> AnnotationStatusType.ACTIVE
    "TRASHED" -> AnnotationStatusType.TRASHED
    "DELETED" -> AnnotationStatusType.DELETED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Turns the stored type text into the enum. getCustomCollectionContentItems feeds it the literal
   * 'CUSTOM_COLLECTION_CONTENT_ITEM', and any other unlisted text throws IllegalArgumentException.
   */
  fun __CatalogDirectoryItemType_stringToEnum(_value: String): CatalogDirectoryItemType = when (_value) {
    "UNKNOWN" -> CatalogDirectoryItemType.UNKNOWN
    "COLLECTION" -> CatalogDirectoryItemType.COLLECTION
    "COLLECTION_CONTENT_ITEM" -> CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM
    "CONTENT_DIRECTORY_ITEM" -> CatalogDirectoryItemType.CONTENT_DIRECTORY_ITEM
    "CONTENT_SUB_ITEM" -> CatalogDirectoryItemType.CONTENT_SUB_ITEM
    "CUSTOM_COLLECTION" -> CatalogDirectoryItemType.CUSTOM_COLLECTION
    "CUSTOM_COLLECTION_CONTENT_ITEM" -> CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Maps collection type text, such as the 'DEFAULT' literal from the content-item query, and
   * throws for any unlisted value.
   */
  fun __LibraryCollectionType_stringToEnum(_value: String): LibraryCollectionType = when (_value) {
    "UNKNOWN" -> LibraryCollectionType.UNKNOWN
    "DEFAULT" -> LibraryCollectionType.DEFAULT
    "SCRIPTURES" -> LibraryCollectionType.SCRIPTURES
    "GENERALCONFERENCE" -> LibraryCollectionType.GENERALCONFERENCE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
  }

  /**
   * Maps each SyncItemType constant to its own name, with no else branch, so every constant must
   * be listed.
   */
  private fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
    SyncItemType.UNKNOWN -> "UNKNOWN"
    SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
    SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
    SyncItemType.ANNOTATION -> "ANNOTATION"
    SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
    SyncItemType.FOLDER -> "FOLDER"
    SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
    SyncItemType.TAG -> "TAG"
    SyncItemType.SCREEN -> "SCREEN"
    SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
    SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
    SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
    SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
    SyncItemType.PLAYLIST -> "PLAYLIST"
  }
}
