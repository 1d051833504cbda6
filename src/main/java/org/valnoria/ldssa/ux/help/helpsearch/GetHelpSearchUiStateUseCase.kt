package org.valnoria.ldssa.ux.help.helpsearch

import javax.inject.Inject
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult

/**
 * Exposes the help tips repository as a public property for callers.
 */
class GetHelpSearchUiStateUseCase @Inject constructor(
    val helpTipsRepository: HelpTipsRepository,
) {
    /**
     * The tips whose text matches the query; a blank query finds nothing.
     */
    suspend fun search(locale: LocaleIso3, query: String): List<HelpTipSearchResult> =
        if (query.isBlank()) emptyList() else helpTipsRepository.searchHelpTips(locale, query.trim())
}
