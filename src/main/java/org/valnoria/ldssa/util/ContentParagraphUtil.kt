/*
 * Pulls the HTML of highlighted paragraphs out of a subitem's stored content. getParagraphAids
 * gathers the paragraph ids from an annotation's highlights. getParagraphs then loads the subitem
 * HTML from the repository, picks out the matching paragraphs and strips their sup elements.
 */
package org.valnoria.ldssa.util

import java.util.LinkedList
import org.jsoup.Jsoup
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository

class ContentParagraphUtil(private val contentRepository: ContentRepository) {

    suspend fun getParagraphs(paragraphAids: List<ParagraphAid>, itemId: ItemId, subitemId: SubitemId): String {
        // A missing subitem, or one whose contentHtml is null, yields an empty string rather than
        // an error.
        val content = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml ?: return ""
        val document = Jsoup.parse(content)

        // Each aid is matched on its own, so the output follows the order of paragraphAids. A
        // duplicate aid emits the same paragraph twice, and an aid that matches nothing adds an
        // empty entry to the join.
        val elements = paragraphAids
            .map { document.select("p[data-aid=${it.value}]") }
            .onEach { it.select("sup").remove() }

        // Each Elements renders as the outer HTML of its paragraphs, so the result is HTML with
        // one matched group per line.
        return elements.joinToString("\n")
    }

    companion object {

        /**
         * The list may contain duplicates.
         *
         * If there are no highlights then the list will be empty.
         *
         * If there is a blank paragraphAid, it will be skipped.
         *
         * @return list of paragraphAids
         */
        fun getParagraphAids(annotation: Annotation): LinkedList<ParagraphAid> {
            val paragraphAids = LinkedList<ParagraphAid>()

            if (annotation.highlights.isNotEmpty()) {
                val highlights = annotation.highlights
                for (highlight in highlights) {
                    val paragraphAid = highlight.paragraphAid
                    // Highlights whose paragraphAid is null are dropped as well, since a null at
                    // either step makes the comparison false.
                    if (paragraphAid?.value?.isNotBlank() == true) {
                        paragraphAids += paragraphAid
                    }
                }
            }

            return paragraphAids
        }
    }
}
