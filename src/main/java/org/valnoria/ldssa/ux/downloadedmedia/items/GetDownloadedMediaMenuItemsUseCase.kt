package org.valnoria.ldssa.ux.downloadedmedia.items

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The overflow menu of a downloaded media collection: the sort that is not the current one (by
 * size, or back to by name), then deleting the whole collection.
 */
class GetDownloadedMediaMenuItemsUseCase(
    val downloadRepository: DownloadRepository,
    val settingsRepository: SettingsRepository,
) {
    operator fun invoke(
        sortBySize: Boolean,
        onToggleSort: () -> Unit,
        onDeleteCollection: () -> Unit,
    ): Flow<List<AppBarMenuItem>> = flowOf(
        listOf(
            AppBarMenuItem.OverflowMenuItem(if (sortBySize) R.string.sort_by_name else R.string.sort_by_size, onClick = onToggleSort),
            AppBarMenuItem.OverflowMenuItem(R.string.delete_collection, Icons.Default.Delete, onClick = onDeleteCollection),
        )
    )
}
