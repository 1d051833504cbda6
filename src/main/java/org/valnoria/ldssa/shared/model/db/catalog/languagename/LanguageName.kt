/*
 * Holds a name for a language id under a separate localization language id.
 */
package org.valnoria.ldssa.shared.model.db.catalog.languagename

import org.valnoria.ldssa.shared.model.domain.LanguageId

data class LanguageName(
    val languageId: LanguageId,
    val localizationLanguageId: Long,
    val name: String,
)
