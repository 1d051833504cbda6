package androidx.room

import kotlinx.coroutines.CoroutineDispatcher

/*
 * The program's transaction dispatcher as its DAOs name it under this package: the same one as
 * androidx.work's, so a database has one dispatcher whichever name the DAO uses.
 */

/** The database's transaction dispatcher, shared with [androidx.work.transactionDispatcher]. */
val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = androidx.work.getTransactionDispatcher(this)
