/*
 * Runs a bound query against LanguageDao_Impl's database and maps the cursor into one of several
 * result shapes chosen by queryId: a list of Language rows, a list of id and ISO3 pairs, a single
 * Language or null, an Int count, a LanguageId or null, or a String or null. LanguageDao_Impl
 * acquires and binds a RoomSQLiteQuery, wraps it here with the matching queryId and hands the
 * wrapper to _Lifecycles.execute. Every branch closes the cursor and releases the statement in a
 * finally, so the statement is given up after the first call whether mapping succeeds or throws.
 */
package org.valnoria.ldssa.model.db.language.language

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId

/**
 * The dao supplies only __db, and the statement must already have every argument bound; any
 * queryId other than 0 to 6 takes the String branch.
 */
@Suppress("UNCHECKED_CAST")
class LanguageDaoQueryCallable(
  val dao: LanguageDao_Impl,
  val statement: RoomSQLiteQuery,
  val queryId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (queryId) {
            0 -> {
                val _result: MutableList<Language>
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    // Column indexes are looked up by name once, before any row is read, so the
                    // mapping does not depend on the column order of SELECT *; nativeName is read
                    // with no null check, while the three code columns map NULL to null.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNativeName = getColumnIndexOrThrow(_cursor, "nativeName")
                    val _cursorIndexOfLdsLanguageCode =
                        getColumnIndexOrThrow(_cursor, "lds_language_code")
                    val _cursorIndexOfIso6393 = getColumnIndexOrThrow(_cursor, "iso639_3")
                    val _cursorIndexOfBcp47 = getColumnIndexOrThrow(_cursor, "bcp47")
                    // The list is sized from the cursor's row count; an empty result gives an
                    // empty list, never null.
                    _result = ArrayList<Language>(_cursor.count)

                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName)

                        val _tmpNullableLdsLanguageCode: String? = if (_cursor.isNull(
                                _cursorIndexOfLdsLanguageCode
                            )
                        ) null else _cursor.getString(_cursorIndexOfLdsLanguageCode)

                        val _tmpNullableIso6393: String? =
                            if (_cursor.isNull(_cursorIndexOfIso6393)) null else _cursor.getString(
                                _cursorIndexOfIso6393
                            )

                        val _tmpNullableBcp47: String? =
                            if (_cursor.isNull(_cursorIndexOfBcp47)) null else _cursor.getString(
                                _cursorIndexOfBcp47
                            )

                        val _item = Language(
                            _tmpId,
                            _tmpNativeName,
                            _tmpNullableLdsLanguageCode,
                            _tmpNullableIso6393,
                            _tmpNullableBcp47
                        )
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            1 -> {
                val _result: MutableList<LanguageIdLocale>
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    _result = ArrayList<LanguageIdLocale>(_cursor.count)

                    while (_cursor.moveToNext()) {
                        // This branch reads by position, so its query must select the language id
                        // first and the ISO3 locale second.
                        val _tmpLanguageId = _cursor.getLong(0)
                        val _tmpLocale_Iso3 = _cursor.getString(1)
                        val _item = LanguageIdLocale(_tmpLanguageId, _tmpLocale_Iso3)
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            2 -> {
                var _result: Language?
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNativeName = getColumnIndexOrThrow(_cursor, "nativeName")
                    val _cursorIndexOfLdsLanguageCode =
                        getColumnIndexOrThrow(_cursor, "lds_language_code")
                    val _cursorIndexOfIso6393 = getColumnIndexOrThrow(_cursor, "iso639_3")
                    val _cursorIndexOfBcp47 = getColumnIndexOrThrow(_cursor, "bcp47")
                    // Only the first row is used, and no rows give null; branch 3 below maps in
                    // exactly the same way.
                    if (_cursor.moveToFirst()) {
                        val _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName)

                        val _tmpNullableLdsLanguageCode: String? = if (_cursor.isNull(
                                _cursorIndexOfLdsLanguageCode
                            )
                        ) null else _cursor.getString(_cursorIndexOfLdsLanguageCode)

                        val _tmpNullableIso6393: String? =
                            if (_cursor.isNull(_cursorIndexOfIso6393)) null else _cursor.getString(
                                _cursorIndexOfIso6393
                            )

                        val _tmpNullableBcp47: String? =
                            if (_cursor.isNull(_cursorIndexOfBcp47)) null else _cursor.getString(
                                _cursorIndexOfBcp47
                            )

                        _result = Language(
                            _tmpId,
                            _tmpNativeName,
                            _tmpNullableLdsLanguageCode,
                            _tmpNullableIso6393,
                            _tmpNullableBcp47
                        )
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            3 -> {
                var _result: Language?
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNativeName = getColumnIndexOrThrow(_cursor, "nativeName")
                    val _cursorIndexOfLdsLanguageCode =
                        getColumnIndexOrThrow(_cursor, "lds_language_code")
                    val _cursorIndexOfIso6393 = getColumnIndexOrThrow(_cursor, "iso639_3")
                    val _cursorIndexOfBcp47 = getColumnIndexOrThrow(_cursor, "bcp47")
                    if (_cursor.moveToFirst()) {
                        val _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName)

                        val _tmpNullableLdsLanguageCode: String? = if (_cursor.isNull(
                                _cursorIndexOfLdsLanguageCode
                            )
                        ) null else _cursor.getString(_cursorIndexOfLdsLanguageCode)

                        val _tmpNullableIso6393: String? =
                            if (_cursor.isNull(_cursorIndexOfIso6393)) null else _cursor.getString(
                                _cursorIndexOfIso6393
                            )

                        val _tmpNullableBcp47: String? =
                            if (_cursor.isNull(_cursorIndexOfBcp47)) null else _cursor.getString(
                                _cursorIndexOfBcp47
                            )

                        _result = Language(
                            _tmpId,
                            _tmpNativeName,
                            _tmpNullableLdsLanguageCode,
                            _tmpNullableIso6393,
                            _tmpNullableBcp47
                        )
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            4 -> {
                val _result: Int
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    // A count query returns one row, so getInt(0) is the count; a missing row
                    // falls back to 0, and for an empty table count(1) itself yields 0. Branch 5
                    // does the same.
                    _result = if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            5 -> {
                val _result: Int
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    _result = if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            6 -> {
                var _result: LanguageId?
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    // A NULL first column is treated like a missing row and gives null rather than
                    // a LanguageId built from 0; a row holding 7 yields LanguageId(7).
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        val _tmpValue = _cursor.getLong(0)
                        _result = LanguageId(_tmpValue)
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }

            else -> {
                var _result: String?
                val _cursor = Trace.query(dao.__db, statement, false)

                try {
                    // Returns the first row's column 0 as a String, or null when there is no row
                    // or the value is NULL.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0)
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }

                _result
            }
        }
    }
}
