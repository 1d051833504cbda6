/*
 * Mutable record of a language id, a localization language id and a name.
 */
package org.valnoria.ldssa.model.db.language.languagename

data class LanguageName(
    var languageId: Long = 0L,
    var localizationLanguageId: Long = 0L,
    var name: String = ""
)
