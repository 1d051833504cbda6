/*
 * Mutable row holder with the same shape as the catalog LanguageNameItem: id, title, optional
 * subtitle, priority.
 */
package org.valnoria.ldssa.model.db.language.languagename

class LanguageNameItem {
    var languageId: Long = 0
    var title: String = ""
    var subtitle: String? = null
    var priority: Int = 0
}
