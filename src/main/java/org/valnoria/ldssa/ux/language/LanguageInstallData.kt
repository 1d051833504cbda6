/*
 * Bundles one language install request; the view model's events hand it back.
 */
package org.valnoria.ldssa.ux.language

data class LanguageInstallData(
    val languageId: Long,
    val title: String,
    val sourceUri: String,
    val screenId: String,
    val switchToLanguage: Boolean = true,
)
