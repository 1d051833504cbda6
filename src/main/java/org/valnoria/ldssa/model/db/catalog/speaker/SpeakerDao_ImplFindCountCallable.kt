/*
 * Executes one prepared Room statement against the DAO's database and converts the cursor into
 * whatever shape the chosen id requires. Each branch opens its own cursor, reads only what it
 * needs, and closes the cursor and releases the statement in finally, so each instance is meant to
 * be called once. Results come back as Any?, so the caller must cast to the type matching the id
 * it passed.
 */
package org.valnoria.ldssa.model.db.catalog.speaker

import org.valnoria.ldssa.shared.model.db.query
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerNameId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions
import java.util.concurrent.Callable

/**
 * Runs the given statement and maps its result; [id] picks the mapping
 * (0: count, 1: speaker names, 2: single speaker, else: single string).
 */
class SpeakerDao_ImplFindCountCallable(
    private val dao: SpeakerDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val id: Int,
) : Callable<Any?> {
    /**
     * The id must match the statement's SQL: branch 1 expects one string column per row, branch 2
     * named speaker columns, and branch 0 and the else branch one value in column 0.
     */
    override fun call(): Any? = when (id) {
            0 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Int
                    // Only the first row is read; a query returning 12 gives 12, and an empty
                    // result set gives 0 rather than null.
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            1 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Every row becomes one SpeakerNameId, in cursor order; column 0 is read as a
                    // non-null string, so the query must not return NULL there.
                    val _result = ArrayList<SpeakerNameId>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SpeakerNameId
                        val _tmpNameId: String
                        _tmpNameId = _cursor.getString(0)
                        _item = SpeakerNameId(_tmpNameId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            2 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Columns are looked up by name rather than position, so the select order is
                    // free, but each of these names must be present in the result.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                    val _cursorIndexOfFullName = getColumnIndexOrThrow(_cursor, "full_name")
                    val _cursorIndexOfFamilyName = getColumnIndexOrThrow(_cursor, "family_name")
                    val _cursorIndexOfRole = getColumnIndexOrThrow(_cursor, "role")
                    val _cursorIndexOfSeniority = getColumnIndexOrThrow(_cursor, "seniority")
                    val _cursorIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "image_renditions")
                    val _cursorIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    val _cursorIndexOfSpeakerId = getColumnIndexOrThrow(_cursor, "speakerId")
                    // Only the first row is mapped; further rows are ignored, and an empty result
                    // yields null.
                    val _result: Speaker?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // The id column is read as a Long and wrapped in SpeakerId; full and
                        // family names are read without null checks, so they must not be NULL.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUri: String?
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        }
                        val _tmpFullName: String
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
                        val _tmpFamilyName: String
                        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
                        val _tmpRole: String?
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole)
                        }
                        val _tmpSeniority: Long?
                        if (_cursor.isNull(_cursorIndexOfSeniority)) {
                            _tmpSeniority = null
                        } else {
                            _tmpSeniority = _cursor.getLong(_cursorIndexOfSeniority)
                        }
                        // Image renditions are stored as text and parsed only when present; NULL
                        // leaves both the text and ImageRenditions null.
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImageRenditions)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        _tmpImageRenditions = (_tmp?.let { ImageRenditions(it) })
                        val _tmpImageAssetId: ImageAssetId?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfImageAssetId))
                        }
                        // The speakerId column holds a name id, so it is wrapped in SpeakerNameId,
                        // not SpeakerId.
                        val _tmpSpeakerId: SpeakerNameId?
                        if (_cursor.isNull(_cursorIndexOfSpeakerId)) {
                            _tmpSpeakerId = null
                        } else {
                            _tmpSpeakerId = SpeakerNameId(_cursor.getString(_cursorIndexOfSpeakerId))
                        }
                        _result = Speaker(SpeakerId(_tmpId),_tmpUri,_tmpFullName,_tmpFamilyName,_tmpRole,_tmpSeniority,_tmpImageRenditions,_tmpImageAssetId,_tmpSpeakerId)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            else -> {
                // Returns the first row's first column as a nullable string; a NULL value and an
                // empty result set both give null, so the caller cannot tell them apart.
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp_1: String?
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(0)
                        }
                        _result = _tmp_1
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // As in every branch, the cursor is closed and the statement released even if
                    // reading throws.
                    _cursor.close()
                    statement.release()
                }
            }
        }
}
