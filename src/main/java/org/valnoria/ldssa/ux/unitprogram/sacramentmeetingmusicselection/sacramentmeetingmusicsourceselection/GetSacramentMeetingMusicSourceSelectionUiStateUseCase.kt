/*
 * Builds the data for a screen where the user picks a sacrament meeting music source per locale,
 * and handles picking a source. invoke turns each new list of locales into one emitted list of
 * per-locale entries: the language names and the music sources in their configured order, with the
 * initial locale placed first. getMusicTopics gathers the sacrament music topics of every
 * configured source for one locale, then filters, sorts and groups them by letter. Picking a
 * source goes to the catalog browser in selection mode, which returns to the music admin route.
 * The configured source URIs from remote config drive both the source lookup and its order.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.domain.unitprogram.LocaleAndNativeName
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Provided by injection; each invoke call builds its own cold flow, while the tab position state
 * lives on the instance and is shared by everyone holding it.
 */
class GetSacramentMeetingMusicSourceSelectionUiStateUseCase @Inject constructor(
    private val catalogRepository: CatalogRepository,
    internal val downloadCatalogRepository: DownloadCatalogRepository,
    internal val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Starts at the first tab (0); it is public and mutable, so callers both read and set it.
     */
    val selectedTabPositionFlow = MutableStateFlow(0)

    /**
     * flatMapLatest cancels the inner flow for the previous locale list when a new one arrives, so
     * slow lookups for a stale list never emit.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        localeIsoCodesFlow: Flow<List<LocaleIso3>>,
        initialLocale: LocaleIso3,
    ): Flow<List<MusicContentItemsAvailableForLocale>> =
        localeIsoCodesFlow.flatMapLatest { localeIsoCodes ->
            flow {
                // Each inner flow emits exactly one list and then completes.
                emitMusicContentItems(
                    localeIsoCodes = localeIsoCodes,
                    initialLocaleIso = initialLocale,
                )
            }
        }

    /**
     * The sacrament music topics of the locale's music sources whose name contains [filterText],
     * grouped by the uppercased first letter of their name.
     */
    suspend fun getMusicTopics(locale: LocaleIso3, filterText: String): Map<String, List<SacramentMusicTopicListItem>> {
        // The configured source URIs are copied into an ArrayList before being passed to the
        // repository.
        val musicSourceItems = catalogRepository.getSacramentMeetingMusicSourceItems(locale, ArrayList(remoteConfig.sacramentMeetingMusicUris.map { it.uri }))
        // Topics from all sources are merged, and only the first topic with a given id is kept.
        // The filter ignores case, and an empty filterText keeps everything. Sorting is
        // case-sensitive, so "Zion" comes before "angels". Grouping uses the uppercased first
        // letter, so "angels" and "Abide" both land under "A".
        return musicSourceItems
            .flatMap { musicSourceItem -> loadSacramentMeetingMusicSelectionTopicList(locale, musicSourceItem.itemId.value).values.flatten() }
            .distinctBy { it.id }
            .filter { it.name.contains(filterText, ignoreCase = true) }
            .sortedBy { it.name }
            .groupBy { it.name.first().toString().uppercase() }
    }

    /** The locale with its native language name, empty when the language is not known. */
    suspend fun getLocaleAndNativeName(locale: LocaleIso3): LocaleAndNativeName =
        LocaleAndNativeName(locale, languageRepository.getLanguageNativeNameByLocale(locale) ?: "")

    /**
     * Opens the picked music source in the catalog browser to choose a song; the browser returns
     * the song to the music admin screen.
     */
    fun onCatalogSourceItemClick(locale: LocaleIso3, catalogSourceItem: SacramentMeetingMusicCatalogSourceItem, navigate: (NavRoute) -> Unit) {
        // The browser opens at the root nav collection of the picked item in subitem selection
        // mode. The admin route is passed as the return destination.
        navigate(
            NavRoute(
                CatalogBrowserComposeContentRoute.createRoute(
                    locale = locale,
                    itemId = catalogSourceItem.itemId,
                    navCollectionId = NavCollectionDao.ROOT_NAV_COLLECTION_ID,
                    browserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
                    returnNavRouteDefinition = SacramentMeetingMusicAdminRoute.routeDefinition,
                ),
            ),
        )
    }

    //region Sacramentmeetingmusics
    private suspend fun loadSacramentMeetingMusicSelectionTopicList(
        localeIsoId: LocaleIso3,
        topicSource: String,
    ) = catalogRepository.getPublicationTopicsByCollectionType(
        localeIsoId,
        topicSource,
        PublicationTopicCollectionType.SACRAMENT_MUSIC
    )
        .groupBy({ it.name.first().toString().uppercase() }, { it })
    //endregion

    //region Eligible Content
    private suspend fun FlowCollector<List<MusicContentItemsAvailableForLocale>>.emitMusicContentItems(
        localeIsoCodes: List<LocaleIso3>,
        initialLocaleIso: LocaleIso3,
    ) {
        // Reading the config once means every locale in this emission is looked up and ordered
        // against the same source list.
        val sacramentMeetingMusicUris = remoteConfig.sacramentMeetingMusicUris
        // A language missing from the local database, or lacking a native name, yields an empty
        // string rather than null.
        emit(
            localeIsoCodes.map { localeIsoCode ->
                val languageLocalName = languageRepository.languageDatabase.languageDao()
                    .getLanguageByLocale(localeIsoCode)
                    ?.let { languageRepository.getLocalizedLanguageNameFromLocal(it) }
                    ?: ""

                // keep the order in which the music sources are configured
                val sacramentMusicItems = catalogRepository
                    .getSacramentMeetingMusicSourceItems(localeIsoCode, ArrayList(sacramentMeetingMusicUris.map { it.uri }))
                    .sortedBy { item -> sacramentMeetingMusicUris.indexOfFirst { it.uri == item.uri } }

                // One entry per locale, in the order of localeIsoCodes before the reordering
                // below.
                MusicContentItemsAvailableForLocale(
                    locale = localeIsoCode,
                    nativeLanguageName = languageRepository.getLanguageNativeNameByLocale(localeIsoCode)
                        ?: "",
                    localizedLanguageName = languageLocalName,
                    availableMusicItemsForLocale = sacramentMusicItems,
                )
            }.let { items ->
                if (items.size > 1) {
                    // The comparator only moves the initial locale forward, and sortedWith is
                    // stable, so the other locales keep their input order. For example, [eng, spa,
                    // fra] with initial spa becomes [spa, eng, fra]. If the initial locale is
                    // absent, the order is unchanged.
                    items.sortedWith { item1, item2 ->
                        when {
                            item1.locale == initialLocaleIso -> -1
                            item2.locale == initialLocaleIso -> 1
                            else -> 0
                        }
                    }
                } else {
                    // A list with one entry or none needs no reordering.
                    items
                }
            }
        )
    }
    //endregion

    companion object {
        /**
         * Plain map keyed by locale; Map.get returns null for any locale not listed here.
         */
        val HYMNS_SACRAMENT_SECTION = buildMap {
            put(LocaleIso3("ara"), 2) // Arabic
            put(LocaleIso3("dan"), 5) // Danish
            put(LocaleIso3("kat"), 3) // Georgian
            put(LocaleIso3("tha"), 0) // Thai
        }
    }
}
