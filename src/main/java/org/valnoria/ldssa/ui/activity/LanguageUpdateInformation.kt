/*
 * Carries a language id, an optional URI and a screen id together.
 */
package org.valnoria.ldssa.ui.activity

data class LanguageUpdateInformation(val languageId: Long, val uri: String?, val screenId: String)
