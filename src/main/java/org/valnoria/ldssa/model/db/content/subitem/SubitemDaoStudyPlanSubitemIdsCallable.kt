/*
 * Maps the rows of a SupportSQLiteQuery for the subitem DAO, choosing the mapping by an integer
 * selector. Unlike the callable that takes a RoomSQLiteQuery, this one only closes its cursor and
 * leaves the statement for the caller to manage.
 */
package org.valnoria.ldssa.model.db.content.subitem

import android.database.Cursor
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Runs the query selected by [classId]; the statement is not released here.
 */
public class SubitemDaoStudyPlanSubitemIdsCallable(
  private val dao: SubitemDao_Impl,
  private val __statement: SupportSQLiteQuery,
  private val classId: Int,
) : Callable<Any?> {
    /**
     * Selector 0 yields every row's first column as a SubitemId list. Any other selector yields
     * the first row's first column as a Long, with 0L when the query returns no row, so an empty
     * result and a zero value look the same.
     */
    override fun call(): Any? {
        return when (classId) {
            0 -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    val _result: MutableList<SubitemId> = ArrayList<SubitemId>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SubitemId
                        _item = SubitemId(_cursor.getString(0))
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                val _cursor: Cursor = query(dao.__db, __statement, false, null)
                try {
                    if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
                } finally {
                    _cursor.close()
                }
            }
        }
    }
}
