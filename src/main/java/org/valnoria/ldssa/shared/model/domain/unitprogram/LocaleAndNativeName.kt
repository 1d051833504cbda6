/*
 * Pairs a locale with the native name of its language.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class LocaleAndNativeName(
    val locale: LocaleIso3,
    val nativeLanguageName: String,
)
