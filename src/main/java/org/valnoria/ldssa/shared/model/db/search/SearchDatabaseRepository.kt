package org.valnoria.ldssa.shared.model.db.search

import androidx.room.execSQL
import co.touchlab.kermit.Logger
import coil.decode.DecodeUtils
import io.grpc.stub.AbstractStub
import io.ktor.http.getSearchDatabasePath
import io.ktor.util.getDatabase
import kotlin.deleteDatabaseFiles
import okio.FileSystem
import okio.Path.Companion.toPath
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

internal class SearchDatabaseRepository(private val fileSystem: FileSystem) : AbstractStub<LocaleIso3, SearchDatabase>(7) {

    override fun getDatabaseFilename(key: LocaleIso3) = with(key) { getSearchDatabasePath(key).toString() }
    override fun keyToString(key: LocaleIso3) = key.value
    override fun createDatabase(name: String) = getDatabase(name)
    override fun deleteDatabase(name: String) = fileSystem.deleteDatabaseFiles(name.toPath())

    /**
     * An empty id list still runs the VACUUM in the finally block.
     */
    suspend fun removeContentItemsFromSearchContentTable(contentItemIds: List<Long>, localeIso3: LocaleIso3) {
        val db = getDatabase(localeIso3.value)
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
                DecodeUtils.useWriterConnection(db) { transactor -> transactor.execSQL("VACUUM") }
            } catch (e: Exception) {
                Logger.e("Failed to vacuum after removeContentItemFromSearchContentTable", e)
            }
        }
    }
}
