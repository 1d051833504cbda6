/*
 * Shows the dialog that matches the current dialog UI state and supplies the composables for each
 * dialog kind: link editing, folder and tag selection, highlight and conflict lists, and
 * day-of-week choice. HandleGLDialogUiState reads the state flow, and each typed state is handed
 * to a thin wrapper that unpacks it into a parameter-based composable. The link, folder and tag
 * dialogs get their view models through Hilt. They read those view models' StateFlows with
 * lifecycle-aware collection and send user actions back through callbacks on the view models'
 * internal UI state. The other dialogs report back only through lambdas held by the dialog state
 * object, so closing any dialog depends on whoever owns the flow changing its value.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@file:JvmName("LinkDialogKt")

package org.valnoria.ldssa.ui.compose.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Highlight
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedFilterChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.InputChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import org.valnoria.ldssa.ui.compose.DaySelection
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColor
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialog
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ui.web.ContentWebViewClient
import org.valnoria.ldssa.ui.web.LinkContentJsInterface
import org.valnoria.ldssa.ui.web.LinkContentWebView
import org.valnoria.ldssa.util.CreateFolderSelectionDialogViewModel
import org.valnoria.ldssa.util.CreateTagSelectionDialogViewModel
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialog
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialog
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialogUiState
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Recomposes whenever the flow emits, so publishing a new state object swaps the visible dialog
 * and publishing null removes it. Only the listed state types get a dialog built here; any other
 * non-null state is passed to LibraryDialogs.
 */
@Composable
fun HandleGLDialogUiState(
    navController: NavController,
    dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
) {
    // A null value ends the composition here, so no dialog window is composed at all while the
    // flow holds null.
    val dialogUiState = dialogUiStateFlow.collectAsStateWithLifecycle().value ?: return
    when (dialogUiState) {
        is LinkDialogUiState -> {
            LinkDialog(navController, dialogUiState)
        }

        is NoteEditorDialogUiState -> {
            NoteEditorDialog(navController, dialogUiState)
        }

        is TopicDialogUiState -> {
            TopicDialog(dialogUiState)
        }

        is SpeakerDialogUiState -> {
            SpeakerDialog(dialogUiState)
        }

        is HighlightSelectionDialogUiState -> {
            HighlightSelectionDialog(dialogUiState)
        }

        is FolderSelectionDialogUiState -> {
            FolderSelectionDialog(dialogUiState)
        }

        is TagSelectionDialogUiState -> {
            TagSelectionDialog(dialogUiState)
        }

        is ConflictSelectionDialogUiState -> {
            ConflictSelectionDialog(dialogUiState)
        }

        is DaySelectionDialogUiState -> {
            DaySelectionDialog(dialogUiState)
        }

        else -> {
            LibraryDialogs(dialogUiState)
        }
    }
}

/**
 * Resolves the title to a plain string during this composition and treats the list as
 * ConflictSelectionListItem entries, each of which supplies its own label and action.
 */
@Composable
fun ConflictSelectionDialog(dialogUiState: ConflictSelectionDialogUiState) {
    ConflictSelectionDialog(
        title = dialogUiState.title.invoke(currentComposer, 0),
        listItems = dialogUiState.listItems as List<ConflictSelectionListItem>,
        onDismissRequest = { dialogUiState.onDismissRequest() },
    )
}

/**
 * Has no buttons: a choice runs only the item's action, and the dialog closes only when
 * onDismissRequest or an action causes the owner to drop this state. With default
 * DialogProperties, back press and outside taps reach onDismissRequest.
 */
@Composable
fun ConflictSelectionDialog(
    title: String,
    listItems: List<ConflictSelectionListItem>,
    onDismissRequest: () -> Unit,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Uses the alert-dialog shape and tonal elevation so this custom dialog matches the look
        // of a standard AlertDialog.
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column {
                Text(
                    text = title,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
                LazyColumn {
                    items(listItems) { item ->
                        ConflictSelectionDialogItem(item)
                    }
                }
            }
        }
    }
}

@Composable
fun ConflictSelectionDialogItem(item: ConflictSelectionListItem) {
    // clickable comes before padding, so the tap area and ripple include the 8dp horizontal
    // padding around the row.
    ListItem(
        headlineContent = { Text(item.text()) },
        modifier = Modifier
            .clickable { item.action() }
            .padding(horizontal = 8.dp),
    )
}

