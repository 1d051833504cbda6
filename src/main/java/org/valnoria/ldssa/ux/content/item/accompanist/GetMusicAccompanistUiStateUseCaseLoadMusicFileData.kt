/*
 * Prepares the accompanist screen for one subitem of an item. It clears the download-prompt and
 * unavailable flags, then looks up the subitems just before and after this one in the item's
 * subitem order and builds their page data with display titles. It also resolves the current
 * subitem's title and turns the catalog's preferred music display type into a DisplayOptionMode.
 * Finally it launches a coroutine that sends that mode to the MusicXML download, the PDF download,
 * or the unavailable page.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode

suspend fun GetMusicAccompanistUiStateUseCase.loadMusicFileData(
    itemId: ItemId,
    subitemId: SubitemId,
    locale: LocaleIso3,
    sheetMusicDisplayType: SheetMusicDisplayType?,
    coroutineScope: CoroutineScope,
) {
    // These three flags are reset before any lookup, so none of them carries over from a previous
    // call while the new subitem is resolved.
    showMusicDownloadPromptFlow.value = false
    showMusicRestrictedAndUnavailableFlow.value = false
    showMusicUnavailableFlow.value = false

    val subitemIds = contentRepository.getAllSubitemIds(itemId)
    // Neighbours are found by position in the item's subitem list. For ids [a, b, c] and subitem b
    // at index 1, the previous is a and the next is c. At either end, getOrNull returns null, so
    // that neighbour, its title and its number are all null.
    val currentSubitemIndex = subitemIds.indexOf(subitemId)

    val previousSubitemId = subitemIds.getOrNull(currentSubitemIndex - 1)
    val previousSubitem = previousSubitemId?.let { contentRepository.getSubitemById(itemId, it) }
    val previousSubitemTitleAndNumber =
        previousSubitemId?.let { contentRepository.getTitleAndNumber(itemId, previousSubitemId) }
    val previousSubitemNumber = previousSubitemTitleAndNumber?.number
    // A neighbour with a non-blank number gets the formatted song_title_and_number string, for
    // example number 12 with its title. Otherwise it falls back to the subitem's own title. The
    // result is null when there is no neighbour.
    val previousSubitemTitle =
        if (previousSubitemTitleAndNumber != null && !previousSubitemNumber.isNullOrBlank()) {
            application.getString(
                R.string.song_title_and_number,
                previousSubitemNumber,
                previousSubitemTitleAndNumber.title
            )
        } else {
            previousSubitem?.title
        }
    // The page data is built even when the neighbour is missing, carrying a null subitem and a
    // null title.
    val previousSubitemPageData = SubItemPageData(previousSubitem, previousSubitemTitle)

    val nextSubitemId = subitemIds.getOrNull(currentSubitemIndex + 1)
    val nextSubitem = nextSubitemId?.let { contentRepository.getSubitemById(itemId, it) }
    val nextSubitemTitleAndNumber =
        nextSubitemId?.let { contentRepository.getTitleAndNumber(itemId, nextSubitemId) }
    val nextSubitemNumber = nextSubitemTitleAndNumber?.number
    val nextSubitemTitle =
        if (nextSubitemTitleAndNumber != null && !nextSubitemNumber.isNullOrBlank()) {
            application.getString(
                R.string.song_title_and_number,
                nextSubitemNumber,
                nextSubitemTitleAndNumber.title
            )
        } else {
            nextSubitem?.title
        }
    val nextSubitemPageData = SubItemPageData(nextSubitem, nextSubitemTitle)

    // The title comes from the content repository first, then the catalog for this locale, and
    // ends as an empty string if neither has one.
    val subitemTitle = contentRepository.getSubitemTitle(itemId, subitemId)
        ?: catalogRepository.getSubitemTitleBySubitemId(locale, subitemId)
        ?: ""

    // The catalog picks the display type from the item, locale and the optional requested sheet
    // music type. It also says whether sheet options should be shown.
    val displayContentTypeOptions = catalogRepository.getPreferredMusicDisplayMediaType(
        LocaleAndItemId(itemId, locale),
        sheetMusicDisplayType,
        ItemMediaType.PDF_ZIP
    )
    val preferredDisplayType = displayContentTypeOptions.type
    val showSheetOptions = displayContentTypeOptions.showSheetOptions

    // Each pairing of MUSICXML or PDF with showSheetOptions maps to its own mode. Any other
    // display type yields null, which later leads to the unavailable page.
    val mode = when {
        preferredDisplayType == DisplayContentAsType.MUSICXML && showSheetOptions -> DisplayOptionMode.MUSIC_XML
        preferredDisplayType == DisplayContentAsType.MUSICXML && !showSheetOptions -> DisplayOptionMode.MUSIC_XML_NO_OPTIONS
        preferredDisplayType == DisplayContentAsType.PDF && showSheetOptions -> DisplayOptionMode.PDF
        preferredDisplayType == DisplayContentAsType.PDF && !showSheetOptions -> DisplayOptionMode.PDF_NO_OPTIONS
        else -> null
    }

    // The loading runs in a new coroutine in the caller's scope, so this function returns before
    // any download or page update finishes. The same scope is passed on for the download work.
    coroutineScope.launch {
        loadMusicAccompanistUiStatePostMusicDisplayMediaTypeChange(
            mode,
            locale,
            itemId,
            subitemTitle,
            subitemId,
            previousSubitemPageData,
            nextSubitemPageData,
            coroutineScope
        )
    }
}

/**
 * Shows the subitem in the display mode chosen for it: the MusicXML or the PDF sheet music, each
 * downloaded first when it is not on the device, or the unavailable page for any other mode.
 */
internal fun GetMusicAccompanistUiStateUseCase.loadMusicAccompanistUiStatePostMusicDisplayMediaTypeChange(
    mode: DisplayOptionMode?,
    locale: LocaleIso3,
    itemId: ItemId,
    subitemTitle: String,
    subitemId: SubitemId,
    previousPageSubitem: SubItemPageData,
    nextPageSubitem: SubItemPageData,
    coroutineScope: CoroutineScope,
) {
    val musicXmlFileName = GLFileUtil.getContentMusicXmlInZipFilename(subitemId)
    // Both option and no-option variants share a branch. The mode itself is passed through, so the
    // download handler still knows whether to show sheet options.
    when {
        mode == DisplayOptionMode.MUSIC_XML || mode == DisplayOptionMode.MUSIC_XML_NO_OPTIONS ->
            onDownloadMusicXml(
                itemId = itemId,
                subitemId = subitemId,
                displayOptionMode = mode,
                previousPageSubitem = previousPageSubitem,
                nextPageSubitem = nextPageSubitem,
                scope = coroutineScope,
                localeIso3 = locale,
                fileName = musicXmlFileName,
            )
        mode == DisplayOptionMode.PDF || mode == DisplayOptionMode.PDF_NO_OPTIONS ->
            onDownloadPdf(
                itemId = itemId,
                subitemId = subitemId,
                displayOptionMode = mode,
                previousPageSubitem = previousPageSubitem,
                nextPageSubitem = nextPageSubitem,
                scope = coroutineScope,
                localeIso3 = locale,
                contentTitle = subitemTitle,
            )
        else ->
            displayUnavailableAccompanistPage(
                localeIso3 = locale,
                itemId = itemId,
                contentTitle = subitemTitle,
                subitemId = subitemId,
                displayOptionMode = mode,
                previousPageSubitem = previousPageSubitem,
                nextPageSubitem = nextPageSubitem,
            )
    }
}
