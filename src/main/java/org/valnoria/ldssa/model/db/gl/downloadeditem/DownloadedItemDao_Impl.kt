/*
 * Maps DownloadedItem rows to and from SQLite through Room. An insertion adapter binds each entity
 * field to an INSERT OR REPLACE statement, and shared statements are built once per DAO for the
 * delete and update callables in this package to use later. The two suspend methods run their
 * callable directly when the database is open and already inside a transaction. Otherwise they run
 * it on the transaction dispatcher taken from the coroutine context's TransactionElement or from
 * the database. The enum converters turn CatalogItemSourceType into its constant name for storage
 * and back again when rows are read.
 */
package org.valnoria.ldssa.model.db.gl.downloadeditem

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.getTransactionDispatcher
import com.google.android.gms.flags.impl.zze
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement
import org.valnoria.ldssa.model.db.helptips.helptip.InsertCatalogCallable
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType

/**
 * Holds the database and the prepared statements as public fields that the callables read, so
 * every field must be assigned in init before any callable runs.
 */
public class DownloadedItemDao_Impl(database: RoomDatabase) {
  public val __db: RoomDatabase

  public val __insertionAdapterOfDownloadedItem: EntityInsertionAdapter<DownloadedItem>

  /**
   * Acquired, bound with an item id and released by ItemIdStatementCallable when its classId is 0.
   */
  public val __preparedStmtOfDeleteByItemId: SharedSqlStatement

  /**
   * Used by ItemIdStatementCallable for any classId other than 0, which binds 1 as the first
   * argument and the item id as the second.
   */
  public val __preparedStmtOfUpdateFtsIndexable: SharedSqlStatement

  public val __preparedStmtOfResetDownloadedItemFtsIndexedFlags: SharedSqlStatement

  public val __preparedStmtOfUpdateVersionByItemId: SharedSqlStatement

  init {
    this.__db = database
    __insertionAdapterOfDownloadedItem = object : EntityInsertionAdapter<DownloadedItem>(database) {
      // With OR REPLACE, a new row that conflicts on a unique or primary key replaces the existing
      // row, so inserting the same entity again overwrites its columns instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DownloadedItem` (`id`,`locale`,`itemId`,`catalogItemSourceType`,`installedVersion`,`ftsIndexed`,`lastAccessed`,`ftsIndexable`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds parameters 1 to 8 in the column order of the query above; a nullable string field
      // binds NULL when it is absent.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadedItem) {
        var _tmp: String?
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id!!)
        }
        if (entity.locale == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.locale!!)
        }
        if (entity.itemId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.itemId!!)
        }
        // The enum is stored by its constant name, so renaming a constant makes existing rows fail
        // to convert when they are read back.
        val _tmp_1: String = __CatalogItemSourceType_enumToString(entity.catalogItemSourceType
            )
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        if (entity.installedVersion == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.installedVersion!!)
        }
        // Booleans are stored as 1 or 0; the reading callable treats any non-zero value as true.
        val _tmp_2: Int = if (entity.ftsIndexed) 1 else 0
        statement.bindLong(6, _tmp_2.toLong()
            )
        // lastAccessed is stored as the OffsetDateTime's ISO-8601 text, which OffsetDateTime.parse
        // in the reading callable accepts; a null value stays NULL.
        _tmp = entity.lastAccessed?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
        val _tmp_3: Int = if (entity.ftsIndexable) 1 else 0
        statement.bindLong(8, _tmp_3.toLong()
            )
      }
    }
    __preparedStmtOfDeleteByItemId = SharedSqlStatement(database, 8)
    // Statements 9, 10 and 12 are created but not kept.
    SharedSqlStatement(database, 9)
    SharedSqlStatement(database, 10)
    __preparedStmtOfUpdateFtsIndexable = SharedSqlStatement(database, 11)
    SharedSqlStatement(database, 12)
    __preparedStmtOfResetDownloadedItemFtsIndexedFlags = SharedSqlStatement(database, 13)
    __preparedStmtOfUpdateVersionByItemId = SharedSqlStatement(database, 14)
  }

  public suspend fun insert(downloadedItem: DownloadedItem) {
    val _callable = InsertCatalogCallable(10, this, downloadedItem)
    val _db = __db
    // Inside an open transaction, the callable runs on the current thread so that it joins that
    // transaction instead of moving to another dispatcher.
    if (_db.isOpenInternal && _db.inTransaction()) {
      return _callable.call()
    }
    // Reuses the dispatcher of an enclosing Room transaction when one is in the coroutine context;
    // otherwise it takes the database's transaction dispatcher.
    val _transactionElement = coroutineContext[TransactionElement]
    return withContext(_transactionElement?.transactionDispatcher ?: getTransactionDispatcher(_db)) {
      _callable.call()
    }
  }

  public suspend fun resetDownloadedItemFtsIndexedFlags() {
    // Follows the same dispatch rule as insert: run directly inside an open transaction, otherwise
    // switch to a transaction dispatcher.
    val _callable = zze(this, 13)
    val _db = __db
    if (_db.isOpenInternal && _db.inTransaction()) {
      _callable.call()
    } else {
      val _transactionElement = coroutineContext[TransactionElement]
      withContext(_transactionElement?.transactionDispatcher ?: getTransactionDispatcher(_db)) {
        _callable.call()
      }
    }
  }

  /**
   * The when is exhaustive over the four constants, so adding a constant without a branch here
   * fails to compile.
   */
  public fun __CatalogItemSourceType_enumToString(_value: CatalogItemSourceType): String = when (_value)  {
    CatalogItemSourceType.UNKNOWN -> "UNKNOWN"

    CatalogItemSourceType.DEFAULT -> "DEFAULT"

    CatalogItemSourceType.SECURE -> "SECURE"

    CatalogItemSourceType.FOREIGN -> "FOREIGN"

  }

  /**
   * Inverse of enumToString. Matching is exact and case-sensitive, so a stored value such as
   * "default" throws IllegalArgumentException and aborts the read of the whole query.
   */
  public fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value)  {
    "UNKNOWN" ->       CatalogItemSourceType.UNKNOWN

    "DEFAULT" ->       CatalogItemSourceType.DEFAULT

    "SECURE" ->       CatalogItemSourceType.SECURE

    "FOREIGN" ->       CatalogItemSourceType.FOREIGN

    else ->       throw IllegalArgumentException("""Can't convert value to enum, unknown value: ${_value}""")

  }
}
