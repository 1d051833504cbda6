/*
 * Pairs a search term language id with its LocaleIso3 locale; visible only within its module.
 */
package org.valnoria.ldssa.shared.model.db.searchterms.language

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SearchTermLanguageId

internal data class SearchTermLanguageEntity(
  val id: SearchTermLanguageId,
  val locale: LocaleIso3,
)
