package coil.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * The program's suspending query runner for its DAOs, merged by R8 into coil's `-Lifecycles`
 * (which the sources name `_Lifecycles`; coil itself keeps its own class). An object, so that both
 * Kotlin and Java callers reach it by this name.
 */
@Suppress("ClassName")
object _Lifecycles {
    /**
     * Runs the query [callable] on the database's query context, outside a transaction, and gives
     * back what it returns. When the calling coroutine is cancelled, [cancellationSignal] is
     * cancelled too, so SQLite stops the query.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    suspend fun <R> execute(db: RoomDatabase, cancellationSignal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)
}
