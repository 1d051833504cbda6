package coil.util

import android.database.Cursor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import androidx.room.coroutines.createFlow as roomCreateFlow
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/**
 * Helpers of the program merged by R8 into coil's `-Collections` (which the sources name
 * `_Collections`; coil itself keeps its own class): the column lookup and table flows of its DAOs,
 * and an icon. An object, so that both Kotlin and Java callers reach them by this name.
 */
@Suppress("ClassName")
object _Collections {
    /** The index of the column [name] in [c]; throws IllegalArgumentException when it is missing. */
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = roomColumnIndexOrThrow(c, name)

    /**
     * A flow of what [block] reads from [db], read again (outside a transaction) whenever one of
     * [tableNames] changes.
     */
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        roomCreateFlow(db, false, tableNames, block)

    /** The filled pause icon. */
    @JvmStatic
    fun getPause(): ImageVector = Icons.Filled.Pause
}
