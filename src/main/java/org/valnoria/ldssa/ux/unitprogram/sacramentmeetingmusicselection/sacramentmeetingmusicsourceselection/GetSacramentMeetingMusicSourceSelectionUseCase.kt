/*
 * Injected with five repositories and remote config, this use case keeps the selected tab position
 * as a state flow starting at 0. It privately loads sacrament music publication topics for two
 * catalog names and groups them into a map keyed by the uppercased first letter of each name. The
 * companion maps four locale codes to integers.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository

class GetSacramentMeetingMusicSourceSelectionUseCase @Inject constructor(
    val catalogRepository: CatalogRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val languageRepository: LanguageRepository,
    val remoteConfig: RemoteConfig,
) {
    /**
     * A state flow does not emit again when it is set to the value it already holds.
     */
    val selectedTabPosition = MutableStateFlow(0)

    /**
     * For example, topics named abide and Amen both fall under A and keep their fetched order
     * within that group, while an empty name makes first() throw.
     */
    private suspend fun loadSacramentMeetingMusicSelectionTopicList(
        lookAheadLibraryCatalog: String,
        lookAheadMusicCatalog: String,
    ) = catalogRepository.getPublicationTopicsByCollectionType(lookAheadLibraryCatalog, lookAheadMusicCatalog, PublicationTopicCollectionType.SACRAMENT_MUSIC)
        .groupBy { it.name.first().toString().uppercase() }

    companion object {

        val HYMNS_SACRAMENT_SECTION = mapOf(
            LocaleIso3("ara") to 2,
            LocaleIso3("dan") to 5,
            LocaleIso3("kat") to 3,
            LocaleIso3("tha") to 0,
        )
    }
}
