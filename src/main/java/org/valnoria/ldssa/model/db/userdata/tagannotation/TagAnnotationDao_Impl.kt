/*
 * Holds a Room database, one insertion adapter and several shared statements, all set once in the
 * constructor and read by the callable classes through these public fields. Each suspend method
 * builds a callable for its operation and then runs it. If the database is open and the current
 * thread already holds a transaction, the callable runs right there. Otherwise the coroutine
 * switches to the transaction dispatcher, taken from the coroutine context's TransactionElement
 * when present or else from the database. The delete methods pass classId 1, so the callables pick
 * their delete statements.
 */
package org.valnoria.ldssa.model.db.userdata.tagannotation

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`

import kotlinx.coroutines.withContext

import kotlin.coroutines.coroutineContext

import org.valnoria.ldssa.model.db.userdata.tag.EntityInsertionAdapter2
import org.valnoria.ldssa.model.db.userdata.tag.TagInsert
import org.valnoria.ldssa.model.db.userdata.tag.TagSharedStatement
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

class TagAnnotationDao_Impl(database: RoomDatabase) {
    /**
     * Shared with the callables, which use it to begin and end their own transactions and to run
     * their queries.
     */
    @JvmField
    val __db: RoomDatabase
    @JvmField
    val __insertionAdapterOfTagAnnotation: EntityInsertionAdapter2
    @JvmField
    val __preparedStmtOfUpdateAnnotationPosition: TagSharedStatement
    @JvmField
    val __preparedStmtOfDeleteAllByTagId: TagSharedStatement
    @JvmField
    val __preparedStmtOfDeleteByTagIdAndAnnotationId: TagSharedStatement
    @JvmField
    val __preparedStmtOfMoveTagAnnotations: TagSharedStatement
    @JvmField
    val __preparedStmtOfShiftPosition: TagSharedStatement

    /**
     * Every field is final and assigned only here, so all later calls reuse the same statement
     * holders.
     */
    init {
        this.__db = database
        this.__insertionAdapterOfTagAnnotation = EntityInsertionAdapter2(database, 11)
        `WorkSpecDao_Impl$2`(database, 22)
        this.__preparedStmtOfUpdateAnnotationPosition = TagSharedStatement(database, 6)
        this.__preparedStmtOfDeleteAllByTagId = TagSharedStatement(database, 7)
        this.__preparedStmtOfDeleteByTagIdAndAnnotationId = TagSharedStatement(database, 8)
        this.__preparedStmtOfMoveTagAnnotations = TagSharedStatement(database, 9)
        this.__preparedStmtOfShiftPosition = TagSharedStatement(database, 10)
    }

    /**
     * The callable's result is returned untyped, and the direct-or-dispatcher choice is the same
     * as in the delete methods.
     */
    suspend fun insert(tagAnnotation: TagAnnotation?): Any? {
        val callable = TagInsert(2, this, tagAnnotation)
        val database = __db
        // Run directly inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call()
        }
        // Reusing the dispatcher of an enclosing transaction keeps the work on the thread that
        // holds it. Only outside any transaction does the database's own dispatcher apply.
        val element = coroutineContext[TransactionElement.Key]
        return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
            callable.call()
        }
    }

    suspend fun deleteByTagIdAndAnnotationId(tagId: TagId, annotationId: AnnotationId) {
        // classId 1 selects the delete branch, which binds the tag id to the first parameter and
        // the annotation id to the second.
        val callable = TagAnnotationMoveTagAnnotations(
            this, tagId.value, annotationId.value, 1
        )
        val database = __db
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
                callable.call()
            }
        }
    }

    suspend fun deleteAllByTagId(tagId: TagId) {
        // classId 1 selects the delete-all branch rather than the position shift.
        val callable = TagAnnotationShiftPosition(this, tagId.value, 1)
        val database = __db
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
                callable.call()
            }
        }
    }
}
