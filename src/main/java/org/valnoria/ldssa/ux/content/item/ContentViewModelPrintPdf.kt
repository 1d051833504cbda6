/*
 * Suspend helpers for content, directory, music, drawer and custom collection screens, most
 * written as extensions on their view models. The PDF helper first downloads the item's PDF zip.
 * It then checks the subitem file and falls back to a single PDF download. It ends by publishing
 * either page data or an unavailable flag. Several saveScreen variants store a title, an optional
 * subtitle and a route through screensRepository so the screen can be reopened later. The music
 * helpers pop back to the sacrament meeting music admin route with the chosen song's uri and
 * locale as keyed results.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.res.Configuration
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.db.types.ItemCategoryType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsRoute
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsViewModel
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryViewModel
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel
import org.valnoria.ldssa.ux.content.item.pdf.PdfPageData
import unnamed.ContentViewerUiState
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.ParagraphAidData
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.OnTopVisiblePositionAidChanged
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsRoute
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.navigation.PopResultKeyValue

// ContentItemPdfViewModel

/** Downloads the PDFs of the item and shows the subitem PDF, re-downloading it when missing. */
suspend fun ContentItemPdfViewModel.downloadPdf(pdfType: SubitemMediaType) {
    // The prompt is hidden before the downloading indicator is shown. The indicator covers only
    // the zip download; the single-PDF fallback below runs without it.
    _showMusicDownloadPromptFlow.value = false
    _showMusicDownloadingFlow.value = true
    catalogAssetsUtil.downloadPdfZip(LocaleAndItemId(itemId, locale))
    _showMusicDownloadingFlow.value = false

    // The zip may not hold a file for this subitem and type, so the file is checked only after the
    // zip step has run.
    val pdfFile = fileUtil.getSubitemPdfFile(itemId, subitemId, pdfType)
    if (!fileSystem.exists(pdfFile)) {
        var downloaded = false
        // A single-PDF download is tried only when the repository reports one; otherwise
        // downloaded stays false and the unavailable path is taken.
        if (contentRepository.isPdfAvailableForDownload(itemId, subitemId)) {
            Logger.e {
                "Re-downloading PDF file (Due to pdfFile does not exist or broken) (itemId: ${itemId.value} subitemId: ${subitemId.value}  type: $pdfType"
            }
            downloaded = catalogAssetsUtil.downloadPdf(LocaleAndItemId(itemId, locale), subitemId, pdfType)
        }
        if (!downloaded) {
            _showMusicUnavailableFlow.value = true
            // Returning here leaves _pdfPageDataFlow untouched, so no page data is published for a
            // missing file.
            return
        }
    }

    // The path is built again with the same arguments as pdfFile, so it points at the file that
    // was just checked or downloaded.
    _pdfPageDataFlow.value = PdfPageData(fileUtil.getSubitemPdfFile(itemId, subitemId, pdfType))
}

// ContentUiState

/** Forwards every selected subitem to the viewer state; never returns. */
suspend fun collectSelectedSubitem(
    uiState: ContentUiState,
    viewerUiState: ContentViewerUiState,
): Nothing {
    // The return type Nothing means this collect never completes normally. The caller has to run
    // it in a coroutine that is cancelled when forwarding should stop.
    uiState.selectedSubitemIdFlow.collect { subitemId ->
        viewerUiState.setSelectedSubitemId(subitemId)
    }
}

// Study plans and topics

suspend fun getStudyPlanIds(
    studyPlanRepository: StudyPlanRepository,
    itemId: ItemId,
) = studyPlanRepository.getStudyPlanIdsByItemId(itemId)

suspend fun isTopicsAndQuestionsItem(
    contentRepository: ContentRepository,
    itemId: ItemId,
) = contentRepository.isTopicsAndQuestionsUri(itemId)

// ComeFollowMeItemsViewModel

suspend fun ComeFollowMeItemsViewModel.saveScreen(screenId: ScreenId) {
    // When appBarTitle is null the title is stored as an empty string, and no subtitle is saved.
    screensRepository.updateScreen(
        screenId,
        uiState.appBarTitle ?: "",
        null,
        ComeFollowMeItemsRoute.createRoute(cfmItemId, locale),
    )
}

// ContentDirectoryViewModel

/** Shares the current directory, or the whole item when at the root directory. */
suspend fun ContentDirectoryViewModel.shareDirectory() {
    val title: String?
    val uri: String
    // The root case is found by comparing the uri string with the root id's string form. At the
    // root, the title comes from the catalog item instead of the nav collection.
    if (navCollectionUri != NavCollectionDao.ROOT_NAV_COLLECTION_ID.toString()) {
        title = contentRepository.getTitle(itemId, navCollectionId, false)
        uri = contentRepository.getNavCollectionUri(itemId, navCollectionId)
    } else {
        title = catalogRepository.itemDao(locale)?.findTitleById(itemId)
        // If the item has no uri, the function returns without sharing and without logging
        // analytics.
        uri = contentRepository.getItemUri(itemId) ?: return
    }

    // The shareable URL is built from the locale and the repository uri, not from the screen's
    // route.
    val shareableUrl = uriUtil.createShareableUrl(locale, uri)
    navigate(
        shareUtil.createShareDialogForContentSnippetIntent(application, shareableUrl, title, null, "Document"),
        null,
        false,
    )
    // Logging comes after navigate, so any early return above skips the analytics event.
    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SHARE)
}

