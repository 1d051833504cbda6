/*
 * Builds the Compose screens and pieces used for the annotation sidebar and the catalog search
 * picker, plus small shared widgets and a WebView description helper. SidebarAnnotationScreen
 * collects flows from its two view models, builds a menu whose entries depend on whether the
 * current annotation has a note, and passes the annotation into AnnotationContent, which hands it
 * to AidAnnotationItems. CatalogBrowserComposeSearchScreen collects a result flow, forwards each
 * new result, and renders CatalogBrowserComposeSearchContent. That content shows either recent
 * entries or search results depending on the mode flow, and resets its scroll to the top whenever
 * the filter text changes. AutoSizeText, DraggableListItem and the list item rows are standalone
 * building blocks driven only by their parameters and the state objects passed in.
 */
package org.valnoria.ldssa.ux.home

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.webkit.WebViewCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.util.AidAnnotation
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchAllUiModel.ContentItem
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchAllUiModel.Goto
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRecentUiModel.Recent
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialog
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialog
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialog
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialog
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState
import org.valnoria.mobile.util.LdsDeviceUtil

/**
 * Shows a vertically scrollable column with a title row built from lastModified and an empty menu
 * list, followed by the annotation items. When fragmentManager is null only the title row appears.
 * The last argument is a no-op lambda held by remember, so the same instance is passed on every
 * recomposition.
 */
@Composable
fun AnnotationContent(
    annotation: Annotation,
    fragmentManager: FragmentManager?,
    contentDisplayOptions: ContentDisplayOptionsSettings,
    showDownloadDialog: (DownloadAnnotationUiModel) -> Unit,
    showPassageAnnotation: (Annotation) -> Unit,
    onNoteClick: (Annotation) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty list gives this title row no overflow menu entries.
        AidAnnotationItemTitleAndOverflowMenu(annotation.lastModified, emptyList())
        fragmentManager?.let {
            AidAnnotationItems(
                false,
                AidAnnotation(annotation),
                contentDisplayOptions,
                it,
                showDownloadDialog,
                showPassageAnnotation,
                onNoteClick,
                remember { {} },
            )
        }
    }
}

/**
 * Shrinks the font until the single-line text fits its width, keeping the text invisible until it
 * does. Each layout reports overflow through onTextLayout, and a shrink writes new state, which
 * triggers another layout and another check. With a 20sp style and the default 12sp minimum, sizes
 * go 20, 19, 18.05 and so on until the text fits or the size is no longer above 12sp. If the
 * style's font size is unspecified, no shrinking happens and the text is drawn after the first
 * layout.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int,
    style: TextStyle,
    minFontSize: TextUnit = 12.sp,
) {
    // Keyed on text, so a new string restarts from the caller's style and is hidden again while it
    // is measured. A new style with unchanged text does not reset this state.
    var resizedTextStyle by remember(text) { mutableStateOf(style) }
    // Starts false so the oversized first layouts are measured but not painted.
    var shouldDraw by remember(text) { mutableStateOf(false) }

    // softWrap is false, so long text runs past the width instead of wrapping, which is what
    // didOverflowWidth detects.
    Text(
        text = text,
        // hide the text until a fitting font size is found
        modifier = modifier.drawWithContent {
            if (shouldDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            val currentFontSize = resizedTextStyle.fontSize
            if (textLayoutResult.didOverflowWidth && currentFontSize.isSpecified && currentFontSize > minFontSize) {
                // Each step multiplies by 0.95, so 18sp becomes 17.1sp. Assigning the state causes
                // a new layout and another callback.
                resizedTextStyle = resizedTextStyle.copy(fontSize = currentFontSize * 0.95f)
            } else {
                // Reached when the text fits, when the size is at or below minFontSize, or when
                // the size is unspecified. Any of these ends the loop and reveals the text.
                shouldDraw = true
            }
        },
        style = resizedTextStyle,
    )
}

/**
 * Wraps FilterTextField with a search icon, a clear button and an overflow menu. The menu items
 * come from a StateFlow collected with lifecycle awareness, so the menu updates whenever the flow
 * emits.
 */
