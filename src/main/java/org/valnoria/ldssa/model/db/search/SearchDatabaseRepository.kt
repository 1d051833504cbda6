/*
 * Manages one search database per locale, keyed by the ISO3 locale code. Each locale's file path
 * is registered on demand, and each database is built with an HTML tokenizer registered for that
 * locale. The class can also close and delete every search database file, or remove content rows
 * from one database and compact it afterwards. A reset cancels any running index work, deletes the
 * search files, clears the indexed state in the main database and schedules a fresh FTS index. A
 * destructive migration triggers the same index reset in the background.
 */
package org.valnoria.ldssa.model.db.search

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase

import co.touchlab.kermit.Logger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.work.WorkScheduler.Delay
import org.sqlite.database.enums.Tokenizer

@Singleton
class SearchDatabaseRepository @Inject constructor(
    application: Application,
    private val fileUtil: GLFileUtil,
    private val glDatabaseWrapper: GlDatabaseWrapper,
    private val workScheduler: WorkScheduler,
    private val remoteConfig: RemoteConfig,
    private val catalogRepository: CatalogRepository,
) : AutoRegisterDatabaseRepository<SearchDatabase>(application) {

    /**
     * The key is treated as an ISO3 locale code to build the file path, and true is returned for
     * every key, so any requested locale gets registered.
     */
    override fun autoRegisterDatabase(key: String): Boolean {
        registerDatabase(key, fileUtil.getSearchDatabase(LocaleIso3(key)).absolutePath)

        return true
    }

    override fun createDatabase(filename: String): SearchDatabase {
        Logger.d { "SearchDatabase is being created" }

        // The second factory lambda wraps tokenizer registration in runBlocking, so registration
        // has finished before that lambda returns. For example, "search-eng.db" yields the locale
        // "eng".
        return Room.databaseBuilder(application, SearchDatabase::class.java, filename)
            .openHelperFactory(
                SupportOpenHelperSqliteFactory(
                    { },
                    { sqliteDatabase ->
                        runBlocking {
                            // filename is "search-<locale>.db"
                            val locale = filename.substringAfter("search-").substringBefore(".db")
                            // "ell" is registered with an empty locale
                            sqliteDatabase.registerTokenizer(Tokenizer.HTML_TOKENIZER, if (locale == "ell") "" else locale)
                        }
                    },
                )
            )
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    // The callback is not a suspend function, so the reset is launched on an IO
                    // scope that is not tied to any lifecycle; false is passed as the create flag.
                    CoroutineScope(Dispatchers.IO).launch {
                        resetSearchDatabasesIndexes(false)
                    }
                }
            })
            .build()
    }

    fun deleteAllSearchDatabases() {
        // The keys are copied to a list first, so the loop does not iterate databaseMap's live key
        // set while closeDatabase runs.
        databaseMap.keys.toList().forEach {
            closeDatabase(it, true)
        }

        // "dummy" only serves to locate the app's database directory through its parent.
        val dbPath = fileUtil.application.getDatabasePath("dummy")
        val dbParent = dbPath.parentFile
        val searchDatabaseFiles = if (dbParent.exists()) {
            // Every file whose name starts with "search-" is matched, and each one is passed to
            // deleteDatabaseFiles.
            dbParent.listFiles().toList().filter { it.name.startsWith("search-") }
        } else {
            emptyList()
        }
        searchDatabaseFiles.forEach {
            DatabaseUtil.deleteDatabaseFiles(it)
        }
    }

    suspend fun removeContentItemsFromSearchContentTable(localeIso3: LocaleIso3, searchResultIds: List<Double?>) {
        // If there is no database for this locale, nothing is removed and no vacuum runs.
        val database = getDatabase(localeIso3.value) ?: return
        try {
            database.subitemSearchResultDao().deleteContentItemFromSearchContentTable(searchResultIds)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to remove content from SearchContent table" }
        } finally {
            // This block runs even when the delete failed. The FULL checkpoint folds the WAL into
            // the main file. VACUUM is skipped while a transaction is open, because SQLite rejects
            // VACUUM inside a transaction. Errors are logged, not rethrown.
            try {
                val openDb = database.openHelper.writableDatabase
                openDb.query("PRAGMA wal_checkpoint(FULL)").close()
                if (!database.inTransaction()) {
                    openDb.execSQL("VACUUM")
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to vacuum after removeContentItemFromSearchContentTable" }
            }
        }
    }

    suspend fun resetSearchDatabases(create: Boolean) {
        Logger.i { "Resetting Search Databases..." }

        // If indexing is in progress then cancel it
        if (workScheduler.indexInProgress()) {
            Logger.w { "Cancelling search indexing... index was in progress" }
            // The unique work named "FtsIndexWorker" is cancelled before the files are deleted
            // beneath it.
            workScheduler.getWorkManager().cancelUniqueWork("FtsIndexWorker")
        }

        deleteAllSearchDatabases()

        resetSearchDatabasesIndexes(create)
    }

    suspend fun resetSearchDatabasesIndexes(create: Boolean) {
        Logger.i { "Resetting Search Databases Indexes..." }

        // This method does not cancel work itself. It returns without resetting or scheduling if
        // indexing is running.
        if (workScheduler.indexInProgress()) {
            Logger.w { "Skipping resetSearchDatabasesIndexes... index already in progress" }
            return
        }

        resetSearchFtsIndex()

        workScheduler.scheduleFtsIndex(create, Delay.NONE)
    }

    private suspend fun resetSearchFtsIndex() {
        val db = glDatabaseWrapper.database.downloadedItemDao()
        val contentToIndexUris = remoteConfig.initialContentDownloads

        val localesSet = db.findAllLocales()
            .map { LocaleIso3(it) }

        glDatabaseWrapper.database.withTransaction {
            db.resetDownloadedItemFtsIndexedFlags()
            localesSet.forEach { localeIso3 ->
                catalogRepository.getAllItemIdsByUris(localeIso3, contentToIndexUris).forEach {
                    db.deleteByItemId(it.value)
                }
            }
        }
        glDatabaseWrapper.database.ftsRemoveQueueDao().deleteAll()
    }
}
