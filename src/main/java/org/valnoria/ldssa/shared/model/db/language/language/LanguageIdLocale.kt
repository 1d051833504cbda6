/*
 * Pairs a language id with its non-null ISO 639-3 locale, as getLanguageIdLocales returns them. It
 * is marked @Immutable for Compose.
 */
package org.valnoria.ldssa.shared.model.db.language.language

import androidx.compose.runtime.Immutable
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Immutable
data class LanguageIdLocale(
    val languageId: LanguageId,
    val locale: LocaleIso3
)
