/*
 * Pairs a locale, its native and localized language names, and the list of sacrament meeting music
 * entries offered in that locale.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class MusicContentItemsAvailableForLocale(
    val locale: LocaleIso3,
    val nativeLanguageName: String,
    val localizedLanguageName: String,
    val availableMusicItemsForLocale: List<SacramentMeetingMusicCatalogSourceItem>,
)
