package org.valnoria.ldssa.shared.model.db.search

import androidx.room.Room
import androidx.room.execSQL
import androidx.room.useWriterConnection
import androidx.work.impl.StartStopTokensImpl
import co.touchlab.kermit.Logger
import io.grpc.stub.AbstractStub
import io.ktor.http.getDatabaseDirPath
import io.ktor.http.getSearchDatabasePath
import io.reactivex.Observable
import org.valnoria.ldssa.shared.util.deleteDatabaseFiles
import okio.FileSystem
import okio.Path.Companion.toPath
import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class SearchDatabaseRepository(private val fileSystem: FileSystem) : AbstractStub<LocaleIso3, SearchDatabase>(7) {

    override fun getDatabaseFilename(key: LocaleIso3) = with(key) { getSearchDatabasePath(key).toString() }
    override fun keyToString(key: LocaleIso3) = key.value
    override fun createDatabase(name: String): RoomDatabase =
        Room.databaseBuilder<SearchDatabase>(Observable.application, name)
            .setDriver(StartStopTokensImpl(4))
            .build()
    override fun deleteDatabase(name: String) = fileSystem.deleteDatabaseFiles(name.toPath())

    /**
     * An empty id list still runs the VACUUM in the finally block.
     */
    suspend fun removeContentItemsFromSearchContentTable(contentItemIds: List<ItemId>, localeIso3: LocaleIso3) {
        val db = getDatabase(localeIso3) ?: return
        // A failed delete is only logged, so callers never get an exception from this method.
        try {
            db.offlineSearchResultDao().deleteContentItemFromSearchContentTable(contentItemIds)
        } catch (e: Exception) {
            Logger.e("Failed to remove content from SearchContent table", e)
        } finally {
            // Reclaim the space freed by the delete, whether or not it succeeded
            try {
                // SQLite cannot VACUUM inside a transaction, so it runs on the writer connection
                // by itself. A failure here is also only logged.
                db.useWriterConnection { transactor -> transactor.execSQL("VACUUM") }
            } catch (e: Exception) {
                Logger.e("Failed to vacuum after removeContentItemFromSearchContentTable", e)
            }
        }
    }

    /**
     * Closes and deletes the search database of every locale, so each is built again by the next
     * FTS index. [create] is the index run's create flag; the caller that owns the work scheduler
     * schedules that run (the old copy did it here through its WorkScheduler).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun resetSearchDatabases(create: Boolean) {
        Logger.i { "Resetting Search Databases..." }

        // Every file with the prefix is deleted, for any locale; open databases are closed first.
        val dbDir = getDatabaseDirPath()
        val searchDatabaseFiles = if (fileSystem.exists(dbDir)) {
            fileSystem.list(dbDir).filter { it.name.startsWith("search-") && it.name.endsWith(".db") }
        } else {
            emptyList()
        }
        searchDatabaseFiles.forEach {
            closeDatabase(LocaleIso3(it.name.removePrefix("search-").removeSuffix(".db")))
            deleteDatabase(it.toString())
        }
    }
}
