/*
 * Stores and reads UnitProgramSubitem rows in one SQLite table through Room. The init block builds
 * the statement objects once: an insert-or-replace adapter, delete and update adapters matched on
 * id, and two shared delete statements. The suspend write methods then run these adapters inside
 * an explicit transaction through CoroutinesRoom.execute. The lookup by id binds its argument,
 * maps at most one cursor row into a UnitProgramSubitem and releases the cursor and statement in a
 * finally block. Both enum columns are stored as constant names, and the string-to-enum mappers
 * throw on any stored text they do not recognise.
 */
package org.valnoria.ldssa.model.db.unitprogram.subitem

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItemType
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.mobile.image.ImageRenditions
import java.util.concurrent.Callable
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId

/**
 * Holds one RoomDatabase and builds five statement objects bound to it in init, so all of them
 * exist before any DAO method can run.
 */
public class UnitProgramSubitemDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  /**
   * INSERT OR REPLACE means that inserting a subitem whose id is already stored replaces that row
   * instead of raising a constraint error.
   */
  public val __insertionAdapterOfUnitProgramSubitem: EntityInsertionAdapter<UnitProgramSubitem>

  /**
   * Matches rows on the id column only, so every other field of the passed entity has no effect on
   * which row is deleted.
   */
  public val __deletionAdapterOfUnitProgramSubitem: EntityDeletionOrUpdateAdapter<UnitProgramSubitem>

  /**
   * UPDATE OR ABORT makes a constraint violation abort the statement, and the error propagates to
   * the caller.
   */
  public val __updateAdapterOfUnitProgramSubitem: EntityDeletionOrUpdateAdapter<UnitProgramSubitem>

  /**
   * Removes every row of the table, because the SQL has no WHERE clause.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Removes every subitem whose unitProgramItemId equals the single bound argument.
   */
  public val __preparedStmtOfDeleteByUnitProgramItemId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfUnitProgramSubitem = object : EntityInsertionAdapter<UnitProgramSubitem>(__db) {
      // The column list fixes the placeholder order, so bind must fill indexes 1 to 11 in exactly
      // this column order.
      protected override fun createQuery(): String = """
          |
          |        INSERT OR REPLACE INTO `UnitProgramSubitem`(`id`,`unitProgramItemId`,`type`,`subType`,`title`,`description`,`number`,`url`,`imageRenditions`,`imageAssetId`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin()

      // Nullable text columns 6 to 10 get bindNull when the property is null, so the row stores
      // SQL NULL rather than text. Position is widened with toLong because the statement binds
      // integers only as Long.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitProgramSubitem) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.unitProgramItemId)
        // The type is stored as its constant name, for example SPEAKER becomes "SPEAKER", and the
        // read path maps that text back through __UnitProgramSubitemType_stringToEnum.
        val _tmp: String = __UnitProgramSubitemType_enumToString(entity.type)
        statement.bindString(3, _tmp)
        val _tmp_1: String = __UnitProgramSubitemSubType_enumToString(entity.subType)
        statement.bindString(4, _tmp_1)
        statement.bindString(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescription)
        }
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpNumber)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        // The renditions object is flattened to its imageRenditionsMap text.
        // findUnitProgramSubitemById rebuilds it from that text with the ImageRenditions
        // constructor.
        val _tmpImageRenditions: ImageRenditions? = entity.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(9)
        } else {
          val _tmpImageRenditions_1: String = _tmpImageRenditions.imageRenditionsMap
          if (_tmpImageRenditions_1 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpImageRenditions_1)
          }
        }
        val _tmpImageAssetId: String? = entity.imageAssetId
        if (_tmpImageAssetId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpImageAssetId)
        }
        statement.bindLong(11, entity.position.toLong())
      }
    }
    this.__deletionAdapterOfUnitProgramSubitem = object : EntityDeletionOrUpdateAdapter<UnitProgramSubitem>(__db) {
      protected override fun createQuery(): String = """
          |
          |        DELETE FROM `UnitProgramSubitem` WHERE `id` = ?
          |    
          |        """.trimMargin()

      // The only placeholder is the WHERE id value.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitProgramSubitem) {
        statement.bindString(1, entity.id)
      }
    }
    this.__updateAdapterOfUnitProgramSubitem = object : EntityDeletionOrUpdateAdapter<UnitProgramSubitem>(__db) {
      protected override fun createQuery(): String = """
          |
          |        UPDATE OR ABORT `UnitProgramSubitem` SET `id` = ?,`unitProgramItemId` = ?,`type` = ?,`subType` = ?,`title` = ?,`description` = ?,`number` = ?,`url` = ?,`imageRenditions` = ?,`imageAssetId` = ?,`position` = ? WHERE `id` = ?
          |    
          |        """.trimMargin()

      // Binds the same eleven SET values in the same order as the insert adapter. Index 12 then
      // fills the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitProgramSubitem) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.unitProgramItemId)
        val _tmp: String = __UnitProgramSubitemType_enumToString(entity.type)
        statement.bindString(3, _tmp)
        val _tmp_1: String = __UnitProgramSubitemSubType_enumToString(entity.subType)
        statement.bindString(4, _tmp_1)
        statement.bindString(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescription)
        }
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpNumber)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        val _tmpImageRenditions: ImageRenditions? = entity.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(9)
        } else {
          val _tmpImageRenditions_1: String = _tmpImageRenditions.imageRenditionsMap
          if (_tmpImageRenditions_1 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpImageRenditions_1)
          }
        }
        val _tmpImageAssetId: String? = entity.imageAssetId
        if (_tmpImageAssetId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpImageAssetId)
        }
        statement.bindLong(11, entity.position.toLong())
        // The WHERE value also comes from entity.id, so an update rewrites the other columns of
        // the row with that id and leaves the id unchanged. For example, an entity with id "a1"
        // sets id to "a1" on the row "a1".
        statement.bindString(12, entity.id)
      }
    }
    // Each call reuses this one compiled statement instead of preparing the SQL again.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM UnitProgramSubitem"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByUnitProgramItemId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The single placeholder takes the parent item id.
        val _query: String = "DELETE FROM UnitProgramSubitem WHERE unitProgramItemId = ?"
        return _query
      }
    }
  }

  /**
   * The second argument, true, tells Room the work is transactional. setTransactionSuccessful is
   * reached only if the insert does not throw, so endTransaction in finally rolls the insert back
   * on failure.
   */
  public suspend fun insert(subitem: UnitProgramSubitem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitProgramSubitem.insert(subitem)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is written in one transaction, so if any row throws, none of the list is kept.
   * An empty list commits without changing anything.
   */
  public suspend fun insert(list: List<UnitProgramSubitem>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitProgramSubitem.insert(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple runs the delete once per entity inside the single transaction. An entity with
   * no matching row deletes nothing and raises no error.
   */
  public suspend fun delete(list: List<UnitProgramSubitem>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfUnitProgramSubitem.handleMultiple(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reads with inTransaction set to false, and passes a cancellation signal so that cancelling the
   * calling coroutine can cancel the running query. Returns null when no row matches.
   */
  public suspend fun findUnitProgramSubitemById(id: UnitProgramSubitemId): UnitProgramSubitem? {
    val _sql: String = "\n        SELECT *\n        FROM UnitProgramSubitem\n        WHERE id = ?\n    "
    // Takes a pooled query with one argument slot. The finally block in the callable releases it
    // back to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmpIdValue: String? = id.value
    // the id column is NOT NULL, so a missing inline class value cannot be bound
    if (_tmpIdValue == null) {
      throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmpIdValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<UnitProgramSubitem?> {
      public override fun call(): UnitProgramSubitem? {
        // Column positions are looked up by name, so the order of SELECT * does not matter. A
        // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitProgramItemId: Int = getColumnIndexOrThrow(_cursor, "unitProgramItemId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _result: UnitProgramSubitem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitProgramItemId: String
            _tmpUnitProgramItemId = _cursor.getString(_cursorIndexOfUnitProgramItemId)
            val _tmpType: UnitProgramSubitemType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Unrecognised type text throws IllegalArgumentException out of the suspend call. The
            // cursor and statement are still released first.
            _tmpType = __UnitProgramSubitemType_stringToEnum(_tmp)
            val _tmpSubType: UnitProgramSubitemSubType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfSubType)
            _tmpSubType = __UnitProgramSubitemSubType_stringToEnum(_tmp_1)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpNumber: String?
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpImageRenditions: ImageRenditions?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            // A NULL column yields a null ImageRenditions. Otherwise the stored text is passed to
            // the constructor.
            _tmpImageRenditions = _tmp_2?.let(::ImageRenditions)
            val _tmpImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            // The arguments follow the table's column order, which matches the insert column list.
            _result = UnitProgramSubitem(_tmpId, _tmpUnitProgramItemId, _tmpType, _tmpSubType, _tmpTitle, _tmpDescription, _tmpNumber, _tmpUrl, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs on both return and exception, so the cursor is closed and the pooled statement is
          // released even when mapping fails.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public fun __UnitProgramItemType_enumToString(_value: UnitProgramItemType): String = when (_value) {
    UnitProgramItemType.UNKNOWN -> "UNKNOWN"
    UnitProgramItemType.SACRAMENT_MEETING -> "SACRAMENT_MEETING"
    UnitProgramItemType.RELIEF_SOCIETY_MEETING -> "RELIEF_SOCIETY_MEETING"
    UnitProgramItemType.ELDERS_QUORUM_MEETING -> "ELDERS_QUORUM_MEETING"
  }

  /**
   * The when has a branch for each constant and no else, so adding a constant to the enum without
   * a branch here fails to compile.
   */
  public fun __UnitProgramSubitemType_enumToString(_value: UnitProgramSubitemType): String = when (_value) {
    UnitProgramSubitemType.UNKNOWN -> "UNKNOWN"
    UnitProgramSubitemType.MUSIC -> "MUSIC"
    UnitProgramSubitemType.PRAYER -> "PRAYER"
    UnitProgramSubitemType.SPEAKER -> "SPEAKER"
    UnitProgramSubitemType.TOPIC -> "TOPIC"
    UnitProgramSubitemType.ANNOUNCEMENT -> "ANNOUNCEMENT"
  }

  /**
   * This must stay in step with __UnitProgramSubitemSubType_stringToEnum, because text written
   * here is read back there.
   */
  public fun __UnitProgramSubitemSubType_enumToString(_value: UnitProgramSubitemSubType): String = when (_value) {
    UnitProgramSubitemSubType.UNKNOWN -> "UNKNOWN"
    UnitProgramSubitemSubType.OPENING -> "OPENING"
    UnitProgramSubitemSubType.CLOSING -> "CLOSING"
    UnitProgramSubitemSubType.SACRAMENT -> "SACRAMENT"
    UnitProgramSubitemSubType.ADDITIONAL -> "ADDITIONAL"
  }

  /**
   * Matches exact, case-sensitive names: "OPENING" returns OPENING, while "opening" hits else. Any
   * unmatched text throws, so the lookup fails instead of returning null.
   */
  public fun __UnitProgramSubitemSubType_stringToEnum(_value: String): UnitProgramSubitemSubType = when (_value) {
    "UNKNOWN" -> UnitProgramSubitemSubType.UNKNOWN
    "SACRAMENT" -> UnitProgramSubitemSubType.SACRAMENT
    "OPENING" -> UnitProgramSubitemSubType.OPENING
    "ADDITIONAL" -> UnitProgramSubitemSubType.ADDITIONAL
    "CLOSING" -> UnitProgramSubitemSubType.CLOSING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * This is the reverse of __UnitProgramSubitemType_enumToString. For example, "TOPIC" returns
   * TOPIC, and any text not listed here throws IllegalArgumentException.
   */
  public fun __UnitProgramSubitemType_stringToEnum(_value: String): UnitProgramSubitemType = when (_value) {
    "UNKNOWN" -> UnitProgramSubitemType.UNKNOWN
    "MUSIC" -> UnitProgramSubitemType.MUSIC
    "PRAYER" -> UnitProgramSubitemType.PRAYER
    "SPEAKER" -> UnitProgramSubitemType.SPEAKER
    "TOPIC" -> UnitProgramSubitemType.TOPIC
    "ANNOUNCEMENT" -> UnitProgramSubitemType.ANNOUNCEMENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
