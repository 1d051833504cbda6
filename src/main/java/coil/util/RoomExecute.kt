package coil.util

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/*
 * The program's query runner as the DAOs that import it from this package call it (see
 * _Lifecycles.execute).
 */

/** Runs the query [callable] on [db] outside a transaction (see [_Lifecycles.execute]). */
suspend fun <R> execute(db: RoomDatabase, cancellationSignal: CancellationSignal?, callable: Callable<R>): R =
    _Lifecycles.execute(db, cancellationSignal, callable)
