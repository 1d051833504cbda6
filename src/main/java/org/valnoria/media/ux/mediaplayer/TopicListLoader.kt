/*
 * Gives the music source use case a shorter entry point to its topic list loader.
 */
package org.valnoria.media.ux.mediaplayer

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.GetSacramentMeetingMusicSourceSelectionUiStateUseCase

/**
 * Both arguments are passed through unchanged, and the loader's result is returned as it is.
 */
internal suspend fun GetSacramentMeetingMusicSourceSelectionUiStateUseCase.topicListFor(localeIso3: LocaleIso3, topicSubId: String) = loadSacramentMeetingMusicSelectionTopicList(localeIso3, topicSubId)