@Composable
fun CatalogBrowserComposeFilterTextField(
    filterText: String,
    textFieldOverflowMenuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    onFilterTextChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    val overflowMenuItems by textFieldOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    FilterTextField(
        filterText,
        onFilterTextChange,
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            Row {
                // The clear button appears only when there is text to clear. The overflow menu is
                // always shown.
                if (filterText.isNotEmpty()) {
                    IconButton(onClick = onClear) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
                AppBarMenu(overflowMenuItems)
            }
        },
    )
}

/**
 * Renders the filter field above one LazyColumn that shares a single list state for both recent
 * entries and search results.
 */
@Composable
fun CatalogBrowserComposeSearchContent(uiState: CatalogBrowserComposeSearchUiState) {
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
    val browserSearchMode by uiState.browserSearchModeFlow.collectAsStateWithLifecycle()
    val recentItems by uiState.recentItemsFlow.collectAsStateWithLifecycle()
    val itemsList by uiState.itemsListFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // Set by every text change or clear, and consumed by the effect at the end of this function.
    var scrollToTop by remember { mutableStateOf(false) }

    // hide the keyboard once the user starts scrolling the results
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts both when scrolling starts and when it stops. This check limits
        // focus clearing to the start.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    Column {
        CatalogBrowserComposeFilterTextField(
            filterText,
            uiState.textFieldOverflowMenuItemsFlow,
            onFilterTextChange = { text ->
                uiState.onFilterTextChange(text)
                scrollToTop = true
            },
            onClear = {
                uiState.onFilterTextChange("")
                scrollToTop = true
            },
        )
        LazyColumn(state = listState) {
            // Any mode other than RECENT shows itemsList.
            if (browserSearchMode == CatalogBrowserComposeSearchMode.RECENT) {
                items(recentItems) { recent ->
                    RecentListItem(recent) { uiState.onRecentClick(recent) }
                }
            } else {
                // Items that are neither Goto nor ContentItem take a slot but render nothing.
                items(itemsList) { item ->
                    when (item) {
                        is Goto -> GotoListItem(item) { uiState.onGotoClick(item) }
                        is ContentItem -> ContentItemListItem(item) { uiState.onContentItemClick(item) }
                        else -> {}
                    }
                }
            }
        }
    }

    // The effect is keyed on the flag, so it runs when the flag turns true. It scrolls to index 0
    // and then resets the flag, which lets the next change flip the key again. If two edits land
    // before the reset, the flag simply stays true and one scroll covers both.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            listState.scrollToItem(0)
            scrollToTop = false
        }
    }
}

/**
 * navResultViewModel is obtained with the activity as owner, so it is shared across destinations.
 * viewModel uses the default owner of the current navigation entry.
 */
@Composable
fun CatalogBrowserComposeSearchScreen(
    navController: NavHostController,
    navResultViewModel: NavResultViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CatalogBrowserComposeSearchViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val popResult by uiState.resultFlow.collectAsStateWithLifecycle()

    // The result is handled in an effect keyed on it, so this runs once for each new non-null
    // value of resultFlow. The activity-scoped NavResultViewModel gets the locale
    // and item id before uiState is told about the selection.
    LaunchedEffect(popResult) {
        // A null value, such as the initial one, is ignored.
        popResult?.let { result ->
            navResultViewModel._resultFlow.send(result.localeAndItemId)
            uiState.onItemSelected(result)
        }
    }

    // The navigation icon pops this destination off the back stack.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_content),
        onNavigationClick = { navController.popBackStack() },
    ) {
        CatalogBrowserComposeSearchContent(uiState)
    }

    HandleNavigation(viewModel, navController)
}

@Composable
fun ContentItemListItem(item: ContentItem, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(item.title) },
        modifier = Modifier.clickable { onClick() },
        supportingContent = { Text(item.subtitle) },
        leadingContent = { Icon(Icons.Outlined.Description, contentDescription = null) },
    )
}

