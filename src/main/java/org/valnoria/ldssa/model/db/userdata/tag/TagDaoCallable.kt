/*
 * Runs one of six database operations chosen by classId, with the DAO object passed untyped as
 * outer and the argument passed untyped as tag. Each branch casts outer and tag to the types its
 * work needs, so the caller must pair classId with matching objects, or a ClassCastException is
 * thrown. Every branch opens a transaction, marks it successful only after its statement runs, and
 * ends it in a finally block. Branches that use a shared statement acquire it first and release it
 * in an outer finally. The result is a new row id, a count of deleted rows, or Unit.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotationDao_Impl
import org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl
import org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity

/**
 * 0 insert
 * 1 update all sync success
 * 2 insert
 * 3 delete all before date
 * 4 delete all by locale
 * default insert all
 */
internal class TagDaoCallable(
    private val classId: Int,
    private val `outer`: Any,
    private val tag: Any,
) : Callable<Any?> {
    /**
     * The value of each branch is the value of its innermost try block, so cases 0 and 2 return
     * the row id and cases 3 and 4 return the number of rows deleted.
     */
    public override fun call(): Any? = when (classId) {
        0 -> {
            (outer as TagDao_Impl).__db.beginTransaction()
            try {
                val _result = outer.insertionAdapterOfTag.insertAndReturnId(tag as Tag)
                outer.__db.setTransactionSuccessful()
                _result
            } finally {
                outer.__db.endTransaction()
            }
        }
        1 -> {
            val _stmt = (outer as TagDao_Impl).preparedStmtOfUpdateAllSyncSuccess.acquire()
            var _argIndex = 1
            // The enum is bound by its constant name, so the stored syncItemType text must match
            // that name exactly.
            val _tmp = (tag as SyncItemType).name
            _stmt.bindString(_argIndex, _tmp)
            try {
                outer.__db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    outer.__db.setTransactionSuccessful()
                } finally {
                    outer.__db.endTransaction()
                }
            } finally {
                outer.preparedStmtOfUpdateAllSyncSuccess.release(_stmt)
            }
        }
        2 -> {
            (outer as TagAnnotationDao_Impl).__db.beginTransaction()
            try {
                val _result = outer.__insertionAdapterOfTagAnnotation.insertAndReturnId(tag as TagAnnotation)
                outer.__db.setTransactionSuccessful()
                _result
            } finally {
                outer.__db.endTransaction()
            }
        }
        3 -> {
            val _stmt = (outer as VerseOfTheDayDao_Impl).__preparedStmtOfDeleteAllBeforeDate.acquire()
            var _argIndex = 1
            val _tmpLocalDate = tag as LocalDate
            // ISO_LOCAL_DATE gives a yyyy-MM-dd string, so the bound value matches the text form
            // of the stored dates.
            val _tmp = DateTimeFormatter.ISO_LOCAL_DATE.format(_tmpLocalDate)
            _stmt.bindString(_argIndex, _tmp)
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
                outer.__preparedStmtOfDeleteAllBeforeDate.release(_stmt)
            }
        }
        4 -> {
            val _stmt = (outer as VerseOfTheDayDao_Impl).__preparedStmtOfDeleteAllByLocale.acquire()
            var _argIndex = 1
            // A null locale is rejected with an IllegalStateException before anything is bound,
            // and the shared statement, though acquired, is not released on that path.
            val _tmp = tag as String?
            if (_tmp == null) {
                error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
            } else {
                _stmt.bindString(_argIndex, _tmp)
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
                    outer.__preparedStmtOfDeleteAllByLocale.release(_stmt)
                }
            }
        }
        else -> {
            (outer as VerseOfTheDayDao_Impl).__db.beginTransaction()
            try {
                // Inserts the whole list inside one transaction, so if any row fails, none of the
                // rows are kept.
                outer.__insertionAdapterOfVerseOfTheDayEntity.insert(tag as ArrayList<VerseOfTheDayEntity>)
                outer.__db.setTransactionSuccessful()
            } finally {
                outer.__db.endTransaction()
            }
        }
    }
}
