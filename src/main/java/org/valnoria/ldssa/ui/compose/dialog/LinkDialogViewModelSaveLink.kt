/*
 * Saves the link being edited in the dialog by reading the marked paragraph aids, the locale and
 * the ids from the view model's state flows. It mirrors the change into the in-memory link list,
 * then stores it through the annotation repository. Nothing happens unless at least one paragraph
 * is marked and a locale is set. Afterwards the search, selection and scroll state are cleared.
 */
package org.valnoria.ldssa.ui.compose.dialog

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.update
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList

suspend fun LinkDialogViewModel.saveLink() {
    // An empty marked list is treated like null, so the function returns without saving.
    val markedParagraphAids = markedParagraphAidsFlow.value?.takeIf { it.isNotEmpty() }
        ?: return
    val locale = localeFlow.value ?: return
    val annotationId = annotationIdFlow.value
    val annotationLinkId = linkIdFlow.value
    val itemId = itemIdFlow.value
    val subitemId = subitemIdFlow.value
    // Falls back to 0 when there is no item id or no package version is found.
    val contentVersion = itemId?.let { contentRepository.getItemPackageVersion(it) } ?: 0
    // Joins the aid values with commas, so two aids with values a and b become "a,b".
    val paragraphAidsCsv = ParagraphAidCsvList(markedParagraphAids.joinToString(",", transform = { it.value }))

    if (subitemId != null) {
        _linkItemsFlow.update { currentList ->
            val currentLinkIndex = currentList.indexOfFirst { it.id == annotationLinkId }
            // An unknown link id, including null, prepends a new entry to the top of the list.
            if (currentLinkIndex < 0) {
                listOf(LinkViewItem(name = getLinkName(markedParagraphAids), locale = locale, subitemId = subitemId, paragraphAidsCsv = paragraphAidsCsv)) + currentList
            } else {
                val currentLinkItem = currentList[currentLinkIndex]
                val newLinkItem = LinkViewItem(
                    id = currentLinkItem.id,
                    name = getLinkName(markedParagraphAids),
                    locale = locale,
                    subitemId = subitemId,
                    paragraphAidsCsv = paragraphAidsCsv,
                    savedToDatabase = currentLinkItem.savedToDatabase,
                    modified = currentLinkItem.modified,
                    deleted = currentLinkItem.deleted
                )
                // Replaces the entry at its old position so the list order is kept.
                buildList {
                    addAll(currentList.subList(0, currentLinkIndex))
                    add(newLinkItem)
                    addAll(currentList.subList(currentLinkIndex + 1, currentList.size))
                }
            }
        }
    }

    when {
        // A new link needs an annotation but no existing link id.
        annotationId != null && annotationLinkId == null && subitemId != null -> annotationRepository.addLink(
            id = annotationId,
            subitemId = subitemId,
            pAids = paragraphAidsCsv,
            name = getLinkName(markedParagraphAids),
            locale = locale,
            rank = contentVersion,
        )

        annotationLinkId != null && subitemId != null -> annotationRepository.updateLink(
            linkId = annotationLinkId,
            name = getLinkName(markedParagraphAids),
            newSubitemId = subitemId,
            paragraphAids = paragraphAidsCsv,
            localeIso3 = locale,
            color = contentVersion,
        )

        else -> Logger.e { "LinkDialog unable to save link - locale: $locale, itemId: $itemId, subitemId: $subitemId, contentVersion: $contentVersion, paragraphAidsCsv: $paragraphAidsCsv" }
    }

    // The reset runs in every branch, including after the error log.
    setSearchText("")
    setLinkId(null)
    setItemId(null)
    setSubitemId(null)
    setMarkedParagraphAids(null)
    scrollToParagraphAidFlow.value = null
    scrollToParagraphPositionFlow.value = null
}