suspend fun ContentDirectoryViewModel.saveScreen(screenId: ScreenId) {
    screensRepository.updateScreen(
        screenId,
        navBarInfoFlow.value?.title ?: "",
        navBarInfoFlow.value?.subtitle,
        ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId),
    )
}

/**
 * The stored preference is read once from its flow, and the view model flag must also be true.
 * Because of &&, the preference read always happens first.
 */
suspend fun SettingsRepository.shouldShowSearchAssistantHelpTip(viewModel: ContentDirectoryViewModel): Boolean =
    userPreferenceDataSource.showSearchAssistantHelpTipPref.flow.first() && viewModel.shouldShowSearchAssistant

// Music directories

/** Returns the selected song to the sacrament meeting music admin screen. */
suspend fun ContentDirectoryMusic123ViewModel.selectMusicItem(item: ContentDirectoryItem) {
    // Without a locale for the item the screen stays open and no result is returned.
    val itemLocale = contentRepository.getLocale(itemId) ?: return
    // The uri is sent under "selectedSubitemUri" and the locale's raw value under
    // "selectedSubitemLocale"; the receiving screen has to read these exact keys.
    val results =
        listOf(
            PopResultKeyValue(item.uri, "selectedSubitemUri"),
            PopResultKeyValue(itemLocale.value, "selectedSubitemLocale"),
        )
    popBackStackWithResult(SacramentMeetingMusicAdminRoute.routeDefinition, results)
}

/** Returns the selected song to the sacrament meeting music admin screen. */
suspend fun ContentDirectoryMusicAbcViewModel.selectMusicItem(item: ContentDirectoryItem) {
    // Same logic as the numeric music directory; both copies must be kept in step so the admin
    // screen gets identical results.
    val itemLocale = contentRepository.getLocale(itemId) ?: return
    val results =
        listOf(
            PopResultKeyValue(item.uri, "selectedSubitemUri"),
            PopResultKeyValue(itemLocale.value, "selectedSubitemLocale"),
        )
    popBackStackWithResult(SacramentMeetingMusicAdminRoute.routeDefinition, results)
}

// ContentTopicSubdirectoryViewModel

suspend fun ContentTopicSubdirectoryViewModel.saveScreen(screenId: ScreenId) {
    // A null navCollectionId is saved as the root id, so a restored screen opens the item's root
    // directory.
    screensRepository.updateScreen(
        screenId,
        navBarInfoFlow.value?.title ?: "",
        navBarInfoFlow.value?.subtitle,
        ContentDirectoryRoute.createRoute(
            locale,
            itemId,
            navCollectionId ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID,
        ),
    )
}

// Navigation drawer

/** Opens or closes the drawer to match [drawerOpenState]. */
suspend fun syncDrawerState(
    drawerState: DrawerState,
    drawerOpenState: MutableState<Boolean>,
) {
    // Open is checked with currentValue == Closed and close with isOpen, so no call is made when
    // the drawer already matches the flag. Both calls suspend while the drawer animates.
    if (drawerOpenState.value && drawerState.currentValue == DrawerValue.Closed) {
        drawerState.open()
    } else if (!drawerOpenState.value && drawerState.isOpen) {
        drawerState.close()
    }
}

// CustomCollectionsViewModel

suspend fun CustomCollectionsViewModel.createCustomCollection(name: String) {
    // The name is passed through unchanged; any checks on it are left to the repository.
    customCollectionRepository.createNewCustomCollection(name)
}

suspend fun CustomCollectionsViewModel.deleteCustomCollection(customCollectionId: CustomCollectionId) {
    // This deletes only in the repository; this screen stays where it is, unlike the directory
    // variant below.
    customCollectionRepository.deleteCustomCollection(customCollectionId)
}

suspend fun CustomCollectionsViewModel.saveScreen(screenId: ScreenId) {
    // The title comes from a string resource, so the saved title follows the app language at save
    // time.
    val title = application.getString(R.string.custom_collections)
    screensRepository.updateScreen(screenId, title, null, CustomCollectionsRoute.createRoute())
}

// CustomCollectionDirectoryViewModel

suspend fun CustomCollectionDirectoryViewModel.deleteCustomCollection(customCollectionId: CustomCollectionId) {
    // The collection is deleted before the back stack is popped, so the user leaves a directory
    // whose collection no longer exists.
    customCollectionRepository.deleteCustomCollection(customCollectionId)
    popBackStack(null, false)
}

suspend fun CustomCollectionDirectoryViewModel.onRemoveAllClick() {
    // Every item id in the collection is fetched and sent through removeSelectedContent, the same
    // path used for a manual selection.
    val itemIds = customCollectionRepository.getAllItemIdsInCustomCollection(customCollectionId)
    removeSelectedContent(itemIds)
}

suspend fun CustomCollectionDirectoryViewModel.removeItem(customCollectionItemId: CustomCollectionItemId) {
    // Removes a single entry, identified by its collection item id, from the current collection.
    customCollectionRepository.removeItemFromCollection(customCollectionId, customCollectionItemId)
}
