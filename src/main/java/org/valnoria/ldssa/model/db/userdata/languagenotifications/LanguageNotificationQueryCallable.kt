/*
 * Executes a prepared RoomSQLiteQuery against the DAO's database and turns the cursor into one of
 * four results: a list read by column position, a list read by column name, a single nullable
 * state, or a boolean. Each branch opens its cursor through Trace.query and closes it in a finally
 * block. Stored state text goes through the DAO's stringToEnum, so one unknown value aborts the
 * whole read. Every branch except 0 releases the statement after closing the cursor, and for 0 the
 * release is left to finalize.
 */
package org.valnoria.ldssa.model.db.userdata.languagenotifications

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * Runs one of several queries; [classId] selects which result shape is read from the cursor.
 */
internal class LanguageNotificationQueryCallable(
    private val dao: LanguageNotificationDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (this.classId) {
            // Assumes the columns arrive in the order locale, languageId, uri, title, state at
            // positions 0 to 4. A query that returns another column order would fill the wrong
            // fields.
            0 -> {
                val _cursor = Trace.query(
                    dao.__db,
                    statement,
                    false
                )
                try {
                    // Capacity is preset to the row count, so adding rows never grows the list. A
                    // query with no rows returns an empty list.
                    val _result = ArrayList<LanguageNotification>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: LanguageNotification

                        val _tmpLocale: LocaleIso3
                        val _tmp: String
                        _tmp = _cursor.getString(0)

                        _tmpLocale = LocaleIso3(_tmp)
                        val _tmpLanguageId: LanguageId
                        _tmpLanguageId = LanguageId(_cursor.getLong(1))
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(2)
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(3)

                        val _tmpState: LanguageNotificationStateType
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(4)

                        // An unrecognised state string throws here and no partial list is
                        // returned, but the finally block still closes the cursor.
                        _tmpState = dao.__LanguageNotificationStateType_stringToEnum(_tmp_1)

                        _item = LanguageNotification(
                            _tmpLocale,
                            _tmpLanguageId,
                            _tmpUri,
                            _tmpTitle,
                            _tmpState
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            1 -> {
                val _cursor = Trace.query(
                    dao.__db,
                    statement,
                    false
                )
                try {
                    // Each column index is looked up once before the loop and reused for every
                    // row, which keeps the reads correct whatever order SELECT * returns the
                    // columns in.
                    val _cursorIndexOfLocale =
                        getColumnIndexOrThrow(
                            _cursor,
                            "locale"
                        )
                    val _cursorIndexOfLanguageId =
                        getColumnIndexOrThrow(
                            _cursor,
                            "languageId"
                        )
                    val _cursorIndexOfUri =
                        getColumnIndexOrThrow(
                            _cursor,
                            "uri"
                        )
                    val _cursorIndexOfTitle =
                        getColumnIndexOrThrow(
                            _cursor,
                            "title"
                        )
                    val _cursorIndexOfState =
                        getColumnIndexOrThrow(
                            _cursor,
                            "state"
                        )
                    val _result = ArrayList<LanguageNotification>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: LanguageNotification

                        val _tmpLocale: LocaleIso3
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfLocale)

                        _tmpLocale = LocaleIso3(_tmp)
                        val _tmpLanguageId: LanguageId
                        _tmpLanguageId = LanguageId(_cursor.getLong(_cursorIndexOfLanguageId))
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                        val _tmpState: LanguageNotificationStateType
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfState)

                        _tmpState = dao.__LanguageNotificationStateType_stringToEnum(_tmp_1)

                        _item = LanguageNotification(
                            _tmpLocale,
                            _tmpLanguageId,
                            _tmpUri,
                            _tmpTitle,
                            _tmpState
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Runs on both success and exception, always after the cursor has been closed.
                    statement.release()
                }
            }

            // Reads only column 0 of the first row. No row or a NULL value both give null, while
            // text such as DISABLED gives DISABLED.
            2 -> {
                val _cursor = Trace.query(
                    dao.__db,
                    statement,
                    false
                )
                try {
                    val _result: LanguageNotificationStateType?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp?.let { dao.__LanguageNotificationStateType_stringToEnum(it) }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }

            else -> {
                // Any selector other than 0, 1 or 2 lands here and reads column 0 of the first row
                // as an int. The value 0 gives false, any other value such as 3 gives true, and no
                // row gives false.
                val _cursor = Trace.query(
                    dao.__db,
                    statement,
                    false
                )
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Selector 0 is the only branch that does not release the statement in its finally block, so
     * its release happens here when the object is collected. Every other selector has already
     * released it, and the check keeps it from being released twice.
     */
    protected fun finalize() {
        if (this.classId == 0) {
            statement.release()
        }
    }
}
