package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.http.getContentDatabasePath
import org.dbtools.room.ext.tablesExists
import org.valnoria.ldssa.model.db.DatabaseStatus
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * Runs on IO because the registration lookups and file checks may block.
 */
suspend fun CatalogAssetsUtil.openItem(itemId: ItemId): DatabaseStatus = withContext(Dispatchers.IO) {
    val databaseRegistered = contentDatabaseRepository.isDatabaseRegistered(itemId)
    // Not registered: the file must exist on disk before opening is tried.
    if (!databaseRegistered) {
        if (!fileSystem.exists(getContentDatabasePath(itemId))) {
            Logger.w("Content database [$itemId] does not exists...")
            return@withContext DatabaseStatus.MISSING_FILE
        }

        contentDatabaseRepository.getDatabase(itemId) ?: return@withContext DatabaseStatus.FAILED_TO_OPEN
    }

    // A database lacking the subitem table counts as corrupt.
    if (!databaseRegistered) {
        val database = contentDatabaseRepository.getDatabase(itemId) ?: return@withContext DatabaseStatus.CORRUPT

        // Perform various checks to ensure db is what we expect
        // Check to make sure expected tables exist
        val tables = listOf(
                "subitem"
        )

        if (!database.tablesExists(tables)) {
            return@withContext DatabaseStatus.CORRUPT
        }
    }

    DatabaseStatus.OPEN
}