/**
 * Lists every DateRangeOption in declaration order with a radio button. Both a row tap and a radio
 * tap call onDateOptionSelected. This function never writes to the flow, so the checked radio
 * moves only when the caller updates selectedDateRangeOptionFlow.
 */
@Composable
fun DateRangeBottomSheetContent(
    selectedDateRangeOptionFlow: MutableStateFlow<DateRangeOption>,
    onDateOptionSelected: (DateRangeOption) -> Unit,
) {
    val selectedDateRangeOption by selectedDateRangeOptionFlow.collectAsStateWithLifecycle()

    LazyColumn {
        items(DateRangeOption.entries) { dateRangeOption ->
            ListItem(
                headlineContent = { Text(stringResource(dateRangeOption.titleResId)) },
                modifier = Modifier.clickable { onDateOptionSelected(dateRangeOption) },
                leadingContent = {
                    RadioButton(
                        selected = dateRangeOption == selectedDateRangeOption,
                        onClick = { onDateOptionSelected(dateRangeOption) },
                    )
                },
            )
        }
    }
}

/**
 * Lifts and offsets a row during list drag and drop. The row whose index equals draggingItemIndex
 * follows draggingItemOffset. The row at previousIndexOfDraggedItem follows previousItemOffset.
 * Both get zIndex 1, so they draw above siblings at the default 0. The offsets are read inside
 * graphicsLayer blocks, so offset changes update the layer without recomposing the content.
 */
@Composable
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit,
) {
    // When an index matches both draggingItemIndex and previousIndexOfDraggedItem, the dragging
    // branch wins.
    val dragging = index == listDragDropState.draggingItemIndex
    val draggingModifier = if (dragging) {
        modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.draggingItemOffset }
    } else if (index == listDragDropState.previousIndexOfDraggedItem) {
        modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.previousItemOffset.value }
    } else {
        modifier
    }

    Column(modifier = draggingModifier) {
        // The row at previousIndexOfDraggedItem is offset but still gets false here.
        content(dragging)
    }
}

@Composable
fun GotoListItem(goto: Goto, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(goto.title) },
        modifier = Modifier.clickable { onClick() },
        supportingContent = { Text(goto.subtitle) },
        leadingContent = { Icon(Icons.Default.Search, contentDescription = null) },
    )
}

/**
 * Fixed row with the library label and select-content text. Only the click callback varies.
 */
@Composable
fun LibraryListItem(onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(stringResource(R.string.library)) },
        modifier = Modifier.clickable { onClick() },
        supportingContent = { Text(stringResource(R.string.select_content)) },
        leadingContent = { Icon(Icons.Outlined.LocalLibrary, contentDescription = null) },
    )
}

@Composable
fun RecentListItem(recent: Recent, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(recent.title) },
        modifier = Modifier.clickable { onClick() },
        supportingContent = { Text(recent.subtitle) },
        leadingContent = { Icon(Icons.Outlined.History, contentDescription = null) },
    )
}

