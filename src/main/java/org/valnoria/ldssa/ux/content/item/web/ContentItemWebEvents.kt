/*
 * Routes each event the content view model sends over a channel to the reader screen, where it
 * becomes a script call in the content web view, a native find action, a dialog, a navigation, a
 * sidebar state change or a child view placed inside the web view. handleViewModelEvents suspends
 * and takes events one at a time until the channel is closed, so each branch finishes before the
 * next event starts. Branches read and write state on the fragment, on its content, sidebar and
 * main view models, and on its view binding. Any branch that uses _binding!! needs the binding to
 * exist when its event arrives. Video control overlays and study plan overlays are kept as child
 * views of the web view, and each video overlay's tag holds the jobs that collect its download
 * state so a later event can cancel them.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.DialogInterface
import org.valnoria.ldssa.intent.InternalIntents
import android.content.Intent
import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.AbsoluteLayout
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.touchlab.kermit.Logger
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.IOException
import kotlin.uuid.executeJavascript
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.db.types.ItemCategoryType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.webview.content.dto.WebTouchSource
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.web.StudyPlanOverlay
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.folders.selection.FolderSelectionDialog
import org.valnoria.ldssa.ux.annotations.note.NoteDialog
import org.valnoria.ldssa.ux.annotations.tags.selection.TagSelectionDialog
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.search.SearchRoute

/**
 * Runs until eventsChannel is closed or the calling coroutine is cancelled. Nearly every branch
 * touches views, dialogs or the navigation controller, so the caller must collect on a dispatcher
 * that may touch the UI.
 */
