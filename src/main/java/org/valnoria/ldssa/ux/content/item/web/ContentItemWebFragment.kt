/*
 * Shows one content item in a ContentWebView and keeps the page in step with several view models.
 * onCreateView inflates the binding and sets up a Compose find-on-page bar, and onViewCreated then
 * connects view model flows and one-shot events to calls on the web view. Scroll position, display
 * settings, media, highlights, notes and text marking are all pushed into the page this way. The
 * binding, and therefore contentWebView, exists only between onCreateView and onDestroyView.
 * Results from other activities for annotation edits and highlight colours come back through
 * onActivityResult and reach the view model.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.databinding.ContentItemWebFragmentBinding
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.ui.web.ContentJsInvoker
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.ux.content.item.ContentRequestCode
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.util.LdsUiUtil

@AndroidEntryPoint
class ContentItemWebFragment : Fragment() {

    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and its other
     * children; requireParentFragment throws if this fragment has no parent.
     */
    internal val contentViewModel: ContentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    internal val sidebarViewModel: SidebarViewModel by viewModels(ownerProducer = { requireParentFragment() })

    internal val viewModel: ContentItemWebViewModel by viewModels()

    /**
     * Each overlay in this list receives every media player info update collected in
     * onViewCreated; nothing in this class adds to it.
     */
    internal val videoControlsOverlayList = mutableListOf<VideoControlsOverlay>()

    /**
     * Reads through _binding!!, so any access before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    internal val contentWebView: ContentWebView
        get() {
            val binding = _binding!!
            val contentWebViewBinding = binding.contentWebViewInclude
            return contentWebViewBinding.contentWebView
        }

    /**
     * Set in onCreateView and cleared in onDestroyView; non-null only while the fragment's view
     * exists.
     */
    internal var _binding: ContentItemWebFragmentBinding? = null

    @Inject
    internal lateinit var internalIntents: InternalIntents

    @Inject
    internal lateinit var externalIntents: ExternalIntents

    @Inject
    internal lateinit var shareUtil: ShareUtil

    @Inject
    internal lateinit var contentRenderer: ContentRenderer

    @Inject
    internal lateinit var uiUtil: LdsUiUtil

    @Inject
    internal lateinit var highlightUtil: HighlightUtil

    @Inject
    internal lateinit var contentJsInvoker: ContentJsInvoker

    @Inject
    internal lateinit var analytics: DefaultAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContentItemWebFragmentBinding.inflate(inflater, container, false)

        // Disposes the composition when the view tree's lifecycle is destroyed, so the find bar
        // lives no longer than this fragment's view.
        _binding!!.findOnPageLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        _binding!!.findOnPageLayout.setContent {
            AppTheme {
                val textFieldFocusRequester = remember { FocusRequester() }

                // Keyed on Unit, so this runs once when the composable enters and puts the cursor
                // in the search field.
                LaunchedEffect(Unit) {
                    textFieldFocusRequester.requestFocus()
                }

                // Button presses and typed text go back to the view model; the text flow then
                // drives findAllAsync or clearHighlights in onViewCreated.
                FindOnPage(
                    findOnPageTextFlow = viewModel.findOnPageTextFlow,
                    previousPageTextFlow = viewModel.previousPageTextFlow,
                    nextPageTextFlow = viewModel.nextPageTextFlow,
                    findOnPageTextFieldFocusRequester = textFieldFocusRequester,
                    findOnPageSoftwareKeyboardController = null,
                    onPreviousNextClick = { showPrevious -> viewModel.markText(showPrevious = showPrevious) },
                    onFindOnPageTextChanged = { text -> viewModel.showFindOnPage(text) }
                )
            }
        }

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the insets back unchanged, in place of the root view's own inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(_binding!!.root) { _, insets ->
            insets
        }

        // Must run before the listeners and flow collectors below, which all call into the web
        // view.
        contentWebView.initView(viewModel, hasContentHeader = true)

        contentWebView.setFindListener { activeMatchOrdinal, numberOfMatches, _ ->
            viewModel.setHasMatchResults(numberOfMatches > 0)
            // activeMatchOrdinal is zero-based and the shown position is one-based: the first of 5
            // matches becomes 1 of 5; with 0 matches the result flag is false.
            viewModel.setFindOnPagePosition(
                activeMatchPosition = activeMatchOrdinal + 1,
                totalMatchesCount = numberOfMatches
            )
        }

        activity?.let { activity ->
            activity.tintDrawableForTheme(_binding!!.markTextCloseButton.drawable)
            activity.tintDrawableForTheme(_binding!!.markTextNextButton.drawable)
            activity.tintDrawableForTheme(_binding!!.markTextPrevButton.drawable)
        }

        // These collectors pass Lifecycle.State.DESTROYED, the lowest lifecycle state, as their
        // minimum, unlike the collectWhenStarted calls further down.
        collectWhen(viewModel.uiState.contentDataFlow, minActiveState = Lifecycle.State.DESTROYED) {
            contentWebView.loadContent(it)
        }

        collectWhen(viewModel.uiState.contentDisplaySettingsFlow, minActiveState = Lifecycle.State.DESTROYED) { contentDisplaySettings ->
            contentWebView.updateContentDisplaySettings(contentDisplaySettings)
        }

        // A null value scrolls to dpY 0 with no paragraph anchor, which is the top of the page.
        collectWhen(viewModel.uiState.topVisibleParagraphAidDataFlow, minActiveState = Lifecycle.State.DESTROYED) { topVisibleParagraphAidData ->
            contentWebView.scrollTo(
                dpY = topVisibleParagraphAidData?.dpY ?: 0,
                paragraphAid = topVisibleParagraphAidData?.paragraphAid
            )
        }

        // Maps each study plan item to its dayPosition and jumps the page to it.
        collectWhen(contentViewModel.studyPlanRepository.getStudyPlanItemFlow(contentViewModel.studyPlanItemId).map { it.dayPosition }, minActiveState = Lifecycle.State.DESTROYED) {
            contentWebView.jumpToDayPosition(it)
        }

        collectWhen(contentViewModel.currentComeFollowMeItemFlow, minActiveState = Lifecycle.State.DESTROYED) {
            // With no current item the page jumps to day position 0.
            contentWebView.jumpToDayPosition(it?.dayPosition ?: 0)
        }

        collectWhen(mainViewModel.mainUiState.mediaPlayerInfoFlow, minActiveState = Lifecycle.State.DESTROYED) {
            videoControlsOverlayList.forEach { videoControlsOverlay ->
                videoControlsOverlay.updatePlayerButton(it)
            }
        }

        collectWhen(viewModel.uiState.markTextPositionFlow, minActiveState = Lifecycle.State.DESTROYED) { matchPosition ->
            if (matchPosition != null) {
                // A null position leaves the page where it is.
                contentWebView.jumpToMarkTextMatch(matchPosition.contentFormatSpan)
            }
        }

        // While selection handles are showing, the main activity's drawer is locked closed so a
        // swipe cannot open it; other hosts are skipped by the safe cast.
        collectWhenStarted(viewModel.uiState.selectHandlesVisibleFlow) { selectHandlesVisible ->
            (activity as? MainActivity)?.lockDrawer(lockClosed = selectHandlesVisible)
        }

        collectWhenStarted(viewModel.uiState.pagingEnabledFlow) { pagingEnabled ->
            contentWebView.updatePagingEnabled(pagingEnabled)
        }

        collectWhenStarted(viewModel.uiState.associatedContentMarginDataFlow) { associatedContentMarginData ->
            contentWebView.updateContentMarginDp(associatedContentMarginData)
        }

        // capture current position
        collectLatestWhenStarted(viewModel.uiState.currentScrollPositionFlow) { scrollPosition ->
            viewModel.scrollPosition = scrollPosition
        }

        // Only the newest text is handled; an empty or null query removes the find highlights
        // rather than searching.
        collectLatestWhenStarted(viewModel.uiState.findOnPageTextFlow) { findOnPageText ->
            if (!findOnPageText.isNullOrEmpty()) {
                contentWebView.findAllAsync(findOnPageText)
            } else {
                contentWebView.clearHighlights()
            }
        }

        // One-shot events from the view model, each turned into a single web view call or UI
        // message.
        receiveWhenStarted(viewModel.eventChannel) { event ->
            when (event) {
                is ContentItemWebViewModel.Event.ShowHighlight -> {
                    // The annotation's hasHighlight flag decides whether the event draws or
                    // removes its highlight.
                    if (event.annotation.hasHighlight)
                        contentWebView.showHighlight(event.annotation)
                    else
                        contentWebView.hideHighlight(event.annotation)
                }

                is ContentItemWebViewModel.Event.DeleteHighlight -> {
                    // A deleted highlight loses both its highlight and its annotation marker in
                    // the page.
                    contentWebView.hideHighlight(event.annotationId)
                    contentWebView.hideAnnotation(event.annotationId)
                }

                is ContentItemWebViewModel.Event.ShowMedia -> {
                    contentWebView.showMedia(event.mediaElementJson)
                }

                is ContentItemWebViewModel.Event.ShowAllMediaInView -> {
                    contentWebView.showAllMediaInView(
                        top = event.top,
                        bottom = event.bottom
                    )
                }

                is ContentItemWebViewModel.Event.HideAllMedia -> {
                    if (event.mediaElementJsonList.isNotEmpty()) {
                        event.mediaElementJsonList.forEach { mediaElementJson ->
                            contentWebView.hideMedia(mediaElementJson)
                        }
                    }
                }

                is ContentItemWebViewModel.Event.ShowNote -> {
                    contentWebView.showNote(event.annotation)
                }

                is ContentItemWebViewModel.Event.HideNote -> {
                    // Temporary notes are cleared first when asked, then the named note is hidden.
                    if (event.clearTempAnnotations) {
                        contentWebView.clearTempNotes()
                    }

                    contentWebView.hideNote(event.annotationId)
                }

                is ContentItemWebViewModel.Event.ShowCustomSelect -> {
                    contentWebView.showCustomSelect(event.displayHeightDp)
                }

                is ContentItemWebViewModel.Event.HideCustomSelect -> {
                    contentWebView.hideCustomSelect()
                }

                is ContentItemWebViewModel.Event.ShowToast -> {
                    Toast.makeText(this@ContentItemWebFragment.requireContext(), event.message, Toast.LENGTH_LONG).show()
                }

                is ContentItemWebViewModel.Event.ShowSnackbar -> {
                    // extraLongDuration picks an indefinite snackbar; shortenDuration dismisses it
                    // after 1500 ms, even when it is indefinite. The delay runs in lifecycleScope,
                    // so it is cancelled if the fragment is destroyed first.
                    uiUtil.getSnackbar(context = this@ContentItemWebFragment.requireContext(), view = view, text = event.message, length = (if (event.extraLongDuration) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT)).also { snackbar ->
                        if (event.shortenDuration) {
                            lifecycleScope.launch {
                                delay(1500)
                                snackbar.dismiss()
                            }
                        }
                    }.show()
                }

                is ContentItemWebViewModel.Event.EndScrollPositionUpdate -> {
                    // Restores the position last stored by the currentScrollPositionFlow collector
                    // above.
                    contentWebView.scrollY = viewModel.scrollPosition
                }

                is ContentItemWebViewModel.Event.HideFindOnPage -> {
                    contentWebView.clearHighlights()
                }

                is ContentItemWebViewModel.Event.MarkText -> {
                    // Marks every position the view model currently holds; event.markText is
                    // passed along with them.
                    contentWebView.markText(
                        contentFormatSpans = viewModel.getMarkTextPositions(),
                        markText = event.markText
                    )
                }

                is ContentItemWebViewModel.Event.ClearText -> {
                    contentWebView.clearMarkText()
                }
            }
        }

        // Each print request launches contentWebView.print on the main dispatcher.
        collectWhenStarted(contentViewModel.printNowFlow) {
            CoroutineScope(Dispatchers.Main).launch {
                contentWebView.print()
            }
        }

        // Setup mark text navigation
        _binding!!.markTextCloseButton.setOnClickListener { viewModel.showFindOnPage(show = false) }
        // Previous passes showPrevious = true and next passes false, the same calls the Compose
        // find bar makes.
        _binding!!.markTextPrevButton.setOnClickListener { viewModel.markText(showPrevious = true) }
        _binding!!.markTextNextButton.setOnClickListener { viewModel.markText(showPrevious = false) }
    }

    override fun onResume() {
        super.onResume()
        // The FAB is shown only while the search offset matches layout is hidden, and that
        // visibility is also recorded on the shared content view model.
        contentViewModel.currentFragmentSearchMatchesVisible = _binding!!.searchOffsetMatchesLayout.isVisible
        contentViewModel.showFab(!_binding!!.searchOffsetMatchesLayout.isVisible)
    }

    override fun onDestroyView() {
        // Destroys the web view while the binding can still reach it; once _binding is null the
        // view is unreachable.
        _binding?.contentWebViewInclude?.contentWebView?.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The safe calls skip destroy when no view is currently held.
        _binding?.contentWebViewInclude?.contentWebView?.destroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results with no data go straight to the superclass.
        if (resultCode != Activity.RESULT_OK || data == null) return super.onActivityResult(requestCode, resultCode, data)

        // unknown request codes fall back to REQUEST_UNKNOWN
        val requestCodes = ContentRequestCode.values()
        // The request code is read as an ordinal of ContentRequestCode: a code of 2 selects
        // values()[2], while a negative code or one equal to or above the number of constants
        // selects REQUEST_UNKNOWN.
        val contentRequestCode = if (requestCode in requestCodes.indices) requestCodes[requestCode] else ContentRequestCode.REQUEST_UNKNOWN

        when (contentRequestCode) {
            // A highlight result needs no action here.
            ContentRequestCode.REQUEST_HIGHLIGHT -> Unit

            ContentRequestCode.REQUEST_ANNOTATION_EDIT -> {
                // A missing annotationId throws. showHighlightPopupAfterEdit defaults to true when
                // the extra is absent.
                val annotationIdString = data.getStringExtra("annotationId") ?: throw IllegalStateException("notebook selection result MUST have an annotationId")
                onAnnotationUpdated(
                    annotationId = AnnotationId(annotationIdString),
                    showHighlightPopupAfterEdit = data.getBooleanExtra("showHighlightPopupAfterEdit", true)
                )
            }

            ContentRequestCode.REQUEST_ANNOTATION_LINK_EDIT -> {
                val annotationIdString = data.getStringExtra("annotationId") ?: throw IllegalStateException("link selection result MUST have an annotationId")
                onAnnotationUpdated(
                    annotationId = AnnotationId(annotationIdString)
                )
            }

            ContentRequestCode.REQUEST_ANNOTATION_NOTEBOOK_SELECTION -> {
                val annotationIdString = data.getStringExtra("annotationId") ?: throw IllegalStateException("notebook selection result MUST have an annotationId")
                onAnnotationUpdated(
                    annotationId = AnnotationId(annotationIdString)
                )
            }

            ContentRequestCode.REQUEST_ANNOTATION_TAG_SELECTION -> {
                val annotationIdString = data.getStringExtra("annotationId") ?: throw IllegalStateException("tag selection result MUST have an annotationId")
                onAnnotationUpdated(
                    annotationId = AnnotationId(annotationIdString)
                )
            }

            // Only a result for the currently selected annotation is applied; a missing id or a
            // different one is ignored.
            ContentRequestCode.REQUEST_HIGHLIGHT_COLOR -> {
                val annotationId = data.getStringExtra("annotationId")

                if (annotationId != null) {
                    // Both casts throw if the extra is missing or holds another type.
                    val highlightColorType = data.getSerializableExtra("highlightColor") as HighlightColorType
                    val styleType = data.getSerializableExtra("highlightStyle") as HighlightStyleType
                    val annotation = viewModel.selectedAnnotationDataFlow.value?.annotation
                    if (annotation != null && annotationId == annotation.id) {
                        // Applies the chosen colour to the annotation's highlights and the style's
                        // annotationStyle, then sends a ShowHighlight event for it through the
                        // view model's _eventChannel.
                        annotation.setAllHighlightColors(highlightColorType, styleType.annotationStyle)
                        viewModel._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowHighlight(annotation = annotation))
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * All four annotation edit results end here. The default of true matches the getBooleanExtra
     * default used for annotation edits.
     */
    fun onAnnotationUpdated(annotationId: AnnotationId, showHighlightPopupAfterEdit: Boolean = true) {
        viewModel.updateHighlight(annotationId, showHighlightPopupAfterEdit)
    }
}