/**
 * A single-field popup for naming a new folder. Pressing Done hides the keyboard, passes the text
 * as typed, including an empty or blank name, to onCreateFolder, and closes the popup by clearing
 * showPopup. Dismissing the popup closes it without creating anything and empties the text.
 */
@Composable
fun CreateFolderPopup(
    showPopup: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onCreateFolder: (String) -> Unit,
) {
    // rememberSaveable keeps the typed name across configuration changes while the popup stays
    // composed. Once the caller stops composing the popup, this state is dropped, so the popup
    // opens empty the next time.
    val folderName = rememberSaveable { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only once, when the popup first enters composition, not
    // on later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // A focusable popup can take keyboard input, and back presses and outside touches reach
    // onDismissRequest.
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = {
            showPopup.value = false
            folderName.value = ""
        },
        properties = PopupProperties(focusable = true),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            TextField(
                value = folderName.value,
                onValueChange = { folderName.value = it },
                modifier = Modifier.focusRequester(focusRequester),
                placeholder = { Text(stringResource(R.string.new_folder)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onCreateFolder(folderName.value)
                        showPopup.value = false
                    },
                ),
            )
        }
    }
}

/**
 * onConfirm and onDismiss are optional. When either is null, its button does nothing and the
 * dialog stays open until the owner changes the state.
 */
@Composable
fun DaySelectionDialog(dialogUiState: DaySelectionDialogUiState) {
    DaySelectionDialog(
        onDismissRequest = { dialogUiState.onDismissRequest() },
        title = dialogUiState.title,
        selectedDaysOfWeek = dialogUiState.selectedDaysOfWeek,
        secondaryText = dialogUiState.secondaryText,
        onConfirmButtonClick = { dialogUiState.onConfirm?.invoke(it) },
        onDismissButtonClick = { dialogUiState.onDismiss?.invoke() },
        showDaily = dialogUiState.showDailyCheckbox,
    )
}

/**
 * Wraps an AlertDialog whose body is optional secondary text above a DaySelection control. The
 * selection held locally is passed to onConfirmButtonClick when the user confirms. The dismiss
 * button and onDismissRequest are separate callbacks, so back or outside taps do not run
 * onDismissButtonClick.
 */
@Composable
fun DaySelectionDialog(
    onDismissRequest: () -> Unit,
    title: (@Composable () -> Unit)?,
    selectedDaysOfWeek: SelectedDaysOfWeek,
    secondaryText: (@Composable () -> Unit)?,
    confirmButtonText: String = stringResource(android.R.string.ok),
    onConfirmButtonClick: (SelectedDaysOfWeek) -> Unit,
    dismissButtonText: String = stringResource(android.R.string.cancel),
    onDismissButtonClick: () -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    showDaily: Boolean = false,
) {
    // holds the latest selection without triggering recomposition
    var selectedDays by remember(selectedDaysOfWeek) { mutableStateOf(selectedDaysOfWeek) }

    Surface(
        shape = shape,
        color = containerColor,
    ) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = { onConfirmButtonClick(selectedDays) }) {
                    Text(confirmButtonText)
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissButtonClick) {
                    Text(dismissButtonText)
                }
            },
            title = if (title != null) {
                { title() }
            } else {
                // Passing null rather than an empty lambda leaves AlertDialog without a title
                // slot.
                null
            },
            text = {
                Column {
                    if (secondaryText != null) {
                        secondaryText()
                    }
                    // DaySelection is given the incoming selectedDaysOfWeek rather than
                    // selectedDays. The user's changes come out only through selectionChanged, and
                    // because the remember above is keyed on the incoming value, a new value from
                    // the caller replaces any unconfirmed edits.
                    DaySelection(
                        daysOfWeek = selectedDaysOfWeek,
                        selectionChanged = { selectedDays = it },
                        showDaily = showDaily,
                    )
                }
            },
            properties = properties,
        )
    }
}

/**
 * The view model is keyed by the annotation id, so each annotation gets its own instance within
 * the current view model store. The creation callback runs only when no instance with that key
 * exists yet. A later dialog state with the same id reuses the existing view model, together with
 * its filter and sort state.
 */
