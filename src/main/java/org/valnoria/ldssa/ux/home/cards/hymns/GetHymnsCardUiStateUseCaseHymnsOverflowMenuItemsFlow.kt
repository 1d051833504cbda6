/*
 * Builds a list of sacrament meeting music sources for each content language and emits it to a
 * caller-supplied collector. It decodes a list of music URI DTOs from the remote config key
 * "sacramentMeetingMusicUris". Then, for each locale, it looks up the English and native language
 * names and the catalog items for those URIs. Entries whose locale value equals the constructor's
 * locale string are moved to the front. The whole list is emitted once.
 */
package org.valnoria.ldssa.ux.home.cards.hymns

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.model.remoteconfig.SacramentMeetingMusicUriDto
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.GetSacramentMeetingMusicSourceSelectionUseCase

class GetHymnsCardUiStateUseCaseHymnsOverflowMenuItemsFlow(
    private val useCase: GetSacramentMeetingMusicSourceSelectionUseCase,
    private val locale: String,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<List<MusicContentItemsAvailableForLocale>>,
        contentLanguages: List<LocaleIso3>,
    ) {
        val remoteConfig = useCase.remoteConfig
        val sacramentMeetingMusicUrisJson = remoteConfig["sacramentMeetingMusicUris"]
        // A decoding failure is not caught, so it propagates out of invoke and nothing is emitted.
        val sacramentMeetingMusicUris = remoteConfig.json.decodeFromString(
            ListSerializer(SacramentMeetingMusicUriDto.serializer()),
            sacramentMeetingMusicUrisJson,
        )

        val musicContentItemsAvailableForLocales = mutableListOf<MusicContentItemsAvailableForLocale>()
        // An empty contentLanguages list still emits, as an empty list.
        for (contentLanguage in contentLanguages) {
            val locale = contentLanguage
            val englishLanguage = useCase.languageRepository.languageDao().findByLocale(locale)
            // A language missing from the DAO, or a name missing from the repository, becomes an
            // empty string through orEmpty.
            val englishLanguageName = englishLanguage?.let(useCase.languageRepository::getLocalizedLanguageNameFromLocal).orEmpty()
            val musicContentItems = useCase.catalogRepository.getSacramentMeetingMusicSourceItems(
                locale = locale,
                uris = sacramentMeetingMusicUris.map(SacramentMeetingMusicUriDto::uri),
            )
            // The decoded DTO list is passed to sortedByKey to order this locale's items.
            val sortedByKeyMusicContentItems = musicContentItems.sortedByKey(sacramentMeetingMusicUris)
            val nativeLanguageName = useCase.languageRepository.getLanguageNativeNameByLocale(locale).orEmpty()

            val musicContentItemsAvailableForLocale = MusicContentItemsAvailableForLocale(
                locale = locale,
                nativeLanguageName = nativeLanguageName,
                englishLanguageName = englishLanguageName,
                musicContentItems = sortedByKeyMusicContentItems,
            )

            musicContentItemsAvailableForLocales.add(musicContentItemsAvailableForLocale)
        }

        if (musicContentItemsAvailableForLocales.size > 1) {
            // Here locale is the constructor's String again, because the loop's shadowing val is
            // out of scope. The key is false for a match, so matches sort first. For example, with
            // [spa, eng] and locale "eng", the keys are true and false, which gives [eng, spa].
            // The sort is stable, so other entries keep their order.
            musicContentItemsAvailableForLocales.sortWith(compareBy { it.locale.value != locale })
        }

        // flowOf wraps the list as a single value, so the collector receives exactly one emission.
        flowCollector.emitAll(flowOf(musicContentItemsAvailableForLocales))
    }
}
