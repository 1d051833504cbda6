package org.valnoria.ldssa.inject

import kotlin.coroutines.Continuation
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.CitationUtil

/**
 * StudyPlanRepository's createCitationText: the citation text of the paragraphs of a subitem, or
 * null when the item is not downloaded and installed.
 */
class RepositoryModuleProvideStudyPlanRepository4(
    private val citationUtil: CitationUtil,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (LocaleIso3, ItemId, SubitemId, List<ParagraphAid>) -> String? {
    override suspend fun invoke(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId, paragraphAids: List<ParagraphAid>): String? =
        citationUtil.createCitationText(locale, itemId, subitemId, paragraphAids)
}