@Composable
fun FolderSelectionDialog(dialogUiState: FolderSelectionDialogUiState) {
    val viewModel = hiltViewModel<FolderSelectionDialogViewModel, `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`>(
        key = dialogUiState.annotationId.value,
        creationCallback = CreateFolderSelectionDialogViewModel(dialogUiState),
    )
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // Full-screen layout applies only to a compact window in portrait. For example, a compact
    // phone in portrait gives false, so the content fills the screen; the same phone in landscape,
    // or any non-compact window, gives true and keeps the platform dialog width.
    val usePlatformDefaultWidth = windowSize != WindowSize.COMPACT || LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val internalUiState = viewModel.uiState

    // Back press and outside taps are turned off and onDismissRequest is empty, so the close
    // button in the top bar is the only way out.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = usePlatformDefaultWidth,
        ),
    ) {
        FolderSelectionDialogContent(dialogUiState, internalUiState)
    }
}

/**
 * Top bar with close, create and sort actions, a filter field, and the folder list, all fed from
 * the view model's flows. Tapping a folder reports it through onFolderClick, and the create action
 * opens CreateFolderPopup over the list.
 */
@Composable
fun FolderSelectionDialogContent(
    dialogUiState: FolderSelectionDialogUiState,
    internalUiState: FolderSelectionDialogInternalUiState,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val folderList = internalUiState.folderListFlow.collectAsStateWithLifecycle()
    val folderSortType = internalUiState.folderSortTypeFlow.collectAsStateWithLifecycle()
    val showCreateFolder = rememberSaveable { mutableStateOf(false) }

    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Default.Add,
            contentDescription = { stringResource(R.string.create_folder) },
            onClick = { showCreateFolder.value = true },
        ),
    )

    // Rebuilt on each composition. The checked radio icon follows folderSortTypeFlow, so it moves
    // only after the view model publishes the new sort type, not when the menu item is tapped.
    val sortMenuItems = listOf(
        OverflowMenuItem.MenuItem(
            textResId = FolderSortType.MOST_RECENT.toStringResId(),
            leadingIcon = if (folderSortType.value == FolderSortType.MOST_RECENT) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(FolderSortType.MOST_RECENT) },
        ),
        OverflowMenuItem.MenuItem(
            textResId = FolderSortType.ALPHABETICAL.toStringResId(),
            leadingIcon = if (folderSortType.value == FolderSortType.ALPHABETICAL) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(FolderSortType.ALPHABETICAL) },
        ),
        OverflowMenuItem.MenuItem(
            textResId = FolderSortType.COUNT.toStringResId(),
            leadingIcon = if (folderSortType.value == FolderSortType.COUNT) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(FolderSortType.COUNT) },
        ),
    )

    val lazyListState = rememberLazyListState()
    // derivedStateOf makes this composable recompose only when the flag flips, not on every
    // scrolled pixel. The offset is measured within the first visible item, so a list resting
    // exactly on an item boundary, with offset 0, counts as not scrolled.
    val hasScrolledState = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset != 0 } }
    val hasScrolled by hasScrolledState
    // Clearing focus once the user scrolls takes focus away from the filter field, which usually
    // hides the keyboard. This runs on every recomposition while the flag stays true.
    if (hasScrolled) {
        focusManager.clearFocus()
    }

    // safeDrawingPadding keeps the content clear of system bars and cutouts, which matters in the
    // full-screen compact layout.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
    ) {
        Column {
            TopAppBar(
                title = { Text(stringResource(R.string.folders)) },
                navigationIcon = {
                    IconButton(onClick = { dialogUiState.onDismissRequest() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    AppBarMenu(appBarMenuItems)
                    OverflowMenu(sortMenuItems)
                },
            )

            // The clear button and typing both go through setFilterText, so the view model sees a
            // single path for filter changes.
            FolderSelectionDialogFilterTextField(
                filterTextFlow = internalUiState.filterTextFlow,
                onFilterTextChange = internalUiState.setFilterText,
                onClearClick = { internalUiState.setFilterText("") },
            )

            LazyColumn(state = lazyListState) {
                items(folderList.value) { folder ->
                    ListItem(
                        headlineContent = { Text(folder.name) },
                        modifier = Modifier.clickable { internalUiState.onFolderClick(folder) },
                    )
                }
            }
        }

        // The popup is composed only while the flag is true. Both Done and dismissal clear the
        // flag, which removes the popup and its typed text.
        if (showCreateFolder.value) {
            CreateFolderPopup(
                showPopup = showCreateFolder,
                onCreateFolder = internalUiState.onCreateFolderClick,
            )
        }
    }
}

/**
 * A trailing clear button appears only while the filter text is non-empty. Done hides the keyboard
 * and runs no search, because filtering already follows each text change.
 */
@Composable
fun FolderSelectionDialogFilterTextField(
    filterTextFlow: StateFlow<String>,
    onFilterTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClearClick: () -> Unit,
) {
    val filterText = filterTextFlow.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The fully qualified name selects the FilterTextField in ldssa.ui.compose, not the imported
    // library FilterTextField used by LinkDialogTextField.
    org.valnoria.ldssa.ui.compose.FilterTextField(
        value = filterText.value,
        onValueChange = onFilterTextChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.filter)) },
        trailingIcon = if (filterText.value.isNotEmpty()) {
            {
                IconButton(onClick = onClearClick) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        } else {
            null
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
        ),
    )
}

