/*
 * Runs one of two single-id tag writes against a TagDao_Impl's shared statements. classId 0
 * deletes the tag row and returns the count of deleted rows; any other value sets dirty to 1 and
 * returns Unit. Both branches acquire the statement, bind the id, commit inside a transaction, and
 * release the statement in a finally block.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import java.util.concurrent.Callable

/**
 * 0 delete by id
 * default update dirty id
 */
internal class TagIdCallable(
    private val `outer`: TagDao_Impl,
    private val id: String,
    private val classId: Int,
) : Callable<Any?> {
    /**
     * Any classId other than 0 falls through to the dirty update, so a mistyped id marks the tag
     * dirty instead of deleting it.
     */
    public override fun call(): Any? = when (classId) {
        0 -> {
            // Deleting an id that does not exist returns 0.
            val _stmt = outer.preparedStmtOfDeleteById.acquire()
            var _argIndex = 1
            _stmt.bindString(_argIndex, id)
            try {
                outer.__db.beginTransaction()
                try {
                    val _result = _stmt.executeUpdateDelete()
                    outer.__db.setTransactionSuccessful()
                    _result
                } finally {
                    outer.__db.endTransaction()
                }
            } finally {
                outer.preparedStmtOfDeleteById.release(_stmt)
            }
        }
        else -> {
            val _stmt = outer.preparedStmtOfUpdateDirty.acquire()
            var _argIndex = 1
            _stmt.bindString(_argIndex, id)
            try {
                outer.__db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    outer.__db.setTransactionSuccessful()
                } finally {
                    outer.__db.endTransaction()
                }
            } finally {
                outer.preparedStmtOfUpdateDirty.release(_stmt)
            }
        }
    }
}
