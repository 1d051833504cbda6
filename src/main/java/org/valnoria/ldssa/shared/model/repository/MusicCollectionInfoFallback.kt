/*
 * Resolves the music collection for one locale. It returns null when music isn't wanted. Otherwise
 * it returns the catalog's collection at the music URI, or, when the catalog has none, a
 * placeholder titled with a localized not-available message.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase

class MusicCollectionInfoFallback(
    private val useCase: GetQuickLinksUiStateUseCase,
    private val iso2: LocaleIso3,
) {
    suspend operator fun invoke(haveMusic: Boolean): CollectionInfo? {
        return if (!haveMusic) {
            null
        } else {
            // The lookup uses the fixed URI and this instance's locale, and a null result falls
            // through to the placeholder built below.
            useCase.catalogRepository.getCollectionInfoByUri(iso2, uri = MUSIC_URI)
                ?: run {
                    val musicCollectionName: String = useCase.application.getString(R.string.music)
                    val languageName = useCase.languageRepository.getLocalizedLanguageName(iso2)
                    val contentNotAvailableForLanguageString = useCase.application.getString(
                        R.string.content_not_available_in_selected_language,
                        musicCollectionName,
                        languageName,
                    )
                    // The placeholder has no collection id or image, so its title is its only
                    // content.
                    CollectionInfo(collectionId = null, title = contentNotAvailableForLanguageString, imageRenditions = null, imageAssetId = null)
                }
        }
    }

    internal companion object {
        private const val MUSIC_URI = "/music"
    }
}
