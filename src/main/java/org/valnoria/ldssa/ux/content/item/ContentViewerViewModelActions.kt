/*
 * Adds actions to ContentViewerViewModel for scrolling, tracking the top visible paragraph,
 * deleting downloaded videos, opening a topic's directory and completing study plan items. Scroll
 * changes update currentScrollPositionFlow, hide the highlight popup while a selection is active,
 * and restart a single tracked isScrollingJob. A return to the top clears the top visible
 * paragraph through updateTopVisibleParagraphAid. That function keeps
 * topVisibleParagraphAidDataStateFlow and the web view event channel in step. Navigation goes
 * through the view model's navigate and popBackStack.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.db.types.ItemCategoryType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelOnScrollChanged
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.ParagraphAidData
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.OnTopVisiblePositionAidChanged
import org.valnoria.mobile.navigation.asNavRoute

// ContentViewerViewModel

fun ContentViewerViewModel.onScrollChanged(
    scope: CoroutineScope,
    scrollPosition: Int,
) {
    // Both -1 and 0 count as the top. This is read before the flow is overwritten. For example,
    // moving from 350 to 0 clears the aid, while 0 followed by 0 does not.
    val wasAtTop = currentScrollPositionFlow.value == -1 || currentScrollPositionFlow.value == 0
    currentScrollPositionFlow.value = scrollPosition

    // Hides the popup only when an annotation is selected and selection mode data exists. copy
    // keeps the popup's other fields.
    if (selectedAnnotationDataFlow.value != null && highlightPopupVisibleFlow.value.selectionModeData != null) {
        setHighlightPopupVisible(highlightPopupVisibleFlow.value.copy(visible = false))
    }

    // Cancels the previous job, so only the latest scroll change's job keeps running, and each
    // scroll event restarts it.
    isScrollingJob?.cancel()
    isScrollingJob = scope.launch { onScrollingActive() }

    // scrolled back to the top: the top visible paragraph is cleared
    if (scrollPosition == 0 && !wasAtTop) {
        // Launched in viewModelScope, not in the scope the caller passed in.
        viewModelScope.launch { updateTopVisibleParagraphAid(null) }
    }
}

/**
 * Runs while the page scrolls; once scrolling pauses, the highlight popup hidden for the scroll
 * comes back.
 */
suspend fun ContentViewerViewModel.onScrollingActive() {
    ContentViewerViewModelOnScrollChanged(this).showHighlightPopup()
}

suspend fun ContentViewerViewModel.updateTopVisibleParagraphAid(aid: ParagraphAid?) {
    // Read once into locals, so the state and the event below carry the same ids.
    val itemId = itemId
    val subitemId = subitemId

    // Clearing sends no event to the web view. Only the state flow becomes null.
    if (aid == null) {
        topVisibleParagraphAidDataStateFlow.value = null
        return
    }

    val metadata = contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(itemId, subitemId, aid)
    // A paragraph without metadata gets start index 0.
    val startIndex = metadata?.startIndex ?: 0

    // The state is set before the event is sent, and both carry equal ParagraphAidData values.
    topVisibleParagraphAidDataStateFlow.value = ParagraphAidData(itemId, subitemId, aid, startIndex)
    webViewEventChannel.sendAsync(OnTopVisiblePositionAidChanged(ParagraphAidData(itemId, subitemId, aid, startIndex)))
}

suspend fun ContentViewerViewModel.deleteDownloadedVideo(videoAssetId: VideoAssetId) {
    // With no downloaded record for the asset, nothing is deleted and the install progress is left
    // as it is.
    val video = downloadRepository.glDatabase.downloadedVideoDao().findByAssetId(videoAssetId) ?: return
    downloadRepository.deleteDownloadedVideo(video)
    // After deletion the asset's progress is set to DOWNLOAD_DOES_NOT_EXIST with the values 0 and
    // -1.
    setInstallProgress(videoAssetId, InstallProgress(InstallStatus.DOWNLOAD_DOES_NOT_EXIST, 0, -1))
}

suspend fun ContentViewerViewModel.showTopicsDirectory(topic: Topic) {
    // Logged before any lookup, so the tap is recorded even when no navigation follows.
    analytics.logAnalytic(
        AnalyticEvent(
            "Topic Chip Tapped",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Origin Content URI" to subitemUri,
                "Topic Name" to topic.name,
            ),
        ),
    )

    val collectionId: CollectionId
    val itemCategoryType: ItemCategoryType
    // A null itemUri becomes empty and takes the other branch. Only URIs starting with
    // "/general-conference" count as conference items.
    if (itemUri.orEmpty().startsWith("/general-conference")) {
        // fall back to the item's own collection when the conference library collection is missing
        collectionId = catalogRepository.getLibraryCollectionIdByUri(locale, "/general-conference")
            ?: catalogRepository.getDefaultCollectionIdByItemId(locale, itemId)
            ?: return
        itemCategoryType = ItemCategoryType.GENERAL_CONFERENCE
    } else {
        collectionId = catalogRepository.getDefaultCollectionIdByItemId(locale, itemId) ?: return
        // Every item that is not a conference item is handled as MUSIC. A missing default
        // collection ends the action.
        itemCategoryType = ItemCategoryType.MUSIC
    }

    when (itemCategoryType) {
        ItemCategoryType.MUSIC -> {
            // A topic without a name id does not navigate in the MUSIC branch.
            val topicNameId = topic.topicNameId ?: return
            navigate(
                ContentTopicSubdirectoryRoute.createRoute(
                    locale,
                    itemId,
                    topicNameId,
                    topic.name,
                    null,
                    BrowserModeType.DEFAULT,
                    null,
                    null,
                ).asNavRoute(),
                false,
            )
        }
        ItemCategoryType.GENERAL_CONFERENCE -> {
            // The conference route is given topicNameId even when it is null, together with the
            // resolved collection.
            navigate(
                ConferenceSubdirectoryRoute.createRoute(
                    locale,
                    ConferenceSubdirectoryType.TOPIC,
                    topic.name,
                    topic.topicNameId,
                    null,
                    collectionId,
                ).asNavRoute(),
                false,
            )
        }
        else -> Logger.i { "Invalid itemCategoryType: [$itemCategoryType]" }
    }
}

suspend fun ContentViewerViewModel.toggleStudyPlanItemCompleted(studyPlanItem: StudyPlanItem) {
    // The toggle finishes before the back stack is popped, so the screen below sees the new
    // completion state.
    studyPlanRepository.toggleStudyPlanItemCompleted(studyPlanItem.id)
    popBackStack(null, false)
}
