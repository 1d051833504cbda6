/*
 * Carries the catalog directory screen's state and callbacks as one immutable value. The screen
 * reads StateFlows for the dialog, the list-mode flag, scroll position, banners, a countdown clock
 * and the directory items, and sends user actions back through the lambdas. Most of those lambdas
 * receive the CatalogDirectoryItem that was acted on, and onNotificationClick takes no argument.
 */
package org.valnoria.ldssa.ux.catalog.directory

import kotlin.time.Instant
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * It holds flows rather than plain values, so one instance can stay the same while its contents
 * change. The dialog, list-mode and item-list flows may hold null.
 */
data class CatalogDirectoryUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val listModeFlow: StateFlow<Boolean?>,
    val locale: LocaleIso3,
    val scrollPositionFlow: StateFlow<ScrollPosition>,
    val bannersFlow: StateFlow<List<Banner>>,
    val bannerCountdownNowDateFlow: StateFlow<Instant>,
    val catalogDirectoryListFlow: StateFlow<List<CatalogDirectoryItem>?>,
    val onScrollPositionChanged: (ScrollPosition) -> Unit,
    val onBannerClick: (BannerClickInfo) -> Unit,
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
