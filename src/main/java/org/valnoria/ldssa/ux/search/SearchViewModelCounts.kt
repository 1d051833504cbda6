/*
 * Queries the catalog for the view model's locale. Each count loader sets its empty-state flow to
 * true exactly when the count is zero, and the speaker lookup returns repository data unchanged.
 */
package org.valnoria.ldssa.ux.search

internal suspend fun SearchViewModel.loadTopicsCount() {
    val count = catalogRepository.getTopicsCount(locale)
    topicsShowEmptyStateFlow.value = count == 0
}

internal suspend fun SearchViewModel.currentFirstPresidencyAndApostlesSpeakerNameIds() =
    catalogRepository.getCurrentFirstPresidencyAndApostlesSpeakerNameIds(locale)

internal suspend fun SearchViewModel.loadSpeakersCount() {
    val count = catalogRepository.getSpeakersCount(locale)
    speakersShowEmptyStateFlow.value = count == 0
}
