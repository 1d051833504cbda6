/*
 * Mutable holder for one language listing row: id, title, optional subtitle and priority.
 */
package org.valnoria.ldssa.model.db.catalog.languagename

class LanguageNameItem {
    var languageId: Long = 0
    var title: String = ""
    var subtitle: String? = null
    var priority: Int = 0
}