/**
 * Shows the annotation selected in the sidebar with a top bar of actions. The bar is hidden in
 * fullscreen mode. The body appears only once both the annotation and the display options have
 * arrived.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarAnnotationScreen(
    fragmentManager: FragmentManager?,
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel,
) {
    val sidebarAnnotationUiState = sidebarViewModel.sidebarAnnotationUiState
    val contentSidebarUiState = contentViewModel.contentSidebarUiState
    val isFullscreen by contentViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    val aidAnnotation by sidebarAnnotationUiState.aidAnnotationFlow.collectAsStateWithLifecycle()
    val contentDisplayOptions by sidebarAnnotationUiState.contentDisplayOptionsFlow.collectAsStateWithLifecycle()
    val activity = LocalContext.current.requireActivity()

    val annotation = aidAnnotation?.annotation
    val note = annotation?.note
    // A note counts only if its title or content has non-blank text. A note whose title and
    // content are both blank or null is treated as absent, so Add note is offered instead of Edit.
    val hasNote = note != null && (!note.title.isNullOrBlank() || !note.content.isNullOrBlank())

    // Rebuilt on every recomposition. The order is: the list icon, then Edit as an icon or Add
    // note in the overflow, then notebook, share, print (only with a note), and delete. With no
    // annotation, the notebook, share and delete handlers do nothing because of the let calls.
    val appBarMenuItems = buildList {
        add(
            AppBarMenuItem.Icon(Icons.Outlined.FormatListBulleted, { sidebarAnnotationUiState.onShowAnnotationListClick() }) {
                stringResource(R.string.annotations)
            }
        )
        if (hasNote) {
            add(
                AppBarMenuItem.Icon(Icons.Outlined.Edit, { annotation?.let { contentSidebarUiState.onEditNoteClick(it) } }) {
                    stringResource(R.string.edit)
                }
            )
        } else if (annotation != null) {
            // The lambda captures only the id, taken from the annotation shown in this
            // composition.
            val annotationId = annotation.id
            add(AppBarMenuItem.OverflowMenuItem(R.string.add_note, Icons.Outlined.Add) { showAddNote(fragmentManager, annotationId) })
        }
        add(
            AppBarMenuItem.OverflowMenuItem(R.string.add_to_notebook, Icons.Outlined.CreateNewFolder) {
                annotation?.let { contentSidebarUiState.onAddToNotebookClick(it) }
            }
        )
        add(
            AppBarMenuItem.OverflowMenuItem(R.string.share, Icons.Outlined.Share) {
                annotation?.let { sidebarAnnotationUiState.onShareClick(activity, it) }
            }
        )
        if (hasNote) {
            add(
                AppBarMenuItem.OverflowMenuItem(R.string.print, Icons.Outlined.Print) {
                    annotation?.let { sidebarAnnotationUiState.onPrintClick(it) }
                }
            )
        }
        add(
            AppBarMenuItem.OverflowMenuItem(R.string.delete, Icons.Outlined.Delete) {
                annotation?.let { sidebarAnnotationUiState.onDeleteClick(activity, it) }
            }
        )
    }

    // A pinned bar stays in place while content scrolls. The nestedScroll modifier on the Scaffold
    // feeds it those scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Content insets are limited to the horizontal safe-drawing sides, so this scaffold adds no
    // top or bottom system-bar padding to the body.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            if (!isFullscreen) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { contentSidebarUiState.onCloseClick() }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                    actions = { AppBarMenu(appBarMenuItems) },
                    scrollBehavior = scrollBehavior,
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
    ) { paddingValues ->
        val currentAnnotation = aidAnnotation?.annotation
        // Copied into locals because delegated state properties cannot be smart cast to non-null
        // in the check below.
        val currentContentDisplayOptions = contentDisplayOptions
        Box(modifier = Modifier.padding(paddingValues)) {
            // Nothing is drawn in the body until both values are non-null.
            if (currentAnnotation != null && currentContentDisplayOptions != null) {
                AnnotationContent(
                    currentAnnotation,
                    fragmentManager,
                    currentContentDisplayOptions,
                    contentSidebarUiState.showDownloadDialog,
                    contentSidebarUiState.showPassageAnnotation,
                    contentSidebarUiState.onNoteClick,
                )
            }
        }
    }

    HandlePrintUiState(sidebarAnnotationUiState.printUiStateFlow)
}

/**
 * Returns a one-line description of the WebView in use. When WebViewCompat reports a current
 * provider package, its name and version are used. Otherwise the named package's version is looked
 * up through the application's PackageManager, falling back to a not-found message. A null
 * versionName is interpolated as the text null.
 */
fun getCurrentWebViewInfo(context: Context, deviceUtil: LdsDeviceUtil): String {
    val webViewPackage = WebViewCompat.getCurrentWebViewPackage(context)
    return if (webViewPackage != null) {
        "Package: [${webViewPackage.packageName}]  Version: [${webViewPackage.versionName}]"
    } else {
        val versionName = try {
            // Flags of 0 request no extra package details; a missing package throws
            // NameNotFoundException, which the catch turns into text.
            deviceUtil.application.packageManager.getPackageInfo("com.google.android.webview", 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "com.google.android.webview" + " not found"
        }
        "Package: [Bundled Webview] Version: [$versionName]"
    }
}
