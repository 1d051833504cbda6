/*
 * Clears the on-device full-text search data and rebuilds it when search is enabled.
 * resetAllSearchDatabases first deletes every database file whose name starts with "search-" and
 * all downloaded-item records. It then reads the offline-search preference once and, only if that
 * preference is on, schedules an FTS index job with no delay.
 */
package org.valnoria.ldssa.util.search

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.work.WorkScheduler.Delay

class OfflineSearchUtil @Inject constructor(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val workScheduler: WorkScheduler,
    private val downloadRepository: DownloadRepository,
    private val settingsRepository: SettingsRepository,
) {

    suspend fun resetAllSearchDatabases() {
        deleteAllSearchDatabaseFiles()

        // first() takes the preference's current value and stops collecting.
        val searchEnabled = settingsRepository.devicePreferenceDataSource.offlineSearchEnabledPref.flow.first()
        if (searchEnabled) {
            workScheduler.scheduleFtsIndex(Delay.NONE)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun deleteAllSearchDatabaseFiles() {
        // The placeholder name is used only to find the app's database directory, and that
        // directory is what gets listed. If the path or its parent is null, no files are deleted
        // and the downloaded-item table is left as it is.
        application.getDatabasePath("dummy")?.parentFile
            ?.toOkioPath()
            ?.let { parentPath ->
                fileSystem.list(parentPath)
                    .filter { it.name.startsWith("search-") }
                    .forEach { path -> fileSystem.delete(path) }

                downloadRepository.glDatabase.downloadedItemDao().deleteAll()
            }
    }
}
