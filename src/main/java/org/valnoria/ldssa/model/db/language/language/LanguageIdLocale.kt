package org.valnoria.ldssa.model.db.language.language

import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * A language id paired with one of its locales
 */
data class LanguageIdLocale(
    val languageId: LanguageId,
    val locale: LocaleIso3
)
