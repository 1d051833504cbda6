/*
 * Stores and clears patriarchal blessing rows through two suspend methods, and maps stored type
 * strings back to the enum. Each suspend method wraps its work in a callable built around this DAO
 * and then picks where it runs. When the database is open and already inside a transaction, it
 * runs on the calling thread. Otherwise it runs on a transaction dispatcher. The insertion adapter
 * and the DeleteAllByAnnotationIdStatement are built once in init and kept as vals.
 */
package org.valnoria.ldssa.model.db.userdata.patriarchalblessing

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import com.google.android.gms.flags.impl.zze
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.tag.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingType

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
class PatriarchalBlessingDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  val __insertionAdapterOfPatriarchalBlessingEntity: EntityInsertionAdapter2

  val __preparedStmtOfDeleteAll: DeleteAllByAnnotationIdStatement

  init {
    this.__db = __db
    // The adapter receives this before __preparedStmtOfDeleteAll is assigned on the next line, so
    // it must not read that field while it is being built.
    this.__insertionAdapterOfPatriarchalBlessingEntity = EntityInsertionAdapter2(__db, this, 3)
    this.__preparedStmtOfDeleteAll = DeleteAllByAnnotationIdStatement(__db, 22)
  }

  suspend fun deleteAll() {
    val callable = zze(this, 29)
    // Already inside a transaction: run on the current thread
    if (__db.isOpenInternal && __db.inTransaction()) {
      callable.call()
    } else {
      val element = coroutineContext[TransactionElement.Key]
      // A dispatcher already carried by a TransactionElement in the coroutine context is reused.
      // getTransactionDispatcher is asked for one for this database only when there is none.
      withContext(element?.transactionDispatcher ?: getTransactionDispatcher(__db)) {
        callable.call()
      }
    }
  }

  /**
   * Whatever the callable returns is passed back unchanged, on both paths.
   */
  suspend fun insert(entity: PatriarchalBlessingEntity): Any? {
    val callable = AnnotationIdDeleteCallable(16, this, entity)
    // Already inside a transaction: run on the current thread
    if (__db.isOpenInternal && __db.inTransaction()) {
      return callable.call()
    }
    val element = coroutineContext[TransactionElement.Key]
    return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(__db)) {
      callable.call()
    }
  }

  /**
   * Matching is exact and case-sensitive: "PDF" maps to PDF, but "pdf" or an empty string throws
   * IllegalArgumentException.
   */
  fun __PatriarchalBlessingType_stringToEnum(_value: String): PatriarchalBlessingType =
      when(_value) {
    "PDF" -> PatriarchalBlessingType.PDF
    "TEXT" -> PatriarchalBlessingType.TEXT
    "UNKNOWN" -> PatriarchalBlessingType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
