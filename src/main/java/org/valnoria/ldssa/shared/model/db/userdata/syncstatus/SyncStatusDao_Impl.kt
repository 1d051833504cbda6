/*
 * Writes and deletes SyncStatus rows through Room, storing SyncItemType as the text from
 * __SyncItemType_enumToString. insert goes through the adapter built in init. The delete methods
 * prepare their own statements and bind the same enum text, so a row matches only when both sides
 * used this mapping. Every operation runs in a writable transaction via performSuspending, and
 * every statement is closed in a finally block.
 */
package org.valnoria.ldssa.shared.model.db.userdata.syncstatus

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.AnnotationServiceSyncId

class SyncStatusDao_Impl(
    database: RoomDatabase,
) : SyncStatusDao {
    val __db = database
    val __insertAdapterOfSyncStatus: EntityInsertAdapter<SyncStatus>
    init {
        this.__insertAdapterOfSyncStatus = object : EntityInsertAdapter<SyncStatus>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `SyncStatus` (`id`,`syncItemType`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: SyncStatus) {
                statement.bindText(1, entity.id)
                val _tmpSyncItemType: SyncItemType? = entity.syncItemType
                // A null syncItemType is bound as SQL NULL rather than as text, so the
                // type-filtered deletes below never match that row.
                if (_tmpSyncItemType == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2,
                        __SyncItemType_enumToString(_tmpSyncItemType))
                }
            }
        }
    }

    /**
     * INSERT OR REPLACE overwrites any row with the same id; the returned Long is the SQLite rowid
     * of the written row, not its String id.
     */
    override suspend fun insert(syncStatus: SyncStatus): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSyncStatus.insertAndReturnId(_connection, syncStatus)
        }
    }

    override suspend fun deleteByIdAndType(
        id: AnnotationServiceSyncId,
        syncItemType: SyncItemType,
    ) {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM SyncStatus WHERE id = ? AND syncItemType IS ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, __SyncItemType_enumToString(syncItemType))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll(syncItemType: SyncItemType) {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM SyncStatus WHERE syncItemType IS ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, __SyncItemType_enumToString(syncItemType))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Each constant maps to its own name as a fixed literal. The when has no else branch, so a
         * new SyncItemType constant won't compile until it gets a string here. Changing a literal
         * would stop existing rows from matching the deletes.
         */
        fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
            SyncItemType.UNKNOWN -> "UNKNOWN"
            SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
            SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
            SyncItemType.ANNOTATION -> "ANNOTATION"
            SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
            SyncItemType.FOLDER -> "FOLDER"
            SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
            SyncItemType.TAG -> "TAG"
            SyncItemType.SCREEN -> "SCREEN"
            SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
            SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
            SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
            SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
            SyncItemType.PLAYLIST -> "PLAYLIST"
        }
    }
}