/**
 * Converts the chosen highlight's associatedId into an AnnotationId before reporting it. A null
 * onDismiss makes the dismiss button a no-op.
 */
@Composable
fun HighlightSelectionDialog(dialogUiState: HighlightSelectionDialogUiState) {
    HighlightSelectionDialog(
        title = dialogUiState.title(),
        highlights = dialogUiState.highlights as List<HighlightInfoDto>,
        onItemSelected = { dialogUiState.onItemSelected(AnnotationId(it.associatedId)) },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismissButtonClick = { dialogUiState.onDismiss?.invoke() },
        onDismissRequest = { dialogUiState.onDismissRequest() },
    )
}

/**
 * A titled list of highlights with an optional dismiss button underneath. Selecting a row only
 * calls onItemSelected; closing the dialog is left to the caller.
 */
@Composable
fun HighlightSelectionDialog(
    title: String,
    highlights: List<HighlightInfoDto>,
    onItemSelected: (HighlightInfoDto) -> Unit,
    dismissButtonText: (@Composable () -> String)?,
    onDismissButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column {
                Text(
                    text = title,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // weight(1f, fill = false) lets a short list take only the height it needs, while
                // a long list shrinks to the remaining space so the dismiss button below stays on
                // screen.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    items(highlights) { highlight ->
                        HighlightSelectionDialogItem(highlight) { onItemSelected(highlight) }
                    }
                }
                // The button, and the space it takes, appear only when a text provider is given.
                if (dismissButtonText != null) {
                    TextButton(
                        onClick = onDismissButtonClick,
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        Text(dismissButtonText())
                    }
                }
            }
        }
    }
}

/**
 * A style that is null, empty or only whitespace counts as no style. For example, a style of an
 * empty string gives plain text, while any non-blank style underlines the text.
 */
@Composable
fun HighlightSelectionDialogItem(highlight: HighlightInfoDto, onClick: () -> Unit) {
    val hasStyle = !highlight.style.isNullOrBlank()
    // The icon tint comes from the highlight's color and style together with the current
    // dark-theme setting, so the same highlight can be tinted differently in light and dark
    // themes.
    val highlightColor = HighlightColorType.getColor(highlight.color, highlight.style, isSystemInDarkTheme())

    ListItem(
        headlineContent = {
            Text(
                text = highlight.text,
                textDecoration = if (hasStyle) TextDecoration.Underline else null,
            )
        },
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 8.dp),
        leadingContent = {
            Icon(Icons.Default.Highlight, contentDescription = null, tint = highlightColor)
        },
    )
}

/**
 * Shows one always-selected chip per link, wrapping onto new rows as needed. A tap on the chip
 * body calls onLinkClick; a tap on its close icon calls onLinkDeleteClick for that link.
 */
@Composable
fun LinkChipsFlowRow(
    linkUsers: List<LinkViewItem>,
    onLinkClick: (LinkViewItem) -> Unit,
    onLinkDeleteClick: (LinkViewItem) -> Unit,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Each label is held between 24dp and 128dp wide on one line, so a long name is cut off
        // with an ellipsis at 128dp and a one-letter name still gets a 24dp-wide label.
        linkUsers.forEach { linkUser ->
            ElevatedFilterChip(
                modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                selected = true,
                onClick = { onLinkClick(linkUser) },
                label = { Text(linkUser.name, modifier = Modifier.widthIn(24.dp, 128.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1) },
                trailingIcon = {
                    IconButton(
                        onClick = { onLinkDeleteClick(linkUser) },
                        colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                        content = { CloseIcon(modifier = Modifier.size(16.dp)) },
                    )
                },
            )
        }
    }
}

