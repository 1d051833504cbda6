package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.catalog.CatalogSourceItem
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The hymns of one sacrament meeting music topic, from the music publications named in remote
 * config, and downloading all those publications.
 */
class GetSacramentMeetingMusicTopicUiStateUseCase(
    val catalogRepository: CatalogRepository,
    val remoteConfig: RemoteConfig,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val downloadRepository: DownloadRepository,
    private val glNetworkUtil: GLNetworkUtil,
) {
    /**
     * Publications without music for this topic add nothing; the publications keep the order of
     * the uris.
     */
    suspend fun getPublicationSubitemsForTopic(locale: LocaleIso3, musicItemUris: List<String>, topicId: PublicationTopicId): List<CatalogSourceItem.PublicationSubitem> =
        catalogRepository.getAllItemIdsByUris(musicItemUris, locale).flatMap { itemId ->
            catalogRepository.getAllMusicSubitemsForTopic(locale, topicId, itemId).map { subitem ->
                CatalogSourceItem.PublicationSubitem(subitem.subitemId, subitem.subitemUri, subitem.subitemTitle, subitem.number)
            }
        }

    /**
     * Extra downloaded items are ignored; with no music publication, this is true.
     */
    suspend fun areAllMusicPublicationsDownloaded(locale: LocaleIso3, musicItemUris: List<String>): Boolean {
        val installedItemIds = downloadRepository.getAllInstalledItemIdsFlow().first()
        return installedItemIds.containsAll(catalogRepository.getAllItemIdsByUris(musicItemUris, locale))
    }

    /**
     * Installs every music publication of remote config for the locale, not only this topic's.
     * Without a usable network the user is told so and nothing is installed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun downloadAllMusicPublications(scope: CoroutineScope, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, locale: LocaleIso3) {
        if (!glNetworkUtil.isNetworkUsable(true)) return
        scope.launch {
            val musicItemUris = remoteConfig.sacramentMeetingMusicUris.map { it.uri }
            val localeAndItemIds = catalogRepository.getAllItemIdsByUris(musicItemUris, locale).map { LocaleAndItemId(it, locale) }
            catalogAssetsUtil.installOrUpdateAllItemFull(localeAndItemIds, true)
        }
    }
}
