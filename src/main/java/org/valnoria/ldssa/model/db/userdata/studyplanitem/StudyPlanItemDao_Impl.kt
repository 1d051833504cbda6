/*
 * Data access for study plan items, built on a RoomDatabase. The constructor creates one insertion
 * adapter and a set of shared prepared statements. Each statement sits in a public field so the
 * callables in this package can acquire it, bind it, run it against __db and release it. The
 * suspend write methods wrap a callable and either run it at once, when the database is open and
 * already in a transaction, or switch to a transaction dispatcher first. The query method binds
 * its argument before building a StudyPlanItemQueryCallable and passing it to _Lifecycles.execute.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import coil.util._Lifecycles
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.tag.EntityInsertionAdapter2
import org.valnoria.ldssa.model.db.userdata.tag.StudyPlanSharedStatement
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.slf4j.`Logger$_CC`

public class StudyPlanItemDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * The callables in this package read this field for every cursor they open and every transaction
   * they begin.
   */
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfStudyPlanItem: EntityInsertionAdapter2

  /**
   * Acquired by StudyPlanItemUpdateCallable when its kind is anything other than 0, with one study
   * plan id bound.
   */
  @JvmField
  public val __preparedStmtOfDeletedAllByStudyPlanId: StudyPlanSharedStatement

  /**
   * Acquired by StudyPlanItemUpdateCallable with kind 0, with one item id bound.
   */
  @JvmField
  public val __preparedStmtOfUpdateToggleCompleted: StudyPlanSharedStatement

  /**
   * Acquired by StudyPlanItemUpdateSetCompletedCallable. Position 1 takes 1 or 0 for completed and
   * position 2 takes the item id.
   */
  @JvmField
  public val __preparedStmtOfUpdateSetCompleted: StudyPlanSharedStatement

  /**
   * Acquired by StudyPlanItemSetCompletedBeforePositionCallable when its id is 0. It binds the
   * plan id, then the position.
   */
  @JvmField
  public val __preparedStmtOfSetCompletedBeforePositionByStudyPlanId: StudyPlanSharedStatement

  /**
   * Acquired by StudyPlanItemUpdateFutureCompletedSectionDatesCallable when its id is not 0. It
   * binds the plan id, then one ISO date.
   */
  @JvmField
  public val __preparedStmtOfSetCompletedBeforeDateByStudyPlanIdAndEndDate: StudyPlanSharedStatement

  /**
   * Bound in the order plan id, start date, end date, position by
   * StudyPlanItemSetCompletedBeforeDateAndPositionCallable.
   */
  @JvmField
  public val __preparedStmtOfSetCompletedBeforeDateAndPositionByStudyPlanIdStartDateEndDateAndPosition:
      StudyPlanSharedStatement

  /**
   * Shares its callable with the before-position statement and is picked when that callable's id
   * is not 0. It uses the same binding of plan id, then position.
   */
  @JvmField
  public val __preparedStmtOfDeleteAllItemsAfterPositionByStudyPlanId: StudyPlanSharedStatement

  /**
   * Used by the future-section-dates callable with id 0. That callable binds one date to three
   * parameters and the plan id to the third.
   */
  @JvmField
  public val __preparedStmtOfUpdateFutureCompletedSectionDates: StudyPlanSharedStatement

  init {
    this.__db = __db
    // The number passed with the database selects which statement the shared class prepares
    this.__insertionAdapterOfStudyPlanItem = EntityInsertionAdapter2(__db, 7)
    `WorkSpecDao_Impl$2`(__db, 18)
    StudyPlanSharedStatement(__db, 14)
    this.__preparedStmtOfDeletedAllByStudyPlanId = StudyPlanSharedStatement(__db, 15)
    this.__preparedStmtOfUpdateToggleCompleted = StudyPlanSharedStatement(__db, 16)
    this.__preparedStmtOfUpdateSetCompleted = StudyPlanSharedStatement(__db, 17)
    this.__preparedStmtOfSetCompletedBeforePositionByStudyPlanId = StudyPlanSharedStatement(__db, 18)
    this.__preparedStmtOfSetCompletedBeforeDateByStudyPlanIdAndEndDate = StudyPlanSharedStatement(__db, 19)
    this.__preparedStmtOfSetCompletedBeforeDateAndPositionByStudyPlanIdStartDateEndDateAndPosition =
        StudyPlanSharedStatement(__db, 20)
    this.__preparedStmtOfDeleteAllItemsAfterPositionByStudyPlanId = StudyPlanSharedStatement(__db, 12)
    this.__preparedStmtOfUpdateFutureCompletedSectionDates = StudyPlanSharedStatement(__db, 13)
  }

  public suspend fun deletedAllByStudyPlanId(studyPlanId: StudyPlanId) {
    // Kind 1 takes the delete-by-plan branch, which binds the raw plan id string as its only
    // parameter.
    val _tmp: StudyPlanItemUpdateCallable = StudyPlanItemUpdateCallable(this, studyPlanId.value, 1)
    val _database: RoomDatabase = __db
    // A transaction is already open here, so the callable runs straight away in the caller's
    // context.
    if (_database.isOpenInternal && _database.inTransaction()) {
      _tmp.call()
    } else {
      // Run on the dispatcher of a surrounding transaction if there is one
      val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
      // When the context has no transaction element, the database's own transaction dispatcher is
      // used instead.
      withContext(_element?.transactionDispatcher ?: getTransactionDispatcher(_database)) {
        _tmp.call()
      }
    }
  }

  public suspend fun findAllIdsByBookId(bookId: ItemId?): Any? {
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1,  "SELECT DISTINCT(studyPlanId) FROM StudyPlanItem WHERE bookId = ?")
    // A null ItemId, or one whose value is null, stops here with IllegalStateException before any
    // query runs.
    val _tmpBookId: String = bookId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, _tmpBookId)
    // Branch 4 turns the first column of each row into a StudyPlanId list and releases the
    // statement after reading.
    val _tmp: StudyPlanItemQueryCallable = StudyPlanItemQueryCallable(this, _statement, 4)
    return _Lifecycles.execute(__db, _cancellationSignal, _tmp)
  }

  public suspend fun insert(item: StudyPlanItem): Any? {
    val _tmp: AnnotationIdDeleteCallable = AnnotationIdDeleteCallable(24, this, item)
    val _database: RoomDatabase = __db
    if (_database.isOpenInternal && _database.inTransaction()) {
      // On both paths the result of the callable is returned unchanged.
      return _tmp.call()
    }
    // Run on the dispatcher of a surrounding transaction if there is one
    val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
    return withContext(_element?.transactionDispatcher ?: getTransactionDispatcher(_database)) {
      _tmp.call()
    }
  }
}