/**
 * Unlike the folder and tag dialogs, the default view model is obtained without a key, so a single
 * instance serves every annotation within the current view model store. The locale and annotation
 * id are pushed to it before the dialog body is drawn. dialogTypeFlow then chooses between marking
 * paragraphs and searching for link targets.
 */
@Composable
internal fun LinkDialog(navController: NavController, dialogUiState: LinkDialogUiState, linkDialogViewModel: LinkDialogViewModel = hiltViewModel()) {
    val linkDialog: LinkDialogViewModel = linkDialogViewModel
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val usePlatformDefaultWidth = windowSize != WindowSize.COMPACT || LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val internalUiState = linkDialog.uiState
    // These calls run on every recomposition of LinkDialog, not once. The view model receives the
    // same locale and annotation id repeatedly.
    dialogUiState.locale?.let { internalUiState.setLocale(it) }
    internalUiState.setAnnotationId(dialogUiState.annotationId)
    // The selected text is applied once per dialog state. When there is no selected text, the
    // current search text is left untouched.
    LaunchedEffect(dialogUiState) {
        dialogUiState.sourceSelectedText?.let { internalUiState.onValueChange(it) }
    }
    val dialogType = internalUiState.dialogTypeFlow.collectAsStateWithLifecycle()

    // Back press and outside taps are turned off, leaving the back arrows in each screen as the
    // only exits. decorFitsSystemWindows = false lets the window reach under the system bars
    // instead of being inset by the platform.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = usePlatformDefaultWidth,
            decorFitsSystemWindows = false,
        ),
    ) {
        // When the platform width is off, the Surface fills the whole dialog window; otherwise it
        // wraps its content.
        Surface(
            modifier = if (usePlatformDefaultWidth) Modifier else Modifier.fillMaxSize(),
        ) {
            // The two screens' back arrows do different things: in paragraph select, back resets
            // the paragraph selection through the view model, while in link select, back dismisses
            // the whole dialog through dialogUiState.
            when (dialogType.value) {
                LinkDialogType.PARAGRAPH_SELECT -> {
                    ParagraphSelect(linkDialog, Modifier)
                }

                LinkDialogType.LINK_SELECT -> {
                    LinkSelect(
                        internalUiState,
                        dialogUiState.annotationId,
                        Modifier,
                        { dialogUiState.onDismissRequest() },
                    )
                }
            }
        }
    }

    // Composed after the dialog on every recomposition, with the same view model and NavController
    // as the rest of this dialog.
    HandleNavigation(linkDialog, navController)
}

/**
 * Top bar above the paragraph content. The back arrow calls resetParagraphSelectItems, and the
 * save button is composed only while markedParagraphAidsFlow holds a non-empty list; a null value
 * is treated as empty.
 */
@Composable
internal fun ParagraphSelect(
    linkDialog: LinkDialogViewModel,
    modifier: Modifier = Modifier,
) {
    val internalUiState = linkDialog.uiState
    val uiState = internalUiState.markedParagraphAidsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.select_paragraph)) },
            navigationIcon = {
                MoreOptionsIconButton(
                    onClick = {
                        internalUiState.resetParagraphSelectItems()
                    },
                    icon = { NavigateBackIcon() },
                )
            },
            actions = {
                FlowRow(
                    modifier = Modifier.padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Saving is possible once at least one paragraph is marked.
                    uiState.value.orEmpty().takeIf { it.isNotEmpty() }?.let {
                        TextButton(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                            ),
                            onClick = {
                                internalUiState.saveLink()
                            },
                        ) {
                            Text(
                                text = stringResource(R.string.save),
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                }
            },
        )

        ParagraphSelectContent(linkDialog)
    }
}

