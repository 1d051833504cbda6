package org.valnoria.ldssa.shared.model.db.userdata.itembadge

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.db.userdata.link.ItemBadgeInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import androidx.sqlite.SQLiteConnection
import org.valnoria.ldssa.shared.model.db.catalog.libraryitem.ItemBadgeInformation

/**
 * Room's DAO for ItemBadge rows. Its statements run through the merged connection callbacks
 * (TagDaoOperation), which read the database and the insert adapter from here.
 */
public class ItemBadgeDao_Impl(
  __db: RoomDatabase,
) : ItemBadgeDao {
  @JvmField
  public val __db: RoomDatabase = __db

  @JvmField
  public val __insertAdapterOfItemBadge: ItemBadgeInsertAdapter = ItemBadgeInsertAdapter()


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("DELETE FROM ItemBadge WHERE locale = :locale") */
  override suspend fun deleteByLanguageIso3(locale: LocaleIso3): Int {
    val _sql: String = "DELETE FROM ItemBadge WHERE locale = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locale.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM ItemBadge WHERE languageNotificationUriType = :languageNotificationUriType AND locale = :locale") */
  override suspend fun deleteByLanguageNotificationUri(locale: LocaleIso3, languageNotificationUriType: LanguageNotificationUri): Int {
    val _sql: String = "DELETE FROM ItemBadge WHERE languageNotificationUriType = ? AND locale = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, languageNotificationUriType.name)
        _stmt.bindText(2, locale.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM ItemBadge WHERE collectionId = :collectionId AND itemIsArchived = 0") */
  override suspend fun getCountForCollection(collectionId: CollectionId): Int {
    val _sql: String = "SELECT count(1) FROM ItemBadge WHERE collectionId = ? AND itemIsArchived = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, collectionId.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Reads every ItemBadge row on [connection]; callers run it inside their own query or Flow. */
  fun readAllItemBadges(connection: SQLiteConnection): List<ItemBadge> {
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ItemBadge")
    try {
      val _result: MutableList<ItemBadge> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__readItemBadge(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room: @Transaction; writes one ItemBadge row (@Insert, REPLACE) for each item and collection in
   * [itemCollections], in locale [iso3], created now.
   */
  suspend fun syncBadges(itemCollections: List<ItemBadgeInformation>, iso3: LocaleIso3) {
    val created = Clock.System.now()
    performSuspending(__db, false, true) { _connection ->
      itemCollections.forEach { itemCollection ->
        __insertAdapterOfItemBadge.insert(
          _connection,
          ItemBadge(
            itemId = itemCollection.itemId,
            collectionId = itemCollection.collectionId,
            collectionUri = itemCollection.collectionUri,
            languageNotificationUriType = itemCollection.languageNotificationUriType,
            locale = iso3,
            created = created,
            itemIsArchived = itemCollection.itemIsArchived,
          ),
        )
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM ItemBadge WHERE collectionId = :collectionId") */
  override suspend fun getCountForCollectionIncludingArchived(collectionId: CollectionId): Int {
    val _sql: String = "SELECT count(1) FROM ItemBadge WHERE collectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, collectionId.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM ItemBadge WHERE itemId = :itemId") */
  override suspend fun getCountForItem(itemId: ItemId): Int {
    val _sql: String = "SELECT count(1) FROM ItemBadge WHERE itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, itemId.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM ItemBadge WHERE itemId IN (:itemIds)") */
  override suspend fun deleteByItemIds(itemIds: List<ItemId>): Int {
    val _sql: String = "DELETE FROM ItemBadge WHERE itemId IN (" + itemIds.joinToString(",") { "?" } + ")"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        itemIds.forEachIndexed { index, itemId -> _stmt.bindText(index + 1, itemId.value) }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __readItemBadge(_stmt: SQLiteStatement): ItemBadge {
    val _citemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
    val _ccollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
    val _ccollectionUri: Int = getColumnIndexOrThrow(_stmt, "collectionUri")
    val _clanguageNotificationUriType: Int = getColumnIndexOrThrow(_stmt, "languageNotificationUriType")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _citemIsArchived: Int = getColumnIndexOrThrow(_stmt, "itemIsArchived")
    return ItemBadge(
      itemId = ItemId(_stmt.getText(_citemId)),
      collectionId = CollectionId(_stmt.getLong(_ccollectionId)),
      collectionUri = _stmt.getText(_ccollectionUri),
      languageNotificationUriType = LanguageNotificationUri.valueOf(_stmt.getText(_clanguageNotificationUriType)),
      locale = LocaleIso3(_stmt.getText(_clocale)),
      created = Instant.parse(_stmt.getText(_ccreated)),
      itemIsArchived = _stmt.getLong(_citemIsArchived) != 0L,
    )
  }
  // (end of the generated queries)
  public companion object {
    /** The text stored for each LanguageNotificationUri: its constant name. */
    @JvmStatic
    public fun __LanguageNotificationUri_enumToString(_value: LanguageNotificationUri): String = when (_value) {
      LanguageNotificationUri.LIAHONA -> "LIAHONA"
      LanguageNotificationUri.FSY -> "FSY"
      LanguageNotificationUri.FRIEND -> "FRIEND"
      LanguageNotificationUri.YA_WEEKLY -> "YA_WEEKLY"
      LanguageNotificationUri.OTHER -> "OTHER"
    }
  }
}