internal suspend fun handleViewModelEvents(
    fragment: ContentItemWebFragment,
    eventsChannel: ReceiveChannel<ContentItemWebViewModel.Event>
) {
    // Iterating a ReceiveChannel suspends while it is empty and ends when it is closed. Each event
    // is received by this consumer only, so an event that is not handled here is lost.
    for (event in eventsChannel) {
        when (event) {
            is ContentItemWebViewModel.Event.WebviewRendered -> {
                // Annotation observers are set up when this event arrives, after the page reports
                // it has rendered, and not when the fragment is created.
                fragment.setupViewModelAnnotationObservers()
            }
            is ContentItemWebViewModel.Event.SetSelectedAnnotationIdOnHighlights -> {
                // Selection lives in the page script, which gets the id and styles the matching
                // highlight elements. Nothing is stored on the Kotlin side in this branch.
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.annotation.setSelectedAnnotationIdOnHighlights(\"${event.annotationId}\")",
                    null,
                )
            }
            is ContentItemWebViewModel.Event.RemoveAnnotationDivs -> {
                // Only the page elements drawn for this annotation id are removed. The annotation
                // record itself is not changed by this branch.
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.annotation.removeDivsForAnnotationId(\"${event.annotationId}\")",
                    null,
                )
            }
            // The remove-all case calls the same removeDivsForAnnotationId function with an empty
            // id argument. No separate script function is used for it.
            ContentItemWebViewModel.Event.RemoveAllAnnotationDivs -> {
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.annotation.removeDivsForAnnotationId(\"\")",
                    null,
                )
            }
            ContentItemWebViewModel.Event.ClearFindOnPageMatches -> {
                // Clears the native find-on-page highlights made by findAllAsync. Those are
                // separate from the page's own mark elements, which the LDS.main remove calls
                // clear.
                fragment.contentWebView.clearMatches()
            }
            is ContentItemWebViewModel.Event.ScrollToParagraphByAid -> {
                // With aids to mark, a single script call both scrolls and marks, and the aids are
                // joined with commas, so [12, 15] is sent as '12,15'. With null or empty aids,
                // contentJsInvoker only scrolls.
                val markParagraphAids = event.markParagraphAids
                if (!markParagraphAids.isNullOrEmpty()) {
                    fragment.contentWebView.executeJavascript(
                        "javascript:LDS.main.scrollAndMarkParagraphsByAid('${event.scrollToParagraphAid}', '" +
                            markParagraphAids.joinToString(",") { it.toString() } + "')",
                        null,
                    )
                } else {
                    fragment.contentJsInvoker.scrollToParagraphByAid(
                        fragment.contentWebView,
                        event.scrollToParagraphAid,
                    )
                }
            }
            is ContentItemWebViewModel.Event.ScrollToParagraph -> {
                // An empty paragraph id skips the script call entirely, so no scroll happens.
                if (event.paragraphId.isNotEmpty()) {
                    fragment.contentWebView.executeJavascript(
                        "javascript:LDS.main.scrollToParagraph('${event.paragraphId}')",
                        null,
                    )
                }
            }
            is ContentItemWebViewModel.Event.MarkParagraphByAids -> {
                // False is passed as the third argument here. MarkStudyParagraphs below leaves
                // that argument out.
                fragment.contentJsInvoker.markParagraphByAids(
                    fragment.contentWebView,
                    event.aids,
                    false,
                )
            }
            is ContentItemWebViewModel.Event.ShowAnnotationInWebview -> {
                // Bookmarks and highlights are shown in different ways. A bookmark gets an
                // indicator placed by annotation id and paragraph aid, and any other annotation is
                // drawn as a highlight with both flags true.
                val annotation = event.annotation
                if (annotation.bookmark != null) {
                    // A null paragraphAid is written as the text null inside the quotes, so the
                    // script receives the string 'null' and not a JavaScript null.
                    annotation.bookmark?.let { bookmark ->
                        val paragraphAid = bookmark.paragraphAid
                        fragment.contentWebView.executeJavascript(
                            "javascript:LDS.annotation.showBookmarkIndicator('${annotation.id}', '" +
                                (paragraphAid?.toString() ?: "null") + "')",
                            null,
                        )
                    }
                } else {
                    fragment.contentJsInvoker.showHighlight(fragment.contentWebView, annotation, true, true)
                }
            }
            is ContentItemWebViewModel.Event.ScrollToPosition -> {
                // Scrolls the native web view to an absolute vertical offset in pixels, with x
                // held at 0. The page script is not involved.
                fragment.contentWebView.scrollTo(0, event.position)
            }
            is ContentItemWebViewModel.Event.ScrollToSearchMatch -> {
                // The position is inserted without quotes, so it reaches the script as a number
                // that selects the search mark to scroll to.
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.main.scrollToMark(${event.position})",
                    null,
                )
            }
            ContentItemWebViewModel.Event.ClearMarkedParagraphs -> {
                // Removes paragraph marks only. ClearAllMarks calls removeAllMarks instead.
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.main.removeAllParagraphMarks()",
                    null,
                )
            }
            is ContentItemWebViewModel.Event.FindTextInWebView -> {
                // findAllAsync searches and highlights matches asynchronously. FindNextInWebView
                // and FindPreviousInWebView step through these matches, and ClearFindOnPageMatches
                // removes them.
                fragment.contentWebView.findAllAsync(event.findOnPageText)
            }
            ContentItemWebViewModel.Event.ClearAllMarks -> {
                fragment.contentWebView.executeJavascript(
                    "javascript:LDS.main.removeAllMarks()",
                    null,
                )
            }
            is ContentItemWebViewModel.Event.ShowLinks -> {
                // The dialog is shown with the child fragment manager, so it belongs to this
                // fragment and not to the activity.
                AnnotationDialogs.showLinksDialog(
                    fragmentManager = fragment.childFragmentManager,
                    annotationId = event.annotationId,
                    locale = event.locale,
                )
            }
            is ContentItemWebViewModel.Event.ShowNote -> {
                // The note, tag and folder dialogs follow one pattern. Each is not cancelable, so
                // only its own controls close it. Each gets the annotation id under the key
                // annotationId in its arguments and is shown under a fragment tag named after its
                // class.
                val fragmentManager: FragmentManager? = fragment.childFragmentManager
                checkNotNull(fragmentManager) { "Could not show Note Dialog because fragmentManager was null" }
                NoteDialog().apply {
                    isCancelable = false
                    arguments = bundleOf("annotationId" to event.annotationId)
                }.show(fragmentManager, "NoteDialog")
            }
            is ContentItemWebViewModel.Event.ShowTagSelection -> {
                val fragmentManager: FragmentManager? = fragment.childFragmentManager
                checkNotNull(fragmentManager) { "Could not show Tag Selection Dialog because fragmentManager was null" }
                TagSelectionDialog().apply {
                    isCancelable = false
                    arguments = bundleOf("annotationId" to event.annotationId)
                }.show(fragmentManager, "TagSelectionDialog")
            }
            is ContentItemWebViewModel.Event.ShowFolderSelection -> {
                val fragmentManager: FragmentManager? = fragment.childFragmentManager
                checkNotNull(fragmentManager) { "Could not show Folder Selection Dialog because fragmentManager was null" }
                FolderSelectionDialog().apply {
                    isCancelable = false
                    arguments = bundleOf("annotationId" to event.annotationId)
                }.show(fragmentManager, "FolderSelectionDialog")
            }
            is ContentItemWebViewModel.Event.ShowHighlight -> {
                fragment.contentJsInvoker.showHighlight(
                    fragment.contentWebView,
                    event.annotation,
                    true,
                    true,
                )
            }
            ContentItemWebViewModel.Event.PromptDeleteAnnotation -> {
                // Deletion runs only from the positive button. The event carries no id, so the
                // view model deletes its own selected annotation.
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(R.string.delete_annotation_title)
                    .setMessage(R.string.delete_annotation_message)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        fragment.viewModel.deleteSelectedAnnotation()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is ContentItemWebViewModel.Event.PromptLongPressMenu -> {
                // which is the index of the tapped item in the array below. 0 opens the touch
                // target in place, 1 opens it in a new screen, and any other value does nothing.
                val onClickListener = DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        0 -> fragment.viewModel.onClickWebTouch(event.webTouchDto)
                        1 -> fragment.viewModel.onClickWebTouchForNewScreen(event.webTouchDto)
                    }
                }
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(event.webTouchDto.text)
                    .setItems(
                        arrayOf(
                            fragment.resources.getString(R.string.open),
                            fragment.getString(R.string.open_in_new_screen),
                        ),
                        onClickListener,
                    )
                    .show()
            }
            is ContentItemWebViewModel.Event.ShowImage -> {
                // In simple reader mode an image tap does nothing. Otherwise the script is asked
                // for the image's info, and the reply is passed to fragment.showImage.
                if (!GLConfig.simpleReaderMode) {
                    fragment.contentJsInvoker.getImageInfoById(
                        fragment.contentWebView,
                        event.imageId,
                        fragment::showImage,
                    )
                }
            }
            is ContentItemWebViewModel.Event.ShowUri -> {
                // requireContext throws if the fragment is not attached, so this event must arrive
                // while the fragment is attached.
                fragment.externalIntents.showUri(fragment.requireContext(), event.uri)
            }
            is ContentItemWebViewModel.Event.OnLinkClicked -> {
                // A link tap updates two view models in order. The sidebar first records the title
                // and both uris, then the content view model gets the locale and the reference
                // uri.
                fragment.sidebarViewModel.onLinkTapped(
                    event.title,
                    event.originUri,
                    event.referenceUri,
                )
                fragment.contentViewModel.onLinkClick(
                    event.locale,
                    event.referenceUri,
                )
            }
            is ContentItemWebViewModel.Event.ShowLinkInNewScreen -> {
                // The link opens as a new screen by starting the initial activity with the uri,
                // rather than by navigating inside this fragment.
                fragment.internalIntents.startInitialActivity(
                    fragment.requireActivity(),
                    event.uri,
                )
            }
            is ContentItemWebViewModel.Event.ShowVideoControls -> {
                // Density is read once per event and given to every overlay created below.
                val density = fragment.uiUtil.getDeviceDisplayDensity(fragment.requireActivity())

                // Before new overlays are added, every old overlay is removed from the web view
                // and the jobs stored in its tag are cancelled. Without this, flows from earlier
                // events would keep collecting and repeated events would stack overlays.
                fragment.videoControlsOverlayList.forEach {
                    fragment.contentWebView.removeView(it)
                    (it.tag as? List<*>)?.forEach { job -> (job as? Job)?.cancel() }
                }
                fragment.videoControlsOverlayList.clear()
                // One overlay is made for each video element that has a videoId. Elements with a
                // null videoId get no overlay and no jobs.
                event.inlineVideoDto.forEach { videoElement ->
                    videoElement.videoId?.let { videoId ->
                        val videoControlsOverlay = VideoControlsOverlay(fragment.requireActivity()).also { videoControlsOverlay ->
                            val downloadQueuedFlow = fragment.viewModel.downloadRepository.downloadQueueItemDao()
                                .findAndroidDownloadIdByVideoIdFlow(videoId)
                                .map { androidDownloadId -> androidDownloadId != null }
                            // A download counts as queued when the dao gives a non-null Android
                            // download id, so null maps to false. repeatOnLifecycle collects only
                            // while the fragment is at least STARTED and starts again when it
                            // returns. The job lasts until it is cancelled above or lifecycleScope
                            // ends with the fragment.
                            val downloadQueuedJob = fragment.lifecycleScope.launch {
                                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    downloadQueuedFlow.collect { downloadQueued ->
                                        fragment.onVideoDownloadQueuedChanged(videoControlsOverlay, downloadQueued)
                                    }
                                }
                            }
                            // Any count above zero marks the video as downloaded, so a count of 0
                            // gives false and 1 or more gives true.
                            val downloadedCountFlow = fragment.viewModel.downloadRepository.downloadedVideoDao()
                                .countByVideoIdFlow(videoId)
                            val downloadedCountJob = fragment.lifecycleScope.launch {
                                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    downloadedCountFlow.collect { downloadedCount ->
                                        videoControlsOverlay.setDownloaded(downloadedCount > 0)
                                    }
                                }
                            }

                            // Both jobs are kept in the view tag. The cleanup loop above reads
                            // them back from there and cancels them, so the tag must stay a list
                            // of these jobs.
                            videoControlsOverlay.tag = listOf(downloadQueuedJob, downloadedCountJob)
                            // The overlay is added to the web view first. setLayoutParams is
                            // called only after videoElement and density are assigned, so keep
                            // that order when changing this block.
                            fragment._binding!!.contentLayout.contentWebView.addView(videoControlsOverlay)

                            videoControlsOverlay.videoElement = videoElement
                            videoControlsOverlay.density = density

                            videoControlsOverlay.setLayoutParams()
                            videoControlsOverlay.setupListeners(videoId)

                            // Tracking the overlay in videoControlsOverlayList lets the next
                            // ShowVideoControls event find it and remove it.
                            fragment.videoControlsOverlayList.add(videoControlsOverlay)
                        }

                        // The listeners are set on the same overlay after the also block. Each one
                        // forwards to the view model: play passes the whole video element, and the
                        // others pass the id the overlay reports.
                        videoControlsOverlay.setOnDownloadVideoListener { videoId ->
                            fragment.viewModel.promptDownloadVideo(videoId)
                        }
                        videoControlsOverlay.setOnPlayVideoListener {
                            fragment.viewModel.playVideo(videoElement)
                        }
                        videoControlsOverlay.setOnRemoveVideoListener { videoId ->
                            fragment.viewModel.promptRemoveVideo(videoId)
                        }
                        videoControlsOverlay.setOnDownloadProgressListener { videoId ->
                            fragment.viewModel.getContentVideoDownload(videoId)
                        }
                    }
                }
            }
            is ContentItemWebViewModel.Event.DetermineTopicChipGroupPosition -> {
                // The chip layout's pixel height divided by density gives the margin, so 120 px at
                // density 2.0 sets a bottom margin of 60. toInt drops any fraction.
                val density = fragment.uiUtil.getDeviceDisplayDensity(fragment.requireActivity())

                // Set the margin at the bottom of the webview in order to accurately calculate positions
                fragment.contentJsInvoker.updateBottomMargin(
                    fragment.contentWebView,
                    (fragment._binding!!.contentLayout.virtualChipLayout.height / density).toInt(),
                )

                // The position is requested after updateBottomMargin, so the script measures the
                // page with the margin applied. The callback passes the event and the same density
                // to positionTopicChipGroup.
                fragment.contentJsInvoker.getTopicChipGroupPosition(
                    fragment.contentWebView,
                ) { chipGroupPosition ->
                    fragment.positionTopicChipGroup(event, chipGroupPosition, density)
                }
            }
            is ContentItemWebViewModel.Event.PromptDownloadVideo -> {
                // Inside with(event), locale, itemId, subitemId, url, videoId, title and
                // promptContent all refer to the event's fields.
                with(event) {
                    val context = fragment.requireActivity()
                    // mutate gives this drawable its own state, so the tint does not change other
                    // places that use the same video icon.
                    val icon = AppCompatDrawableManager.get()
                        .getDrawable(context, ItemMediaType.VIDEO.drawableResId)
                        .mutate()
                        .apply { setTint(context.getColor(R.color.secondary_text_default_material_light)) }

                    // The download is queued only from the positive button, and cancel just closes
                    // the dialog.
                    MaterialAlertDialogBuilder(fragment.requireActivity())
                        .setTitle(R.string.download_video)
                        .setIcon(icon)
                        .setMessage(promptContent)
                        .setPositiveButton(R.string.download) { _, _ ->
                            fragment.viewModel.queueDownloadVideo(
                                locale = locale,
                                itemId = itemId,
                                subitemId = subitemId,
                                url = url,
                                videoId = videoId,
                                title = title,
                            )
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
            ContentItemWebViewModel.Event.ShowVideoUnavailable -> {
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(R.string.video_unavailable)
                    .setMessage(R.string.selected_media_unavailable)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            is ContentItemWebViewModel.Event.PlayVideo -> {
                val internalIntents = fragment.internalIntents
                val context = fragment.activity
                // A downloaded video opens the player at once if an activity exists. A streamed
                // video opens only if isNetworkUsable(true) passes and the fragment still has an
                // activity. Otherwise nothing happens.
                if (event.isDownloaded) {
                    context?.startActivity(InternalIntents.showVideoPlayerIntent(context))
                } else {
                    if (internalIntents.glNetworkUtil.isNetworkUsable(true) && context != null) {
                        context.startActivity(InternalIntents.showVideoPlayerIntent(context))
                    }
                }
            }
            is ContentItemWebViewModel.Event.OnRefClicked -> {
                // The ref id, back behaviour and screen type are set in the sidebar's flows before
                // openSidebar, so the sidebar already holds the related content item when it
                // opens.
                with(fragment.sidebarViewModel) {
                    refIdFlow.value = event.refId
                    closeOnBackFlow.value = true
                    currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.RELATED_CONTENT_ITEM
                }
                fragment.contentViewModel.openSidebar()
            }
            is ContentItemWebViewModel.Event.ShowAllTopics -> {
                // The listener is added on every ShowAllTopics event. onTopicChipGroupLaidOut runs
                // on the next global layout of this view tree, and the listener then removes itself.
                fragment._binding!!.contentLayout.virtualChipLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        fragment._binding?.contentLayout?.virtualChipLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        // The listener is removed before the view model is notified, so
                        // onTopicChipGroupLaidOut runs once per registration. The ?. chain skips
                        // the removal if the binding is already gone.
                        fragment.viewModel.onTopicChipGroupLaidOut()
                    }
                })

                val topics = event.topics
                with(fragment._binding!!.contentLayout) {
                    // The old chips are removed first, so the group shows exactly the event's
                    // topics, in the event's order.
                    virtualChipGroup.removeAllViews()
                    // Each chip is inflated without being attached, added to the group, and then
                    // cast to Chip. The cast throws if the layout's root view is not a Chip.
                    topics.forEach { topic ->
                        fragment.requireActivity().layoutInflater.inflate(R.layout.chip_action_content_topics, virtualChipGroup, false)
                            .also { view ->
                                virtualChipGroup.addView(view)
                            }.let { it as Chip }
                            .apply {
                                text = topic.name
                                // A tap on a chip passes the whole topic object to
                                // setCurrentTopicName.
                                setOnClickListener { fragment.viewModel.setCurrentTopicName(topic) }
                            }
                    }
                }
            }
            is ContentItemWebViewModel.Event.ShowSearch -> {
                // The selected annotation text becomes the search query, scoped to itemId and
                // subitemId, in the locale of the fragment's view model.
                fragment.findNavController().navigate(
                    SearchRoute.createRoute(
                        locale = fragment.viewModel.locale,
                        query = event.selectedAnnotationText,
                        itemId = event.itemId,
                        subitemId = event.subitemId,
                    ),
                )
            }
            is ContentItemWebViewModel.Event.ShowDefine -> {
                // Uri.encode escapes the selected text before it goes into the query, so spaces
                // and symbols stay inside one query value. With no activity the intent is not
                // started.
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/search?q=define%20${Uri.encode(event.selectedAnnotationText)}"),
                    ),
                )
            }
            is ContentItemWebViewModel.Event.ShowTopicDirectory -> {
                // Only the conference and church topic categories navigate, and any other category
                // is only logged. The two routes take the topic arguments in different orders: the
                // conference route takes topicName before topicNameId, and the topic route takes
                // them the other way round.
                when (event.itemCategoryType) {
                    ItemCategoryType.CONFERENCE -> {
                        fragment.findNavController().navigate(
                            ConferenceSubdirectoryRoute.createRoute(
                                event.locale,
                                ConferenceSubdirectoryType.TOPIC,
                                event.topicName,
                                event.topicNameId,
                                null,
                                CollectionId(event.collectionId),
                            ),
                        )
                    }
                    ItemCategoryType.CHURCH_TOPIC -> {
                        fragment.findNavController().navigate(
                            ContentTopicSubdirectoryRoute.createRoute(
                                event.locale,
                                event.itemId,
                                event.topicNameId,
                                event.topicName,
                                null,
                                BrowserModeType.DEFAULT,
                                null,
                                null,
                            ),
                        )
                    }
                    else -> {
                        Logger.i { "Invalid itemCategoryType: [${event.itemCategoryType}]" }
                    }
                }
            }
            is ContentItemWebViewModel.Event.ToggleFullscreen -> {
                // Fullscreen state is kept in the content view model, and this branch only flips
                // it.
                fragment.contentViewModel.toggleFullscreen()
            }
            is ContentItemWebViewModel.Event.OnMultipleHighlightsClicked -> {
                // The script is asked for the properties of the annotations in the list. The
                // callback passes the result to the view model.
                fragment.contentJsInvoker.requestAnnotationPropertiesForAnnotationList(
                    fragment.contentWebView,
                    event.webAnnotationListDto,
                ) { fragment.viewModel.onMultipleHighlightsClicked(it) }
            }
            is ContentItemWebViewModel.Event.EnterSelectModeFromLongPress -> {
                val contentJsInvoker = fragment.contentJsInvoker
                try {
                    // newAnnotationJson goes inside single quotes, and the touch x and y go in as
                    // bare numbers. An IOException thrown while building or running the call is
                    // logged, and the long press is then dropped.
                    fragment.contentWebView.executeJavascript(
                        "javascript:LDS.annotation.enterSelectModeFromLongPress('${contentJsInvoker.newAnnotationJson()}', ${event.x}, ${event.y})",
                        null,
                    )
                } catch (e: IOException) {
                    Logger.e("Failure with enterSelectModeFromLongPress", e)
                }
            }
            is ContentItemWebViewModel.Event.HandleSingleClickConflict -> {
                val webTouchDto = event.webTouchDto
                // Shown when a tap hits both a link or footnote and a highlight. Item 0 is
                // labelled for a link when touchSource is LINK and for a footnote otherwise, and
                // it handles the touch as usual. Item 1 calls onClickWebTouch with
                // invertShowLinkDialog true.
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(webTouchDto.text.trim())
                    .setItems(
                        arrayOf(
                            fragment.resources.getString(
                                if (webTouchDto.touchSource == WebTouchSource.LINK) {
                                    R.string.select_link
                                } else {
                                    R.string.select_footnote
                                },
                            ),
                            fragment.getString(R.string.select_highlight),
                        ),
                    ) { _, which ->
                        when (which) {
                            0 -> {
                                fragment.viewModel.onClickWebTouch(webTouchDto)
                            }
                            1 -> {
                                fragment.viewModel.onClickWebTouch(
                                    webTouchDto = webTouchDto,
                                    invertShowLinkDialog = true,
                                )
                            }
                        }
                    }
                    .show()
            }
            ContentItemWebViewModel.Event.FindNextInWebView -> {
                // findNext(true) moves forward through the findAllAsync matches, and
                // findNext(false) in the previous-match branch moves backward.
                fragment.contentWebView.findNext(true)
            }
            ContentItemWebViewModel.Event.FindPreviousInWebView -> {
                fragment.contentWebView.findNext(false)
            }
            is ContentItemWebViewModel.Event.OnMultipleMarginIndicatorsClicked -> {
                // Unlike the multiple-highlights branch, the callback also receives the original
                // annotationProperties together with the script's result.
                fragment.contentJsInvoker.requestAnnotationPropertiesForAnnotationList(
                    fragment.contentWebView,
                    event.annotationProperties,
                ) { fragment.viewModel.onMultipleMarginIndicatorsClicked(event.annotationProperties, it) }
            }
            is ContentItemWebViewModel.Event.ShowAssociatedTextInSidebar -> {
                // Margin indicator taps for text, video and image all follow one pattern. The
                // sidebar is told which item, subitem and associated id to show, and then the
                // content view model opens it.
                fragment.sidebarViewModel.onAssociatedTextMarginIndicatorTapped(
                    event.itemId,
                    event.subitemId,
                    event.id,
                )
                fragment.contentViewModel.openSidebar()
            }
            is ContentItemWebViewModel.Event.ShowAssociatedVideoInSidebar -> {
                fragment.sidebarViewModel.onAssociatedVideoMarginIndicatorTapped(
                    event.itemId,
                    event.subitemId,
                    event.videoId,
                )
                fragment.contentViewModel.openSidebar()
            }
            is ContentItemWebViewModel.Event.ShowAssociatedImageInSidebar -> {
                fragment.sidebarViewModel.onAssociatedImageMarginIndicatorTapped(
                    event.itemId,
                    event.subitemId,
                    event.mediaId,
                )
                fragment.contentViewModel.openSidebar()
            }
            is ContentItemWebViewModel.Event.ShowAnnotationInSidebar -> {
                with(fragment.sidebarViewModel) {
                    // The subitem and annotation id pair is set before the screen type, and both
                    // are set before openSidebar.
                    subitemIdAnnotationIdFlow.value = SidebarViewModel.SubitemIdAnnotationId(event.subitemId, event.annotationId)
                    currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.ANNOTATION
                }
                fragment.contentViewModel.openSidebar()
            }
            is ContentItemWebViewModel.Event.ShowSearchMatchesLayout -> {
                // The search matches bar and the floating button are shown in turn: true shows the
                // bar and hides the fab, and false does the reverse. The content view model also
                // records the state.
                fragment._binding!!.searchMatchesLayout.isVisible = event.visible
                with(fragment.contentViewModel) {
                    currentFragmentSearchMatchesVisible = event.visible
                    showFab(!event.visible)
                }
            }
            is ContentItemWebViewModel.Event.ShowFindOnPageLayout -> {
                with(fragment.contentViewModel) {
                    // Find-on-page is reset here. The open flag is set false, paging is enabled
                    // again, and both view models get an empty search text.
                    _openFindOnPageFlow.value = false
                    _pagingEnabledFlow.value = true
                }
                fragment.contentViewModel.findOnPageText = ""
                fragment.viewModel.findOnPageText = ""
            }
            is ContentItemWebViewModel.Event.MarkStudyParagraphs -> {
                // The argument that MarkParagraphByAids passes as false is left out here, so the
                // invoker's default for it applies.
                fragment.contentJsInvoker.markParagraphByAids(
                    fragment.contentWebView,
                    event.paragraphAids,
                )
            }
            is ContentItemWebViewModel.Event.ShowMediaPlayerHeightLayout -> {
                // Without player info, visible defaults to false and height to 0, so no script
                // runs. A visible mini player of height 64.7 sends a margin of 64 after toInt.
                val visible = fragment.mainViewModel.mainUiState.mediaPlayerInfoFlow.value?.mediaPlayerVisible ?: false
                val height = fragment.mainViewModel.mainUiState.mediaPlayerInfoFlow.value?.playerMiniHeight ?: 0f
                if (visible && height.toInt() != 0) {
                    fragment.contentWebView.executeJavascript(
                        "javascript:LDS.util.updateBottomMarginForMediaPlayer(${height.toInt()})",
                        null,
                    )
                }
            }
            is ContentItemWebViewModel.Event.ShowShareDialogForContentSnippet -> {
                // If the fragment is detached, context is null and nothing is shared.
                fragment.context?.let {
                    fragment.shareUtil.showShareDialogForContentSnippet(
                        it,
                        event.uri,
                        event.citation,
                        event.text,
                    )
                }
            }
            is ContentItemWebViewModel.Event.ShowStudyPlanCallout -> {
                // The web view draws the callout itself, from the event's top, height and left
                // values.
                fragment.contentWebView.showStudyPlanCallout(
                    event.top,
                    event.height,
                    event.left,
                )
            }
            ContentItemWebViewModel.Event.DetermineStudyPlanCalloutPosition -> {
                // This branch only asks the script for callout data, which the view model receives
                // in onStudyPlanCalloutData.
                fragment.contentJsInvoker.getStudyPlanCalloutData(
                    fragment.contentWebView,
                ) { fragment.viewModel.onStudyPlanCalloutData(it) }
            }
            is ContentItemWebViewModel.Event.ShowStudyPlanOverlay -> {
                val webView = fragment.contentWebView
                // Replace any overlay already shown for this text
                webView.removeView(webView.findViewWithTag(event.primaryText))
                val overlayView = ComposeView(webView.context)
                // The primary text is the tag that findViewWithTag uses above, so at most one
                // overlay for a given primary text stays in the web view.
                overlayView.tag = event.primaryText
                // AbsoluteLayout params place the overlay at x 0 and at y equal to event.location
                // within the web view, sized to its content.
                overlayView.layoutParams = AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    0,
                    event.location,
                )
                // Dismissing the composed overlay removes this same view from the web view.
                overlayView.setContent {
                    StudyPlanOverlay(
                        primaryText = event.primaryText,
                        secondaryText = event.secondaryText,
                        completed = event.completed,
                        onDismiss = { webView.removeView(overlayView) },
                    )
                }
                webView.addView(overlayView)
            }
            ContentItemWebViewModel.Event.EnsureStudyOverlayVisible -> {
                // A fixed bottom margin of 70 is applied before the overlay position is read. The
                // position is then passed to the content view model, which checks it for overlap.
                fragment.contentJsInvoker.updateBottomMargin(
                    fragment.contentWebView,
                    70,
                )
                fragment.contentJsInvoker.getStudyPlanOverlayPosition(
                    fragment.contentWebView,
                ) { fragment.contentViewModel.checkForOverlayOverlap(it) }
            }
        }
    }
}
