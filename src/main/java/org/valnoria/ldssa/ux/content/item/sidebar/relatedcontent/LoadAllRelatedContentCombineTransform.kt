/*
 * Builds the sidebar's related-content list from one set of combined flow values. Positions 0 to 5
 * of the values array give the highlight list and five toggles, and the toggles pick which of five
 * sources the use case and its repositories are asked for. Item, subitem, locale and theme are
 * fixed when the object is built and are used by every call. Each source's entries are appended in
 * a fixed order, then the whole list is sorted and emitted once per call.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

internal class LoadAllRelatedContentCombineTransform(
    private val useCase: GetSidebarRelatedContentUiStateUseCase,
    private val subitemId: SubitemId,
    private val darkTheme: Boolean,
    private val itemId: ItemId,
    private val locale: LocaleIso3,
) {
    /**
     * args must hold at least seven elements in the order the combine supplies them, or the index
     * access or a cast throws before anything is emitted.
     */
    suspend fun invoke(
        collector: FlowCollector<List<RelatedContent>>,
        args: Array<*>,
    ) {
        // element type is the one expected by getRelatedAnnotationsFullActiveBySubitemId
        val relatedHighlights = args[0] as List<Nothing>
        // Indices 1 to 5 are the on/off switches, one per source; all off yields an empty emitted
        // list.
        val showHighlights = args[1] as Boolean
        val showRelatedContent = args[2] as Boolean
        val showVideos = args[3] as Boolean
        val showImages = args[4] as Boolean
        val showText = args[5] as Boolean
        // last combined value is read but not used
        (args[6] as Number).toInt()

        val relatedContentList = mutableListOf<RelatedContent>()

        // darkTheme is passed as showDetails. An annotation with no metadata for its paragraph
        // still appears, with a null verse number and start index 0.
        if (showHighlights) {
            relatedContentList.addAll(
                useCase.getRelatedAnnotationsFullActiveBySubitemId(
                    subitemId = subitemId,
                    highlights = relatedHighlights,
                ).mapNotNull { annotation ->
                    val aidAnnotation = useCase.annotatedStringUtil.loadAidAnnotation(
                        showDetails = darkTheme,
                        annotation = annotation,
                        useLastResponder = true,
                    )
                    // Skips the annotation when it has no highlights or its first highlight
                    // carries no paragraph aid, so mapNotNull drops it from the list.
                    val paragraphAid = annotation.highlights.firstOrNull()?.paragraphAid ?: return@mapNotNull null
                    val paragraphMetadata = useCase.contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(
                        itemId = itemId,
                        subitemId = subitemId,
                        aid = paragraphAid,
                    )
                    RelatedContent.Annotation(
                        aidAnnotation = aidAnnotation,
                        verseNumber = paragraphMetadata?.verseNumber,
                        startIndex = paragraphMetadata?.startIndex?.toLong() ?: 0L,
                    )
                },
            )
        }

        // Each item's originId is wrapped as a ParagraphId to find where it starts. An unknown
        // paragraph gives start index 0, and the verse number is always empty here.
        if (showRelatedContent) {
            useCase.contentRepository.getAllRelatedContentItems(
                itemId = itemId,
                subitemId = subitemId,
            ).forEach {
                val startIndex = useCase.contentRepository.getStartIndexByParagraphId(
                    itemId = itemId,
                    subitemId = subitemId,
                    paragraphId = ParagraphId(it.originId),
                ) ?: 0
                relatedContentList.add(
                    RelatedContent.RelatedContentItem(
                        relatedContentItem = it,
                        verseNumber = "",
                        startIndex = startIndex,
                    ),
                )
            }
        }

        // Each image costs two lookups by its paragraph id. Missing results fall back to 0 and an
        // empty verse number.
        if (showImages) {
            relatedContentList.addAll(
                useCase.contentRepository.getAllAssociatedImagesBySubitemId(itemId, subitemId)
                    .map {
                        val startIndex = useCase.contentRepository.getStartIndexByParagraphId(
                            itemId = itemId,
                            subitemId = subitemId,
                            paragraphId = it.paragraphId,
                        ) ?: 0
                        val verseNumber = useCase.contentRepository.getVerseNumberByParagraphId(
                            itemId = itemId,
                            subitemId = subitemId,
                            paragraphId = it.paragraphId,
                        ) ?: ""
                        RelatedContent.AssociatedImage(
                            id = it.id,
                            subitemId = it.subitemId,
                            paragraphId = it.paragraphId,
                            imageRenditions = it.imageRenditions,
                            imageAssetId = it.imageAssetId,
                            title = it.title,
                            verseNumber = verseNumber,
                            startIndex = startIndex,
                        )
                    },
            )
        }

        // Both video sources arrive already converted and are appended unchanged, associated
        // videos before related ones.
        if (showVideos) {
            relatedContentList.addAll(
                useCase.contentRepository.getAllAssociatedVideosBySubitemIdAsRelatedContent(itemId, subitemId),
            )
            relatedContentList.addAll(useCase.contentRepository.getAllRelatedVideoItemsAsRelatedContent(itemId, subitemId))
        }

        // The locale is passed as libraryIso3 and the item id as contentFileId.
        if (showText) {
            relatedContentList.addAll(
                useCase.relatedContentRepository.getAllAssociatedTextItemsForSubitemIdRelatedContent(
                    libraryIso3 = locale,
                    contentFileId = itemId,
                    subitemId = subitemId,
                ),
            )
        }

        // apply sorts the same mutable list in place, so sorted and relatedContentList are one
        // object. The JVM sort is stable: if a highlight and an image compare equal, the highlight
        // stays first because it was added first.
        val sorted = relatedContentList.apply {
            sortWith(RelatedContentStartIndexComparator)
        }

        // Emits exactly one list per call.
        collector.emit(sorted)
    }
}
