/*
 * Fetches the title of one nav_collection row by its id. It runs a NavCollectionQuery with classId
 * 9 through _Lifecycles.execute on __db and returns that query's result, which is null when no row
 * matches or the matching title is NULL.
 */
package org.valnoria.ldssa.model.db.content.navcollection

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.util._Lifecycles
import java.util.TreeMap
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.slf4j.`Logger$_CC`

class NavCollectionDao_Impl(@JvmField val __db: RoomDatabase) {

    suspend fun findTitleById(id: NavCollectionId): String? {
        val queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
        // The 1 is the argument count, which matches the single ? placeholder in the SQL.
        val query: RoomSQLiteQuery = ErrorUtils.acquire(1, "SELECT title FROM nav_collection WHERE id = ?")
        // Binds the id to the first argument and creates the cancellation signal
        val signal: CancellationSignal = `Logger$_CC`.m(query, 1, id.value)
        val callable = NavCollectionQuery(this, query, 9)
        return _Lifecycles.execute(__db, signal, callable) as String?
    }
}