/**
 * Hosts the page in a WebView that reports to the view model through a JavaScript interface. The
 * page is loaded from contentDataFlow, and Compose's vertical scroll state, rather than the
 * WebView's own scrolling, is moved to the position given by scrollToParagraphPositionFlow.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ParagraphSelectContent(viewModel: LinkDialogViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val density = LocalDensity.current
    val internalUiState = viewModel.uiState
    val uiState = internalUiState.contentDataFlow.collectAsStateWithLifecycle()

    val scrollToParagraphPosition = internalUiState.scrollToParagraphPositionFlow.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    // remember has no keys, so one WebView is built per time this composable enters composition.
    // It stays bound to the view model it was first given, and every setting below is applied
    // once, at creation.
    val contentDataWebView = remember {
        LinkContentWebView(context).apply {
            this.viewModel = viewModel
            val jsi = LinkContentJsInterface(viewModel)
            // setWebContentsDebuggingEnabled is a static switch, so in dev mode it turns on
            // debugging for every WebView in the process, not just this one.
            if (GLConfig.devMode) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            // Read once, when the WebView is built, so turning touch exploration on or off later
            // does not change whether JavaScript is enabled for this WebView.
            val accessibilityManager =
                getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // JavaScript stays off while touch exploration is active
            val allowJavascript =
                !accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled

            isHapticFeedbackEnabled = false
            settings.apply {
                javaScriptEnabled = allowJavascript
                allowFileAccess = true
                loadsImagesAutomatically = true
                blockNetworkImage = false
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                setSupportZoom(false)
                builtInZoomControls = false
            }

            // Returning true consumes every long press, so the WebView's own long-press handling,
            // such as starting a text selection, does not run.
            setOnLongClickListener {
                true
            }
            isHorizontalScrollBarEnabled = false
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            setBackgroundColor(android.graphics.Color.argb(1, 0, 0, 0))
            // The page's script reaches jsi under the name glLinkContentInterface. It can do so
            // only when JavaScript was enabled above, even though the interface is always added.
            addJavascriptInterface(jsi, "glLinkContentInterface")

            webViewClient = ContentWebViewClient {}
            isVerticalScrollBarEnabled = true
        }
    }

    // Keyed on the target value, so a new position starts a scroll, while publishing the same
    // position again does not scroll a second time.
    LaunchedEffect(scrollToParagraphPosition.value) {
        scrollToParagraphPosition.value?.let {
            coroutineScope.launch {
                with(density) {
                    // The position is taken in dp and converted to pixels with the current
                    // density. For example, 100 at density 2.0 scrolls to 200 px.
                    scrollState.animateScrollTo(it.dp.roundToPx())
                }
            }
        }
    }

    // Nothing is shown until contentDataFlow has a value. Each time update runs,
    // loadDataWithBaseURL reloads the page from domState, which replaces the loaded document and
    // any state its script built up.
    uiState.value?.let { domState: ContentData ->
        AndroidView(
            factory = {
                contentDataWebView
            },
            modifier = Modifier.verticalScroll(scrollState),
            onRelease = { it.destroy() },
            update = {
                it.loadDataWithBaseURL(domState.baseUrl, domState.content, "text/html", "utf-8", null)
            },
        )
    }
}

/**
 * Top bar, the annotation's existing links as chips, then the search list. onBackClick closes the
 * whole link dialog here, not just this screen.
 */
@Composable
internal fun LinkSelect(
    internalUiState: LinkDialogInternalUiState,
    annotationId: AnnotationId?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.edit_link)) },
            navigationIcon = {
                MoreOptionsIconButton(
                    onClick = onBackClick,
                    icon = { NavigateBackIcon() },
                )
            },
        )

        // The links of the annotation: a tap opens one for editing, its close button deletes it.
        val links = internalUiState.linksFlow.collectAsStateWithLifecycle()
        LinkChipsFlowRow(links.value, internalUiState.onLinkClick, internalUiState.onLinkDeleteClick)

        LinkSelectContent(internalUiState, annotationId)
    }
}

/**
 * The search field is a sticky header, so it stays pinned while the results scroll under it.
 * Recent-item and suggestion taps scroll the list back to the top and then pass the choice to the
 * view model.
 */
