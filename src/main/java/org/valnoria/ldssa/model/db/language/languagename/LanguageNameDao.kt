/*
 * Data-access contract for language names: list languages for an id, optionally narrowed by a
 * filter string, look up a single localized name, and insert LanguageName rows.
 */
package org.valnoria.ldssa.model.db.language.languagename

interface LanguageNameDao {

    fun findAllLanguages(languageId: Long): List<org.valnoria.ldssa.model.db.catalog.languagename.LanguageNameItem>

    fun findAllLanguagesWithFilter(
        languageId: Long,
        filter: String
    ): List<org.valnoria.ldssa.model.db.catalog.languagename.LanguageNameItem>

    /**
     * The result may be null.
     */
    fun findLocalizedLanguageName(languageId: Long): String?

    fun insert(language: LanguageName)
}
