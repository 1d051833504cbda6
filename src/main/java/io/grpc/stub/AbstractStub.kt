package io.grpc.stub

import androidx.room.RoomDatabase
import org.dbtools.room.database.RoomDatabaseRepositoryItem

/**
 * The program's repository of Room databases that live one file per key (a catalog or search
 * database per locale, a content database per item), which R8 merged under this library name.
 * A database is opened on first request when its file exists and is then kept open, keyed by
 * [keyToString], until [closeDatabase]. [classId] is R8's merged-class id and selects nothing here.
 */
@Suppress("UNCHECKED_CAST")
abstract class AbstractStub<K : Any, D : RoomDatabase>(private val classId: Int) {
    private val databases = LinkedHashMap<String, RoomDatabaseRepositoryItem>()

    /** Opens (or creates) the database stored in the file [databaseFilename]. */
    abstract fun createDatabase(databaseFilename: String): RoomDatabase

    /** Deletes the database file [databaseFilename] and its side files. */
    abstract fun deleteDatabase(databaseFilename: String)

    /** The file of the database for [key], or null when there is none. */
    abstract fun getDatabaseFilename(key: K): String?

    /** The text that identifies [key] among the open databases. */
    abstract fun keyToString(key: K): String

    /**
     * The database for [key], opened on first request; null when its file does not exist.
     */
    fun getDatabase(key: K): D? {
        val keyString = keyToString(key)
        synchronized(databases) {
            databases[keyString]?.let { return it.database as D }
        }
        val filename = getDatabaseFilename(key) ?: return null
        synchronized(databases) {
            databases[keyString]?.let { return it.database as D }
            val database = createDatabase(filename)
            databases[keyString] = RoomDatabaseRepositoryItem(database, filename)
            return database as D
        }
    }

    /** Whether the database for [key] is open or its file exists, so that it can be opened. */
    fun isDatabaseRegistered(key: K): Boolean {
        synchronized(databases) {
            if (databases.containsKey(keyToString(key))) return true
        }
        return getDatabaseFilename(key) != null
    }

    /** Closes the database for [key] if it is open; the next request opens it again. */
    fun closeDatabase(key: K) {
        val item = synchronized(databases) { databases.remove(keyToString(key)) }
        item?.database?.close()
    }
}
