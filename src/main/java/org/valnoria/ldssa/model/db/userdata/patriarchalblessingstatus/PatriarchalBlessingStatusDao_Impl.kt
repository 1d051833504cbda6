/*
 * Writes and clears rows of the patriarchal_blessing_status table through Room. The constructor
 * builds an upsert adapter and a shared DELETE statement. The adapter binds an entity's id, the
 * enum name of its status and its optional request date. deleteAll borrows the DELETE statement,
 * runs it in a transaction, and returns it afterwards, either inline or on a transaction
 * dispatcher. A private helper turns stored status text back into PatriarchalBlessingStatusType.
 */
package org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public class PatriarchalBlessingStatusDao_Impl(
    __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertionAdapterOfPatriarchalBlessingStatusEntity:
      EntityInsertionAdapter<PatriarchalBlessingStatusEntity>

  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row whose id already exists is overwritten instead of failing on
    // the primary key.
    this.__insertionAdapterOfPatriarchalBlessingStatusEntity = object :
        EntityInsertionAdapter<PatriarchalBlessingStatusEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `patriarchal_blessing_status` (`id`,`status`,`requestDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PatriarchalBlessingStatusEntity) {
        statement.bindString(1, entity.id)
        // Status is stored by constant name, so the string-to-enum helper below must list the same
        // names.
        val _tmp: String = entity.status.name
        statement.bindString(2, _tmp)
        // A null requestDate is written as SQL NULL rather than as a string; others as ISO-8601 text.
        val _tmp_1: String? = entity.requestDate?.toString()
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
      }
    }
    // One compiled DELETE statement is reused; deleteAll acquires it and always releases it in
    // finally.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM patriarchal_blessing_status"
    }
  }

  public suspend fun deleteAll() {
    val _callable: Callable<Unit> = Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        // If the delete throws, the transaction ends without setTransactionSuccessful, so the
        // change is rolled back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
    // Already inside a transaction: run inline; otherwise switch to the transaction dispatcher
    if (__db.isOpenInternal && __db.inTransaction()) {
      _callable.call()
    } else {
      // The dispatcher of an enclosing Room transaction, found in the coroutine context, is
      // preferred over the database default.
      val _element: TransactionElement? = coroutineContext[TransactionElement]
      withContext(_element?.transactionDispatcher ?: __db.transactionDispatcher) {
        _callable.call()
      }
    }
  }

  /**
   * Text not listed here raises IllegalArgumentException rather than falling back to UNKNOWN.
   */
  private fun __PatriarchalBlessingStatusType_stringToEnum(_value: String): PatriarchalBlessingStatusType =
      when (_value) {
        "PENDING" -> PatriarchalBlessingStatusType.PENDING
        "UNKNOWN" -> PatriarchalBlessingStatusType.UNKNOWN
        "NO_REQUEST" -> PatriarchalBlessingStatusType.NO_REQUEST
        "FULFILLED" -> PatriarchalBlessingStatusType.FULFILLED
        "NOT_FOUND" -> PatriarchalBlessingStatusType.NOT_FOUND
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
}
