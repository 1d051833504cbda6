package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.domain.catalog.CatalogSourceItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Built once per view model. The item list loads once and is null until loaded, while the
 * download state keeps updating through its StateFlow and is null until first computed.
 */
data class SacramentMeetingMusicTopicUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val title: String,
    val sacramentMeetingMusicCatalogSourceItemsFlow: StateFlow<List<CatalogSourceItem.PublicationSubitem>?>,
    val allMusicPublicationsForTopicAndLocaleDownloadedFlow: StateFlow<Boolean?>,

    val onSubitemClick: (CatalogSourceItem.PublicationSubitem) -> Unit,
    val onDownloadAllMusicPublications: () -> Unit,
)
