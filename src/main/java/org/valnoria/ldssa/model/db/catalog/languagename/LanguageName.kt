/*
 * Row value pairing a LanguageId and localizationLanguageId with a name.
 */
package org.valnoria.ldssa.model.db.catalog.languagename

import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId

data class LanguageName(
    val languageId: LanguageId,
    val localizationLanguageId: Long,
    val name: String,
)