@Composable
internal fun LinkSelectContent(
    internalUiState: LinkDialogInternalUiState,
    annotationId: AnnotationId?,
) {
    val linkSearchFilter = internalUiState.linkSearchFilterFlow.collectAsStateWithLifecycle()
    val recentItems = internalUiState.recentItemsFlow.collectAsStateWithLifecycle()
    val searchSuggestions = internalUiState.searchSuggestionsFlow.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()

    val focusManager = LocalFocusManager.current
    val hasScrolledState = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset != 0 } }
    val hasScrolled by hasScrolledState
    if (hasScrolled) {
        focusManager.clearFocus()
    }
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        state = lazyListState,
        content = {
            stickyHeader {
                LinkDialogTextField(internalUiState)
            }

            // With no text and no item chosen, recent items are shown; choosing one scrolls the
            // list back to the top. Otherwise the search suggestions are listed.
            if (linkSearchFilter.value.searchFilterText.isBlank() && linkSearchFilter.value.itemId == null) {
                // Both conditions must hold to show recent items. For example, text of only spaces
                // with no item id shows recent items, while empty text with an item id set shows
                // suggestions.
                items(recentItems.value) { history ->
                    RecentListItem(history) {
                        // The scroll is launched without waiting, so the click handler below runs
                        // straight away while the animation is still going.
                        coroutineScope.launch {
                            lazyListState.animateScrollToItem(0)
                        }
                        internalUiState.onRecentItemClick(history)
                    }
                }
            } else {
                val itemList: List<LinkDialogSearchSuggestionsUiModel> = searchSuggestions.value

                // The empty message is a list item, so the sticky search field stays above it.
                // fillParentMaxHeight(0.75f) gives it three quarters of the list's height so the
                // text appears centered in that space.
                if (itemList.isEmpty()) {
                    item {
                        Column(
                            modifier = Modifier.fillParentMaxHeight(0.75f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("No link found")
                        }
                    }
                }

                // Each suggestion becomes its own list item, in the order of
                // searchSuggestionsFlow.
                itemList.forEach { item ->
                    item {
                        when (item) {
                            is LinkDialogSearchSuggestionsUiModel.Goto -> ListItem(
                                headlineContent = { Text(item.gotoSearchSuggestion.title) },
                                modifier = Modifier.clickable {
                                    coroutineScope.launch {
                                        lazyListState.animateScrollToItem(0)
                                    }
                                    internalUiState.onGotoSuggestionClick(item)
                                },
                                supportingContent = { Text(item.gotoSearchSuggestion.subtitle) },
                                trailingContent = if (annotationId != null) {
                                    {
                                        // Links the annotation to the suggestion without opening it.
                                        IconButton(onClick = { internalUiState.onGotoSuggestionLinkClick(annotationId, item) }) {
                                            Icon(Icons.Default.Link, contentDescription = null)
                                        }
                                    }
                                } else {
                                    null
                                },
                            )

                            is LinkDialogSearchSuggestionsUiModel.ContentItem -> ListItem(
                                headlineContent = { Text(item.contentItemSearchSuggestion.itemTitle) },
                                modifier = Modifier.clickable(onClick = LinkSelectItemClickAction(coroutineScope, internalUiState, item, lazyListState)),
                                supportingContent = { Text(item.contentItemSearchSuggestion.collectionTitle) },
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * A history entry showing its title at 16sp with the subtitle beneath it. The whole row is the
 * click target passed in by the caller.
 */
@Composable
internal fun RecentListItem(history: History, onClick: () -> Unit) {
    ListItem(
        headlineContent = {
            Text(
                text = history.title,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp),
            )
        },
        modifier = Modifier
            .clickable(onClick = onClick),
        supportingContent = {
            Text(text = history.subtitle)
        },
        leadingContent = {
            Icon(
                painterResource(R.drawable.history_24px),
                contentDescription = "History Item",
            )
        },
    )
}

/**
 * The search text comes from linkSearchFilterFlow, and edits go to onValueChange, the same
 * callback LinkDialog uses to seed the selected text. The leading icon is a search-styled overflow
 * menu whose entries come from textFieldOverflowMenuItemsFlow.
 */
@Composable
internal fun LinkDialogTextField(
    uiState: LinkDialogInternalUiState,
    modifier: Modifier = Modifier,
) {
    val linkSearchFilterState = uiState.linkSearchFilterFlow.collectAsStateWithLifecycle()
    val textFieldOverflowMenuItemsState = uiState.textFieldOverflowMenuItemsFlow.collectAsStateWithLifecycle()
    FilterTextField(
        value = linkSearchFilterState.value.searchFilterText,
        onValueChange = uiState.onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RectangleShape,
            )
            .padding(16.dp, 8.dp),
        placeholder = { Text(stringResource(R.string.search)) },
        leadingIcon = {
            OverflowMenu(textFieldOverflowMenuItemsState.value, icon = Icons.Default.Search)
        },
    )
}

/**
 * Keyed by annotation id like the folder dialog, with a creation callback that runs only when the
 * key has no view model yet. The dialog can be left only through its close button, since back and
 * outside taps are turned off.
 */
@Composable
fun TagSelectionDialog(dialogUiState: TagSelectionDialogUiState) {
    val viewModel = hiltViewModel<TagSelectionDialogViewModel, `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`>(
        key = dialogUiState.annotationId.value,
        creationCallback = CreateTagSelectionDialogViewModel(dialogUiState),
    )
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val usePlatformDefaultWidth = windowSize != WindowSize.COMPACT || LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val internalUiState = viewModel.uiState

    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = usePlatformDefaultWidth,
        ),
    ) {
        TagSelectionDialogContent(
            dialogUiState,
            internalUiState,
            if (usePlatformDefaultWidth) Modifier.clip(MaterialTheme.shapes.large) else Modifier,
        )
    }
}

/**
 * Top bar with close and sort actions, chips for the tags already on the annotation above the
 * filter field, then the tag list. There is no separate create action here; new tags come from the
 * custom row in the list.
 */
@Composable
fun TagSelectionDialogContent(
    dialogUiState: TagSelectionDialogUiState,
    internalUiState: TagSelectionDialogInternalUiState,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    val tagList = internalUiState.tagListFlow.collectAsStateWithLifecycle()
    val tagSortType = internalUiState.tagSortTypeFlow.collectAsStateWithLifecycle()

    // As in the folder dialog, the checked radio icon follows tagSortTypeFlow rather than the tap
    // itself.
    val sortMenuItems = listOf(
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.MOST_RECENT.toStringResId(),
            leadingIcon = if (tagSortType.value == TagSortType.MOST_RECENT) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(TagSortType.MOST_RECENT) },
        ),
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.ALPHABETICAL.toStringResId(),
            leadingIcon = if (tagSortType.value == TagSortType.ALPHABETICAL) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(TagSortType.ALPHABETICAL) },
        ),
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.COUNT.toStringResId(),
            leadingIcon = if (tagSortType.value == TagSortType.COUNT) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
            onClick = { internalUiState.onSortTypeChange(TagSortType.COUNT) },
        ),
    )

    val lazyListState = rememberLazyListState()
    // Same scroll rule as the folder list: focus is cleared only while the first visible item is
    // partly scrolled, so a list resting on an item boundary keeps focus.
    val hasScrolledState = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset != 0 } }
    val hasScrolled by hasScrolledState
    if (hasScrolled) {
        focusManager.clearFocus()
    }

    // The caller's modifier, and with it any corner clip, is applied before fillMaxSize and
    // safeDrawingPadding.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPadding(),
    ) {
        Column {
            TopAppBar(
                title = { Text(stringResource(R.string.tags)) },
                navigationIcon = {
                    IconButton(onClick = { dialogUiState.onDismissRequest() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    OverflowMenu(sortMenuItems)
                },
            )

            TagSelectionDialogFilterTextField(
                filterTextFlow = internalUiState.filterTextFlow,
                onFilterTextChange = internalUiState.setFilterText,
                selectedTagsFlow = internalUiState.tagsForAnnotationFlow,
                onTagRemove = internalUiState.onTagChipRemoveClick,
                onClearClick = { internalUiState.setFilterText("") },
            )

            LazyColumn(state = lazyListState) {
                items(tagList.value) { tag ->
                    ListItem(
                        headlineContent = { Text(tag.name) },
                        // The custom item creates the typed tag; any other row toggles its tag.
                        modifier = Modifier.clickable(onClick = TagSelectionItemAction(internalUiState, tag, if (tag.createTagCustomItem) 0 else 1)),
                    )
                }
            }
        }
    }
}

/**
 * Selected tags are shown as chips above a filter field. The whole chip is the click target, so a
 * tap anywhere on it, not only on its close icon, removes that tag by id.
 */
@Composable
fun TagSelectionDialogFilterTextField(
    filterTextFlow: StateFlow<String>,
    onFilterTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    selectedTagsFlow: StateFlow<List<TagViewItem>>,
    onTagRemove: (TagId) -> Unit,
    onClearClick: () -> Unit,
) {
    val selectedTags = selectedTagsFlow.collectAsStateWithLifecycle()
    val filterText = filterTextFlow.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            selectedTags.value.forEach { tag ->
                InputChip(
                    selected = true,
                    onClick = { onTagRemove(tag.tagId) },
                    label = { Text(tag.name) },
                    trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
                )
            }
        }

        // The same ldssa.ui.compose FilterTextField as the folder filter. The clear button appears
        // only while the text is non-empty, and Done just hides the keyboard.
        org.valnoria.ldssa.ui.compose.FilterTextField(
            value = filterText.value,
            onValueChange = { onFilterTextChange(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.filter)) },
            trailingIcon = if (filterText.value.isNotEmpty()) {
                {
                    IconButton(onClick = onClearClick) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
                focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
            ),
        )
    }
}
