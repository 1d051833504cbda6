/*
 * Adds suspend actions to ContentViewModel for printing, display-option analytics, related and
 * associated content, sharing and saving the screen. Most of them read selectedSubitemIdFlow.value
 * when called, so they act on whichever subitem is selected at that moment. Results leave through
 * the view model's own channels: printPdfFileFlow for the print file, navigate for routes and
 * intents, and the repositories for screens and history. Callers need a coroutine, because every
 * action suspends.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.res.Configuration
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

/*
 * The actions of ContentViewModel, kept apart from the other view models' actions in
 * ContentViewModelPrintPdf.kt so that this screen builds without them.
 */

// ContentViewModel

/** Resolves the PDF of the selected subitem for [pdfType] and hands it to the printer. */
suspend fun ContentViewModel.printPdfFile(pdfType: SubitemMediaType) {
    // getPdfFile is given the locale, the item, the subitem selected at call time and the
    // requested type.
    val printPdfFile =
        pdfUtil.getPdfFile(
            locale,
            itemId,
            selectedSubitemIdFlow.value,
            pdfType,
        )
    // When no file is found for that subitem and type, nothing is sent and nothing is printed.
    printPdfFile?.also { file ->
        printPdfFileFlow.send(file)
    }
}

/** Logs the display options change once the display options are closed. */
suspend fun ContentViewModel.onDisplayOptionsClosed(mode: DisplayOptionMode) {
    // Takes the current options once. A null value returns before oldDisplayOptions is cleared.
    val data = contentDisplayOptionsFlow.first() ?: return
    val newDisplayOptions =
        ContentDisplayOptionsSettings(
            data.textSizeType,
            data.backgroundType,
            data.backgroundUseSystem,
            data.fontType,
        )
    // Without options saved when the sheet opened there is nothing to compare, so nothing is
    // logged and nothing is cleared.
    val previousDisplayOptions = oldDisplayOptions ?: return

    try {
        // uiMode masked with UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES only in night mode.
        // NIGHT_NO, UNDEFINED and a missing configuration all count as light.
        val configuration = application.resources?.configuration
        val isDarkMode =
            configuration != null &&
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        analyticsUtil.logContentDisplayOptionsClosed(isDarkMode, mode, previousDisplayOptions, newDisplayOptions)
    } catch (e: Exception) {
        Logger.e(e) { "Failed to Log Analytic logDisplayOptionsClosed" }
    }
    // Cleared so that a later close without freshly saved options logs nothing.
    oldDisplayOptions = null
}

suspend fun ContentViewModel.openRelatedContentItem(item: RelatedContentItem) {
    openSidebarRelatedContentItem(item)
}

/** Logs the associated text as viewed and opens it. */
suspend fun ContentViewModel.openAssociatedText(text: RelatedContent.AssociatedText) {
    // A null origin URI is logged as an empty string.
    val originUri = contentRepository.getSubitemUri(itemId, selectedSubitemIdFlow.value)

    val event =
        AnalyticEvent(
            "Associated Content Viewed",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Associated Content Type" to "Text",
                "Media Id" to text.uri,
                "Origin Content URI" to (originUri ?: ""),
            ),
        )
    analytics.logAnalytic(event)

    // Opens the associated text's own item and subitem, which may belong to a different item than
    // the current one.
    navigate(ContentRoute.createRoute(locale, text.itemId, text.subitemId), false)
}

/** Opens the related content item of the selected subitem that matches [refId], if any. */
suspend fun ContentViewModel.openRelatedContentByRefId(refId: String) {
    // A missing content database, a missing DAO or no matching row all return without opening
    // anything.
    val item =
        contentRepository
            .contentDatabase(itemId)
            ?.relatedContentItemDao()
            ?.findBySubitemIdAndRefId(selectedSubitemIdFlow.value, refId)
            ?: return
    openSidebarRelatedContentItem(item)
}

suspend fun ContentViewModel.shareContent() {
    val intent =
        shareUtil.getShareDialogForContentIntent(
            application,
            locale,
            itemId,
            selectedSubitemIdFlow.value,
            "Document",
        )
    navigate(intent, null, false)
}

/** Stores the current screen and, when requested, adds the content to the history. */
suspend fun ContentViewModel.saveScreen(screenId: ScreenId) {
    // If either the title or the subtitle is blank, both are reloaded for the selected subitem
    // before they are saved.
    if (currentTitleHtml.isBlank() || currentSubtitleHtml.isBlank()) {
        loadCurrentTitleAndSubtitle(selectedSubitemIdFlow.value)
    }

    // The screen route carries the live scroll position from currentScrollPositionFlow and the
    // study plan item.
    screensRepository.updateScreen(
        screenId,
        currentTitleHtml,
        currentSubtitleHtml,
        ContentRoute.createRoute(
            locale,
            itemId,
            selectedSubitemId,
            currentScrollPositionFlow.value,
            studyPlanItemId = studyPlanItemId,
        ).value,
    )

    if (addToHistory) {
        // The history route uses the scrollPosition property, not the live scroll flow.
        val route = ContentRoute.createRoute(locale, itemId, selectedSubitemId, scrollPosition).value
        // substringBefore keeps what comes before the first '?', or the whole route when it has
        // none.
        val baseRoute = ContentRoute.createRoute(locale, itemId, selectedSubitemId).value
        historyRepository.add(
            locale,
            currentTitleHtml,
            currentSubtitleHtml,
            route,
            baseRoute.substringBefore("?"),
        )
    }
}

