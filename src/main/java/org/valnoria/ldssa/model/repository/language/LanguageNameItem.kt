package org.valnoria.ldssa.model.repository.language

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * A language of the language list: title is its name in the reading language, subtitle its own
 * (native) name.
 */
data class LanguageNameItem(
    val locale: LocaleIso3,
    val title: String,
    val subtitle: String,
)
