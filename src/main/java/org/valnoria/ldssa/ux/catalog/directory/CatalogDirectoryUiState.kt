package org.valnoria.ldssa.ux.catalog.directory

import java.time.LocalDateTime
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Screen state as StateFlows plus callbacks: the UI collects the flows and reports user actions
 * through the lambdas rather than changing state itself. Each item action receives the
 * CatalogDirectoryItem it was triggered on; onNotificationClick takes none.
 */
data class CatalogDirectoryUiState(
    val dialogUiStateFlow: StateFlow<CatalogDirectoryDialogUiState>,
    val listModeFlow: StateFlow<ListMode>,
    val locale: LocaleIso3,
    val scrollPositionFlow: StateFlow<ScrollPosition>,
    val bannersFlow: StateFlow<List<BannerType>>,
    val bannerCountdownNowDateFlow: StateFlow<LocalDateTime>,
    val catalogDirectoryListFlow: StateFlow<List<CatalogDirectoryItem>>,
    val onScrollPositionChanged: (ScrollPosition) -> Unit,
    val onBannerClick: (BannerType) -> Unit,
    val onCatalogItemClick: (CatalogDirectoryItem) -> Unit,
    val onDownloadSelectedCatalogDirectoryItemClick: (CatalogDirectoryItem) -> Unit,
    val onRemoveSelectedCatalogDirectoryItemClick: (CatalogDirectoryItem) -> Unit,
    val onRenameCustomCollectionClick: (CatalogDirectoryItem) -> Unit,
    val onDeleteCustomCollectionClick: (CatalogDirectoryItem) -> Unit,
    val onCreateStudyPlanClick: (CatalogDirectoryItem) -> Unit,
    val onAddToCustomCollectionClick: (CatalogDirectoryItem) -> Unit,
    val onShareClick: (CatalogDirectoryItem) -> Unit,
    val onNotificationClick: () -> Unit,
    val onAddToPlaylistClick: (CatalogDirectoryItem) -> Unit,
)
