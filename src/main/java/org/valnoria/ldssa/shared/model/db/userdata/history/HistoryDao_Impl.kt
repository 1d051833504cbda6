/*
 * Stores and reads History rows through Room for the HistoryDao interface, turning each entity
 * field into a bound SQLite parameter and back. Writes go through two adapters built once in init:
 * an INSERT OR REPLACE adapter and an UPDATE OR ABORT adapter keyed by id. Most queries prepare
 * their own statement, bind values, step and close it inside performSuspending. Reads pass
 * isReadOnly true, and writes run in a transaction. Instants and image values are kept as text, so
 * every time filter and sort compares the stored created text, and getRecentFlow reruns its query
 * whenever the History table changes.
 */
package org.valnoria.ldssa.shared.model.db.userdata.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.*
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction

public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  public val __db: RoomDatabase

  /**
   * It is public because HistoryDao_ImplExternalSyntheticLambda4 calls insertAndReturnId on it,
   * and insert below runs the same adapter.
   */
  public val __insertAdapterOfHistory: EntityInsertAdapter<History>

  /**
   * HistoryDao_ImplExternalSyntheticLambda4 reaches this adapter and runs handle on it for a
   * single entity.
   */
  public val __updateAdapterOfHistory: EntityDeleteOrUpdateAdapter<History>

  init {
    this.__db = __db
    // The adapter is built once per DAO instance; Room calls createQuery and bind on it each time
    // it writes an entity.
    this.__insertAdapterOfHistory = object : EntityInsertAdapter<History>() {
      // A History whose id already exists replaces the old row, so inserting the same entry again
      // rewrites all nine columns instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `History` (`id`,`title`,`subtitle`,`uri`,`route`,`routeBase`,`created`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameter indexes follow the column list above. For example, a History with uri null
      // writes NULL into column 4, and the same holds for route in 5 and routeBase in 6.
      protected override fun bind(statement: SQLiteStatement, entity: History) {
        // id, title and subtitle are non-null and are bound as plain text.
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpRoute: String? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRoute)
        }
        val _tmpRouteBase: String? = entity.routeBase
        if (_tmpRouteBase == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRouteBase)
        }
        // created, imageRenditions and imageAssetId are stored as their text; a null value is
        // stored as NULL.
        val _tmp: String? = entity.created?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        // ImageRenditions is stored as its imageRenditions text and ImageAssetId as its value;
        // __readHistory wraps that text back into the same types.
        val _tmpImageRenditions: String? = entity.imageRenditions?.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImageAssetId)
        }
      }
    }
    // Binds the same nine values in the same order as the insert adapter, then one more for the
    // key.
    this.__updateAdapterOfHistory = object : EntityDeleteOrUpdateAdapter<History>() {
      // ABORT makes a constraint conflict cancel this statement with an error instead of replacing
      // a row, and an id with no matching row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `History` SET `id` = ?,`title` = ?,`subtitle` = ?,`uri` = ?,`route` = ?,`routeBase` = ?,`created` = ?,`imageRenditions` = ?,`imageAssetId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: History) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpRoute: String? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRoute)
        }
        val _tmpRouteBase: String? = entity.routeBase
        if (_tmpRouteBase == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRouteBase)
        }
        val _tmp: String? = entity.created?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpImageRenditions: String? = entity.imageRenditions?.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImageAssetId)
        }
        // This tenth parameter feeds the WHERE clause. id is also the first SET value, so the key
        // is rewritten with its own text.
        statement.bindText(10, entity.id.value)
      }
    }
  }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT * FROM History ORDER BY created DESC LIMIT 5") */
  @Suppress("UNCHECKED_CAST")
  override suspend fun findMostRecent(): List<History> =
      performSuspending(__db, true, false, LinkDaoQueryFunction(15)) as List<History>

  /** Room: @Query("SELECT route FROM History WHERE id = :id") */
  override suspend fun getRouteById(id: HistoryId): String? {
    val _sql: String = "SELECT route FROM History WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the prepared statement even when binding or stepping throws; every query
      // below follows the same pattern.
      try {
        _stmt.bindText(1, id.value)
        // step() returns false when no row has this id, so a missing entry and a stored NULL route
        // both come back as null.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM History WHERE created >= :todayStart AND (uri IS NOT NULL) = :hasUri AND routeBase = :routeBase") */
  override suspend fun getIdByLibraryId(todayStart: Instant, hasUri: Boolean, routeBase: String?): HistoryId? {
    // Only the first matching row is read, and with no ORDER BY, SQLite decides which row comes
    // first when several match.
    val _sql: String = "SELECT id FROM History WHERE created >= ? AND (uri IS NOT NULL) = ? AND routeBase = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // todayStart is compared as text against the stored created text.
        _stmt.bindText(1, todayStart.toString())
        // In SQLite, (uri IS NOT NULL) yields 1 or 0, so hasUri true selects rows with a uri and
        // false selects rows without one.
        _stmt.bindLong(2, if (hasUri) 1L else 0L)
        val _tmp3: Any? = routeBase
        // A null routeBase binds NULL. Because routeBase = NULL is never true in SQL, that case
        // matches no row and the method returns null.
        if (_tmp3 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp3 as String)
        }
        if (_stmt.step() && !_stmt.isNull(0)) HistoryId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE History SET route = :route, created = :created, imageRenditions = :imageRenditions WHERE id = :id") */
  override suspend fun updateTimestamp(route: String, created: Instant, imageRenditions: ImageRenditions?, id: HistoryId): Unit {
    // Rewrites route, created and imageRenditions of a single entry and leaves title, subtitle,
    // uri, routeBase and imageAssetId as they are; an unknown id changes nothing and raises no
    // error.
    val _sql: String = "UPDATE History SET route = ?, created = ?, imageRenditions = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, route)
        _stmt.bindText(2, created.toString())
        // A null imageRenditions clears the stored column to NULL rather than keeping the old
        // value.
        val _tmp3: Any? = imageRenditions?.imageRenditions
        if (_tmp3 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp3 as String)
        }
        _stmt.bindText(4, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT created FROM History ORDER BY created DESC LIMIT 1 OFFSET :numItems") */
  override suspend fun getTrimDate(numItems: Long): Instant? {
    // OFFSET skips the numItems newest rows by created text. For example, numItems 100 returns the
    // created value of the 101st entry, or null when there are 100 rows or fewer.
    val _sql: String = "SELECT created FROM History ORDER BY created DESC LIMIT 1 OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, numItems)
        // Instant.parse throws if the stored text is not a valid instant.
        if (_stmt.step() && !_stmt.isNull(0)) Instant.parse(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM History WHERE created <= :trimDate") */
  override suspend fun trimHistoryItems(trimDate: Instant): Unit {
    // Because of <=, the row at trimDate itself is deleted too. Passing the result of
    // getTrimDate(100) removes that 101st entry and every row whose created text is not greater,
    // which leaves the 100 newest when the created values differ.
    val _sql: String = "DELETE FROM History WHERE created <= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, trimDate.toString())
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM History WHERE created < :before") */
  override suspend fun cleanupHistoryItems(before: Instant): Unit {
    // The comparison is a strict <, unlike trimHistoryItems, so rows created exactly at before are
    // kept.
    val _sql: String = "DELETE FROM History WHERE created < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, before.toString())
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM History") */
  suspend fun getAllSuspending(): List<History> = performSuspending(__db, true, false, LinkDaoQueryFunction(14)) as List<History>

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(history: History) {
    // Runs the REPLACE insert adapter inside a write transaction, so an entry with an existing id
    // overwrites its row.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHistory.insert(_connection, history)
    }
  }

  /** Room: @Query("SELECT * FROM History ORDER BY created DESC LIMIT 5"), as a Flow that emits on each History change. */
  @Suppress("UNCHECKED_CAST")
  fun getRecentFlow(): Flow<List<History>> = createFlow(__db, false, arrayOf("History")) { _connection ->
    LinkDaoQueryFunction(15)(_connection) as List<History>
  }

  /**
   * Columns are looked up by name rather than by position, so this fits any SELECT that returns
   * all nine History columns in any order; getColumnIndexOrThrow throws if one is missing.
   */
  private fun __readHistory(_stmt: SQLiteStatement): History {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _csubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
    val _curi: Int = getColumnIndexOrThrow(_stmt, "uri")
    val _croute: Int = getColumnIndexOrThrow(_stmt, "route")
    val _crouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    // id, title, subtitle and created are read without a null check, and created must parse as an
    // Instant. A blank imageAssetId text becomes null rather than an ImageAssetId holding empty
    // text.
    return History(
      id = HistoryId(_stmt.getText(_cid)),
      title = _stmt.getText(_ctitle),
      subtitle = _stmt.getText(_csubtitle),
      uri = if (_stmt.isNull(_curi)) null else _stmt.getText(_curi),
      route = if (_stmt.isNull(_croute)) null else _stmt.getText(_croute),
      routeBase = if (_stmt.isNull(_crouteBase)) null else _stmt.getText(_crouteBase),
      created = Instant.parse(_stmt.getText(_ccreated)),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
    )
  }
  // (end of the generated queries)
}
