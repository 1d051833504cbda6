package androidx.work

import androidx.room.RoomDatabase
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/*
 * The dispatcher that the program's DAOs run a suspending transaction on when the caller is not
 * already inside one, merged by R8 under this package.
 */

private val transactionDispatchers = WeakHashMap<RoomDatabase, CoroutineDispatcher>()

/**
 * A dispatcher over the database's transaction executor, made once per database and kept as long
 * as the database lives. The transaction executor runs one task at a time, so the transactions
 * handed to it never overlap.
 */
val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = synchronized(transactionDispatchers) {
        transactionDispatchers.getOrPut(this) { transactionExecutor.asCoroutineDispatcher() }
    }
