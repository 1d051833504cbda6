/*
 * Reads single values from a key/value metadata table, where each key is a fixed string, and wraps
 * each value in a typed class. Each finder runs a fixed query with no bind arguments through
 * CoroutinesRoom.execute, using a cancellation signal. It reads only the first column of the first
 * row and returns null when no row matches. All finders share one database handle. A reusable
 * UPDATE statement for the 'version' row is prepared once at construction.
 */
package org.valnoria.ldssa.model.db.content.contentmetadata

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions
import androidx.room.util.createCancellationSignal
import androidx.room.util.query

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "NAME_SHADOWING")
public class ContentMetaDataDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    /**
     * SharedSQLiteStatement compiles this UPDATE once and reuses it; its single placeholder takes
     * the new value, and only the row keyed 'version' changes.
     */
    val __preparedStmtOfUpdateVersion: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__preparedStmtOfUpdateVersion = object : SharedSQLiteStatement(__db) {
            protected override fun createQuery(): String {
                // Square brackets quote key as a column identifier in SQLite.
                val _query: String = "UPDATE metadata SET value = ? WHERE [key] = 'version'"
                return _query
            }
        }
    }

    public suspend fun findImageAssetId(): ImageAssetId? {
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'imageAssetId'"
        // Zero bind arguments because the key is written into the SQL text; the pooled query
        // object is released in the finally block below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Passing false runs the read without opening a transaction, and the cancellation signal
        // lets a cancelled coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ImageAssetId?> {
            public override fun call(): ImageAssetId? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: ImageAssetId?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String
                        _tmp = _cursor.getString(0)
                        _result = ImageAssetId(_tmp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing and releasing in finally hands back the cursor and the pooled
                    // statement even if reading or wrapping the value throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public suspend fun findImageRenditions(): ImageRenditions? {
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'imageRenditions'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ImageRenditions?> {
            public override fun call(): ImageRenditions? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: ImageRenditions?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = if (_tmp != null) {
                            ImageRenditions(_tmp)
                        } else {
                            null
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public suspend fun findLocale(): LocaleIso3? {
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'iso639_3'"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<LocaleIso3?> {
            public override fun call(): LocaleIso3? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: LocaleIso3?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String
                        _tmp = _cursor.getString(0)
                        _result = LocaleIso3(_tmp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
