/*
 * Runs one prepared paragraph_metadata query and turns its cursor into the value a DAO method
 * expects. The DAO passes itself, a bound statement and an integer selector. call() opens a cursor
 * with Trace.query on dao.__db and walks it in the shape the selector names. A finally block then
 * closes the cursor and releases the statement. Results come back as Any?: a single nullable
 * value, a wrapper, a list or ParagraphMetadata rows, which the caller casts. Wrapping into
 * ParagraphAid or ParagraphId happens on plain strings after the cursor is closed.
 */
package org.valnoria.ldssa.model.db.content.paragraphmetadata

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId

/**
 * Implements Callable<Any?> so the DAO can hand it to _Lifecycles.execute. The untyped return lets
 * one class serve every result shape, which leaves type agreement to the caller's cast.
 */
public class ParagraphMetadataQueryCallable public constructor(
    private val `dao`: ParagraphMetadataDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Any?> {
    /**
     * Every branch opens exactly one cursor. Whether reading succeeds or throws, the branch closes
     * the cursor and releases the statement before returning, so an instance should be called only
     * once.
     */
    override fun call(): Any? {
        // classId selects how the query's rows are read and mapped
        when (classId) {
            // Selector 0, used by findAid, reads column 0 of the first row as a nullable string.
            // With no row or a NULL cell the result is null; otherwise the string is wrapped, so
            // "p3" becomes ParagraphAid("p3").
            0 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    // moveToFirst returns false on an empty result, which takes the else path and
                    // yields null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    // Every branch keeps this order, closing the cursor before releasing the
                    // statement, and both steps run even when a getString call throws.
                    _cursor.close()
                    statement.release()
                }
                // The wrap happens outside the try, after the cursor has already been closed.
                if (_result == null) return null
                return ParagraphAid(_result)
            }
            // Selector 1, used by findAidByVerseNumber, reads the same way as selector 0. Only the
            // first row counts, and any further matches are ignored.
            1 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }
                if (_result == null) return null
                return ParagraphAid(_result)
            }
            // Selectors 2, 3, 4 and 12 collect column 0 from every row as ParagraphAid values. An
            // empty result gives an empty list, never null. Each cell is read with getString
            // without an isNull check, so these selectors expect a non-null column.
            2 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    // The cursor starts before the first row, so moveToNext visits every row once,
                    // including the first. For example, three rows give a three-element list in
                    // cursor order.
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                // map builds a new List, so the caller receives List<ParagraphAid> rather than the
                // MutableList of raw strings.
                return _result.map { ParagraphAid(it) }
            }
            // Reads the same way as selector 2, giving a list of aids.
            3 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result.map { ParagraphAid(it) }
            }
            // Reads the same way as selector 2, giving a list of aids.
            4 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result.map { ParagraphAid(it) }
            }
            // Selectors 5, 6 and 7 map every row to a full ParagraphMetadata. Columns are found by
            // name once, before the loop, so the query may return them in any order.
            // getColumnIndexOrThrow fails if any of the six columns is missing.
            5 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<ParagraphMetadata> = try {
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraph_id")
                    val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_cursor, "paragraph_aid")
                    val _cursorIndexOfVerseNumber: Int = getColumnIndexOrThrow(_cursor, "verse_number")
                    val _cursorIndexOfStartIndex: Int = getColumnIndexOrThrow(_cursor, "start_index")
                    val _cursorIndexOfEndIndex: Int = getColumnIndexOrThrow(_cursor, "end_index")
                    val _listResult: MutableList<ParagraphMetadata> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: ParagraphMetadata
                        val _tmpSubitemId: kotlin.String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpParagraphId: kotlin.String
                        _tmpParagraphId = _cursor.getString(_cursorIndexOfParagraphId)
                        val _tmpParagraphAid: kotlin.String
                        _tmpParagraphAid = _cursor.getString(_cursorIndexOfParagraphAid)
                        // verse_number is the only column checked for NULL; the other five are
                        // read as non-null.
                        val _tmpVerseNumber: kotlin.String?
                        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
                            _tmpVerseNumber = null
                        } else {
                            _tmpVerseNumber = _cursor.getString(_cursorIndexOfVerseNumber)
                        }
                        val _tmpStartIndex: kotlin.Int
                        // start_index and end_index are read with getInt here, while selector 14
                        // reads start_index with getLong.
                        _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex)
                        val _tmpEndIndex: kotlin.Int
                        _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex)
                        // The constructor arguments go in the order subitem, paragraph id, aid,
                        // verse number, start, end. The order of the reads above doesn't matter,
                        // but this argument order does.
                        _item =
                   
     ParagraphMetadata(_tmpSubitemId,_tmpParagraphId,_tmpParagraphAid,_tmpVerseNumber,_tmpStartIndex,_tmpEndIndex)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Reads the same way as selector 5, giving a list of full rows.
            6 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<ParagraphMetadata> = try {
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraph_id")
                    val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_cursor, "paragraph_aid")
                    val _cursorIndexOfVerseNumber: Int = getColumnIndexOrThrow(_cursor, "verse_number")
                    val _cursorIndexOfStartIndex: Int = getColumnIndexOrThrow(_cursor, "start_index")
                    val _cursorIndexOfEndIndex: Int = getColumnIndexOrThrow(_cursor, "end_index")
                    val _listResult: MutableList<ParagraphMetadata> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: ParagraphMetadata
                        val _tmpSubitemId: kotlin.String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpParagraphId: kotlin.String
                        _tmpParagraphId = _cursor.getString(_cursorIndexOfParagraphId)
                        val _tmpParagraphAid: kotlin.String
                        _tmpParagraphAid = _cursor.getString(_cursorIndexOfParagraphAid)
                        val _tmpVerseNumber: kotlin.String?
                        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
                            _tmpVerseNumber = null
                        } else {
                            _tmpVerseNumber = _cursor.getString(_cursorIndexOfVerseNumber)
                        }
                        val _tmpStartIndex: kotlin.Int
                        _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex)
                        val _tmpEndIndex: kotlin.Int
                        _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex)
                        _item =
                   
     ParagraphMetadata(_tmpSubitemId,_tmpParagraphId,_tmpParagraphAid,_tmpVerseNumber,_tmpStartIndex,_tmpEndIndex)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Reads the same way as selector 5, giving a list of full rows.
            7 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<ParagraphMetadata> = try {
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraph_id")
                    val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_cursor, "paragraph_aid")
                    val _cursorIndexOfVerseNumber: Int = getColumnIndexOrThrow(_cursor, "verse_number")
                    val _cursorIndexOfStartIndex: Int = getColumnIndexOrThrow(_cursor, "start_index")
                    val _cursorIndexOfEndIndex: Int = getColumnIndexOrThrow(_cursor, "end_index")
                    val _listResult: MutableList<ParagraphMetadata> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: ParagraphMetadata
                        val _tmpSubitemId: kotlin.String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpParagraphId: kotlin.String
                        _tmpParagraphId = _cursor.getString(_cursorIndexOfParagraphId)
                        val _tmpParagraphAid: kotlin.String
                        _tmpParagraphAid = _cursor.getString(_cursorIndexOfParagraphAid)
                        val _tmpVerseNumber: kotlin.String?
                        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
                            _tmpVerseNumber = null
                        } else {
                            _tmpVerseNumber = _cursor.getString(_cursorIndexOfVerseNumber)
                        }
                        val _tmpStartIndex: kotlin.Int
                        _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex)
                        val _tmpEndIndex: kotlin.Int
                        _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex)
                        _item =
                   
     ParagraphMetadata(_tmpSubitemId,_tmpParagraphId,_tmpParagraphAid,_tmpVerseNumber,_tmpStartIndex,_tmpEndIndex)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Selector 8 works like selector 2, but each string becomes a ParagraphId instead of a
            // ParagraphAid.
            8 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result.map { ParagraphId(it) }
            }
            // Selector 9 uses the same column lookup and row mapping as selector 5, but reads only
            // the first row; no row gives null. Column indexes are resolved even when the cursor
            // is empty, so a missing column throws before emptiness is checked.
            9 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: ParagraphMetadata? = try {
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraph_id")
                    val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_cursor, "paragraph_aid")
                    val _cursorIndexOfVerseNumber: Int = getColumnIndexOrThrow(_cursor, "verse_number")
                    val _cursorIndexOfStartIndex: Int = getColumnIndexOrThrow(_cursor, "start_index")
                    val _cursorIndexOfEndIndex: Int = getColumnIndexOrThrow(_cursor, "end_index")
                    val _result_1: ParagraphMetadata?
                    if (_cursor.moveToFirst()) {
                        val _tmpSubitemId: kotlin.String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpParagraphId: kotlin.String
                        _tmpParagraphId = _cursor.getString(_cursorIndexOfParagraphId)
                        val _tmpParagraphAid: kotlin.String
                        _tmpParagraphAid = _cursor.getString(_cursorIndexOfParagraphAid)
                        val _tmpVerseNumber: kotlin.String?
                        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
                            _tmpVerseNumber = null
                        } else {
                            _tmpVerseNumber = _cursor.getString(_cursorIndexOfVerseNumber)
                        }
                        val _tmpStartIndex: kotlin.Int
                        _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex)
                        val _tmpEndIndex: kotlin.Int
                        _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex)
                        _result_1 =
                   
     ParagraphMetadata(_tmpSubitemId,_tmpParagraphId,_tmpParagraphAid,_tmpVerseNumber,_tmpStartIndex,_tmpEndIndex)
                    } else {
                        _result_1 = null
                    }
                    _result_1
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Selector 10 reads column 0 of the first row as an Int and falls back to 0 when there
            // are no rows. A caller therefore sees an empty result and a stored 0 the same way.
            10 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.Int = try {
                    val _tmp: kotlin.Int
                    if (_cursor.moveToFirst()) {
                        _tmp = _cursor.getInt(0)
                    } else {
                        _tmp = 0
                    }
                    _tmp
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Selector 11, used by findParagraphAidBySubitemIdParagraphId, returns a single
            // nullable aid, read the same way as selector 0.
            11 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }
                if (_result == null) return null
                return ParagraphAid(_result)
            }
            // Reads the same way as selector 2, giving a list of aids.
            12 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result.map { ParagraphAid(it) }
            }
            // Selector 13, used by findParagraphIdByAid, wraps a single nullable value in
            // ParagraphId instead of ParagraphAid.
            13 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }
                if (_result == null) return null
                return ParagraphId(_result)
            }
            // Selector 14, used by findStartIndexByParagraphId, reads column 0 of the first row as
            // a Long. Both a missing row and a NULL cell give null, unlike selector 10, which
            // falls back to 0.
            14 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.Long? = try {
                    val _tmp: kotlin.Long?
                    if (_cursor.moveToFirst()) {
                        // The NULL check sits inside the moveToFirst branch, because isNull needs
                        // the cursor to be on a row.
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getLong(0)
                        }
                    } else {
                        _tmp = null
                    }
                    _tmp
                } finally {
                    _cursor.close()
                    statement.release()
                }
                return _result
            }
            // Selector 15, used by findTopMostAid, returns a single nullable aid. The LIMIT 1 in
            // that query means at most one row reaches moveToFirst.
            15 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }
                if (_result == null) return null
                return ParagraphAid(_result)
            }
            // Selector 16, used by findVerseNumberByParagraphId, returns the nullable string as it
            // is, with no wrapper type.
            16 -> {
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: kotlin.String? = try {
                    if (_cursor.moveToFirst()) {
                        val _tmp: kotlin.String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _tmp
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    statement.release()
                }
                // Returned unwrapped, so the caller casts it straight to String?.
                return _result
            }
            else -> {
                // Any selector not listed above lands here and gets a plain list of column-0
                // strings with no wrapper type. A caller that casts the result to a list of
                // ParagraphAid would still hold raw strings.
                val _cursor: Cursor = Trace.query(dao.__db, statement, false)
                val _result: MutableList<kotlin.String> = try {
                    val _listResult: MutableList<kotlin.String> = mutableListOf()
                    while (_cursor.moveToNext()) {
                        val _item: kotlin.String
                        _item = _cursor.getString(0)
                        _listResult.add(_item)
                    }
                    _listResult
                } finally {
                    _cursor.close()
                    statement.release()
                }
                // The MutableList built above is returned directly, not copied.
                return _result
            }
        }
    }
}
