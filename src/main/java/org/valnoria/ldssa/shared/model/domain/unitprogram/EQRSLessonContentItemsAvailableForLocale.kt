/*
 * Pairs a locale, its native and localized language names, and the list of lesson catalog entries
 * offered in that locale.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class EQRSLessonContentItemsAvailableForLocale(
    val locale: LocaleIso3,
    val nativeLanguageName: String,
    val localizedLanguageName: String,
    val availableContentItemsForLocale: List<EQRSLessonCatalogSourceItem>,
)
