/*
 * Shows one content page in a WebView that is built and configured once, together with an optional
 * find-on-page bar above it and a search-matches bar below it. ContentViewer collects state flows
 * from the page's own view model and from the content screen. It starts effects that load content,
 * apply annotations, forward scroll positions and set the media player margin. Find results come
 * back through the WebView's find listener into uiState.setFindOnPageData, and FindOnPage reads
 * them back through findOnPageDataFlow. FindOnPage's buttons and keys call the view's next,
 * previous and close methods.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.NavigateBefore
import androidx.compose.material.icons.outlined.NavigateNext
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ui.web.ContentTouchListener
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ui.web.ContentWebViewClient
import org.valnoria.ldssa.ui.web.executeJavascript
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.ux.content.item.accompanist.contentBackgroundColor
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Renders the page for subitemId. The default model is keyed by subitemId.value, so each page gets
 * its own ContentViewerViewModel, built by the factory from subitemId and id. setUserScrollEnabled
 * lets the caller turn paging off while the highlight popup is open.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun ContentViewer(
    navController: NavController,
    subitemId: SubitemId,
    id: SubitemId?,
    setUserScrollEnabled: (enabled: Boolean) -> Unit,
    mainUiState: MainUiState,
    mainContentViewModel: ContentViewModel = hiltViewModel(),
    model: ContentViewerViewModel = hiltViewModel<ContentViewerViewModel, ContentViewerViewModel.Factory>(key = subitemId.value) { factory ->
        factory.create(subitemId, id)
    },
) {
    // uiState belongs to this page, while mainContentUiState is shared by the content screen, so
    // the find requests, study plan and scroll positions below pass between the two.
    val uiState = model.uiState
    val mainContentUiState = mainContentViewModel.contentUiState
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // STARTED.
    val contentViewerData by uiState.contentViewerDataFlow.collectAsStateWithLifecycle()
    val contentDisplaySettings by uiState.contentDisplaySettingsFlow.collectAsStateWithLifecycle()
    val annotationUiState by uiState.annotationsFlow.collectAsStateWithLifecycle()
    val contentMargin by uiState.associatedContentMarginDataFlow.collectAsStateWithLifecycle()
    val showFindOnPage by uiState.showFindOnPageFlow.collectAsStateWithLifecycle()
    val findOnPageText by uiState.findOnPageTextFlow.collectAsStateWithLifecycle()
    val findOnPageRequestedItemId by mainContentUiState.findOnPageRequestedFlow.collectAsStateWithLifecycle()
    val currentStudyPlanItem by mainContentUiState.currentStudyPlanItemFlow.collectAsStateWithLifecycle()
    val showSearchMatchesLayout by uiState.showSearchMatchesLayoutFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val isSystemInDarkTheme = isSystemInDarkTheme()

    // Called on every recomposition, so the page state always has the current theme.
    uiState.isSystemInDarkTheme(isSystemInDarkTheme)

    // Also called on every recomposition with the latest requested item id: a request for this
    // page opens the bar, a request for another page closes it.
    findOnPageRequestedItemId?.let { if (it == subitemId) uiState.showFindOnPage() else uiState.closeFindOnPage() }

    // A chapter video of this page that the related content list asked to play.
    val playVideoRequested by mainContentViewModel.playVideoRequestedFlow.collectAsStateWithLifecycle()
    // Only a request whose first element is this page is acted on. The request is cleared before
    // the video plays, so it runs once; clearing it restarts this effect with null, which does
    // nothing.
    LaunchedEffect(playVideoRequested) {
        playVideoRequested?.takeIf { it.first == subitemId }?.let { (_, video) ->
            mainContentViewModel.playVideoRequestedFlow.value = null
            model.playVideo(video)
        }
    }

    val isAnnotationHighlightPopupOpen by uiState.highlightPopupVisibleFlow.collectAsStateWithLifecycle()
    // Paging is off while the popup is open. The effect below runs again only when this
    // actually changes.
    val userScrollEnabled by remember {
        derivedStateOf { !isAnnotationHighlightPopupOpen.visible }
    }
    LaunchedEffect(key1 = userScrollEnabled) {
        setUserScrollEnabled(userScrollEnabled)
    }

    val context = LocalContext.current
    // Created once per time this composable enters the composition, so the listeners below keep
    // the model and uiState from that first composition.
    val view = remember {
        ContentWebView(context).apply {
            contentWebViewModel = model
            contentViewerViewModel = model
            val jsInterface = ContentJsInterface(model, this)
            // setWebContentsDebuggingEnabled is static, so in dev mode it applies to every WebView
            // in the process.
            if (GLConfig.devMode) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            val accessibilityManager = getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // JavaScript is turned off only when accessibility is on and touch exploration is also
            // on; if either is off, it stays enabled.
            val enableJavascript = !accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled
            val settings = getSettings()

            setHapticFeedbackEnabled(false)
            settings.javaScriptEnabled = enableJavascript
            settings.allowFileAccess = true
            settings.loadsImagesAutomatically = true
            settings.blockNetworkImage = false
            // Cached resources are used even when stale, and the network is used only on a cache
            // miss.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            val self = this
            // Returning true consumes the long click only when the hit is an image; other long
            // clicks keep the WebView's default handling.
            setOnLongClickListener {
                val webViewHitTestData = self.hitTestResult
                val type = webViewHitTestData.type
                type == WebView.HitTestResult.IMAGE_TYPE
            }
            setHorizontalScrollBarEnabled(false)
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            // A background with alpha 1 of 255 is almost transparent, so the Column's background
            // colour shows behind the page.
            setBackgroundColor(Color.argb(1, 0, 0, 0))
            // The interface is built either way, but page scripts can reach it as
            // glContentInterface only outside simple reader mode.
            if (!GLConfig.simpleReaderMode) {
                addJavascriptInterface(jsInterface, "glContentInterface")
            }
            // Link clicks are not loaded here; they are sent to the model as ShowUri events.
            webViewClient = ContentWebViewClient(
                onUrlClick = { url ->
                    model.webViewEventChannel.sendAsync(ContentViewerViewModel.WebViewEvent.ShowUri(url))
                },
            )
            isVerticalScrollBarEnabled = true

            // The listener's current value is a zero-based index. State is written while
            // current < count, or when there are no matches, so a zero-match result (0, 0) resets
            // the counts.
            setFindListener { current, count, _ ->
                if (current < count || count == 0) {
                    // For example, standing on the second of five matches reports (1, 5), which is
                    // stored as is, and the bar shows 5.
                    uiState.setFindOnPageData(FindOnPageData(current, count))
                }
            }
            // The listener's callback calls onWebViewDoubleClick.
            setOnTouchListener(
                ContentTouchListener(
                    self,
                    { uiState.onWebViewDoubleClick() },
                ),
            )

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }
    // Runs on every recomposition while a study plan item is set, so displayStudyPlan may be
    // called many times with the same item.
    currentStudyPlanItem?.let {
        uiState.displayStudyPlan(it)
    }

    // Runs again when the player's visibility or mini height changes, and pushes the new bottom
    // margin into the page.
    LaunchedEffect(key1 = mediaPlayerInfo?.mediaPlayerVisible, key2 = mediaPlayerInfo?.playerMiniHeight) {
        handleMediaPlayerHeightLayout(view, mainUiState)
    }

    // Keyed on Unit, so it starts once and is cancelled only when the viewer leaves the
    // composition.
    LaunchedEffect(Unit) {
        collectWebViewEvents(view, uiState, mainContentUiState, mainUiState)
    }

    // The viewer's scroll position is handed to the content screen, which stores it with the screen.
    LaunchedEffect(Unit) {
        // This collect does not end on its own, so it lasts as long as the viewer.
        uiState.currentScrollPositionFlow.collect(ScrollPositionCollector(mainContentUiState, subitemId))
    }

    // Nothing is drawn and no content is loaded until the first viewer data arrives.
    if (contentViewerData != null) {
        val displaySettings = contentDisplaySettings as ContentDisplayOptionsSettings?
        val alwaysUseDarkBackground = displaySettings?.contentBackgroundUseSystem == true

        // When contentBackgroundUseSystem is true, the theme decides; otherwise the stored
        // background type decides. With no settings or no stored type, the theme decides, so for
        // example missing settings in a dark theme give the DARK colour.
        val displayBackgroundColor =
            if (alwaysUseDarkBackground) {
                if (isSystemInDarkTheme) {
                    ContentBackgroundType.DARK.contentBackgroundColor()
                } else {
                    ContentBackgroundType.LIGHT.contentBackgroundColor()
                }
            } else {
                displaySettings?.contentBackgroundType?.let {
                    it.contentBackgroundColor()
                }
            } ?: (
                if (isSystemInDarkTheme) {
                    ContentBackgroundType.DARK
                } else {
                    ContentBackgroundType.LIGHT
                }
            ).contentBackgroundColor()
        Column(
            modifier = Modifier
                .background(displayBackgroundColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar is only composed while showFindOnPage is true, so its focus effect runs each
            // time it opens.
            if (showFindOnPage) {
                val findOnPageDataFlow = uiState.findOnPageDataFlow
                // Results are not computed here; next and previous ask the WebView, and the find
                // listener above writes the results back.
                FindOnPage(
                    findOnPageTextFlow = uiState.findOnPageTextFlow,
                    findResults = findOnPageDataFlow,
                    onTextChanged = uiState.onFindOnPageTextChanged,
                    onNextClick = { view.onNextFindOnPage() },
                    onPreviousClick = { view.onPreviousFindOnPage() },
                    onClose = { view.onCloseFindOnPage(mainContentUiState, uiState) },
                )
            }

            // The factory returns the remembered view, so the same WebView is reused. update runs
            // again whenever the annotation, margin or find text states it reads change.
            AndroidView(
                modifier = Modifier.weight(1f),
                factory = { view },
                update = {
                    updateLocalAnnotations(
                        webView = it,
                        annotations = annotationUiState,
                        marginData = contentMargin,
                        fontSize = findOnPageText,
                    )
                },
            )

            // The content screen is told on each recomposition whether this page shows the matches
            // bar.
            if (showSearchMatchesLayout != null) {
                mainContentUiState.showSearchMatchesLayout(subitemId, true)
                // currentPosition is zero based. For example, position 2 of 7 matches gives the
                // arguments 3 and 7, and the total also picks the plural form.
                SearchOffsetMatchesView(
                    text = pluralStringResource(
                        R.plurals.marked_text_position,
                        showSearchMatchesLayout?.totalMatches ?: 0,
                        showSearchMatchesLayout?.let { it.currentPosition + 1 } ?: 0,
                        showSearchMatchesLayout?.totalMatches ?: 0,
                    ),
                    onPrevious = uiState.onSearchMatchesPrevClick,
                    onNext = uiState.onSearchMatchesNextClick,
                    onClose = uiState.onSearchMatchesCloseButtonClick,
                )
            } else {
                mainContentUiState.showSearchMatchesLayout(subitemId, false)
            }
        }

        // Reloads the page each time a new viewer data value arrives, and only while the data is
        // non-null.
        LaunchedEffect(key1 = contentViewerData) {
            contentViewerData?.let { // don't update content unless the contentViewerData is good data.
                view.loadContentViewerData(it)
            }
        }
    }

    org.valnoria.mobile.ui.compose.navigation.HandleNavigation(model, navController)
    // The popup is composed only when it is visible and has selection data; see
    // HandleAnnotationPopup.
    model.HandleAnnotationPopup()
    // The flow's element type is widened to what HandleGLDialogUiState accepts; the cast is not
    // checked at runtime.
    @Suppress("UNCHECKED_CAST")
    HandleGLDialogUiState(navController, uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
}

/**
 * The find bar. It keeps no text of its own: the field shows findOnPageTextFlow, so a typed
 * character appears only after onTextChanged updates that flow.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun FindOnPage(
    findOnPageTextFlow: StateFlow<String?>,
    findResults: StateFlow<FindOnPageData>,
    onTextChanged: (text: String) -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onClose: () -> Unit,
) {
    val findOnPageText by findOnPageTextFlow.collectAsStateWithLifecycle()
    val findResultsObserved by findResults.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    // The indicator colours match the container, so no underline is visible in any state.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        focusedIndicatorColor = MaterialTheme.colorScheme.surface,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
        errorIndicatorColor = MaterialTheme.colorScheme.surface,
    )

    // Runs once per time the bar is shown, so the keyboard focus lands in the field on opening.
    LaunchedEffect(Unit) {
        // Focus on search text by default
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null search text is shown as empty.
            BasicTextField(
                value = findOnPageText.orEmpty(),
                onValueChange = { onTextChanged(it) },
                modifier = Modifier
                    .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
                    .fillMaxWidth()
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent { keyEvent ->
                        // Enter moves to the next match, Shift+Enter to the previous one
                        if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Enter) {
                            // Only KeyDown is handled, so one press moves one match. Returning
                            // true keeps the Enter key from reaching the single-line field.
                            if (keyEvent.isShiftPressed) onPreviousClick() else onNextClick()
                            true
                        } else {
                            false
                        }
                    },
                textStyle = LocalTextStyle.current.merge(TextStyle(color = MaterialTheme.colorScheme.onSurface)),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onNextClick() }),
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = findOnPageText.orEmpty(),
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        trailingIcon = if (!findOnPageText.isNullOrEmpty()) {
                            { Text(text = findResultsObserved.totalMatches.toString()) }
                        } else {
                            null
                        },
                        colors = colors,
                    )
                },
            )
            VerticalDivider(modifier = Modifier.padding(vertical = 8.dp))
            // Previous and next are disabled when the text is empty or there are no matches; close
            // is always enabled.
            IconButton(
                enabled = !findOnPageText.isNullOrEmpty() && findResultsObserved.totalMatches > 0,
                onClick = { onPreviousClick() },
            ) {
                Icon(
                    Icons.Outlined.NavigateBefore,
                    contentDescription = stringResource(id = R.string.previous),
                )
            }
            IconButton(
                enabled = !findOnPageText.isNullOrEmpty() && findResultsObserved.totalMatches > 0,
                onClick = { onNextClick() },
            ) {
                Icon(
                    Icons.Outlined.NavigateNext,
                    contentDescription = stringResource(id = R.string.next),
                )
            }
            IconButton(
                onClick = { onClose() },
            ) {
                Icon(
                    Icons.Outlined.Close,
                    contentDescription = stringResource(id = R.string.close),
                )
            }
        }
        HorizontalDivider()
    }
}

/**
 * Collects highlightPopupVisibleFlow inside annotationPopupUiState, then passes that same popup
 * state object to AnnotationPopup when the flow reports it visible with selection data.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun ContentViewerViewModel.HandleAnnotationPopup() {
    annotationPopupUiState.apply {
        val annotationPopupUiState by highlightPopupVisibleFlow.collectAsStateWithLifecycle()
        if (annotationPopupUiState.visible && annotationPopupUiState.selectionModeData != null) {
            AnnotationPopup(annotationPopupUiState = this)
        }
    }
}

/**
 * Reads the player info's current value once instead of collecting it, so it must be called again
 * on each change, as the keyed effect above does.
 */
fun handleMediaPlayerHeightLayout(view: ContentWebView, state: MainUiState) {
    val mediaPlayerInfo = state.mediaPlayerInfoFlow.value
    val mediaPlayerVisible = mediaPlayerInfo?.mediaPlayerVisible ?: false
    // The mini height is truncated to an Int, so for example 64.7 becomes 64, and a missing height
    // becomes 0.
    val mediaPlayerHeight = (mediaPlayerInfo?.playerMiniHeight?.value ?: 0f).toInt()

    // Nothing is sent when the height is 0. Otherwise a visible player sets the margin to its
    // height, and a hidden one sets it to 0.
    if (mediaPlayerHeight != 0) {
        view.executeJavascript("javascript:LDS.util.updateBottomMarginForMediaPlayer(${if (mediaPlayerVisible) mediaPlayerHeight else 0})", null)
    }
}
