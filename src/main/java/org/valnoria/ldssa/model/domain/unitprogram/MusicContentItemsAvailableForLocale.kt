/*
 * Groups the music items offered for one locale with two display names for its language.
 */
package org.valnoria.ldssa.model.domain.unitprogram

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class MusicContentItemsAvailableForLocale(
    val locale: LocaleIso3,
    val nativeLanguageName: String,
    val localizedLanguageName: String,
    val availableMusicItemsForLocale: List<*>,
)
