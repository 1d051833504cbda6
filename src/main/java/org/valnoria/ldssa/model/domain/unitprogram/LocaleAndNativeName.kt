/*
 * Pairs a locale with a language name as plain text; both are required.
 */
package org.valnoria.ldssa.model.domain.unitprogram

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class LocaleAndNativeName(
    val locale: LocaleIso3,
    val nativeLanguageName: String,
)
