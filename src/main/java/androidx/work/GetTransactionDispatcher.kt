package androidx.work

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher

/*
 * The two forms in which the program's DAOs ask for a database's transaction dispatcher.
 */

/** The database's transaction dispatcher (see [transactionDispatcher]). */
fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher = transactionDispatcher

/** The transaction dispatcher of [database] (see [transactionDispatcher]). */
@JvmName("getTransactionDispatcherOf")
fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher = database.transactionDispatcher
