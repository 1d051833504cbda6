package org.valnoria.ldssa.ui.compose

import android.content.Context
import android.print.PrintManager
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.documenteditor.DocumentEditorWebView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.search.SearchBarUiState
import org.valnoria.mobile.ui.ext.requireActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarTextField(searchBarUiState: SearchBarUiState, idLabel: String) {
    val searchTextInput by searchBarUiState.searchTextFlow.collectAsStateWithLifecycle()
    val cursorToEnd by searchBarUiState.cursorToEndFlow.collectAsStateWithLifecycle()
    // The saver keeps the selection across configuration changes. The initial text is taken from
    // the flow.
    var searchTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue(
                text = searchTextInput
            )
        )
    }
    // The text always comes from the search flow, while selection and composition come from the
    // saved value, so outside text changes show up and the cursor position is kept.
    val textFieldValue = searchTextFieldValue.copy(text = searchTextInput)
    // text shown by the decoration box; reset whenever the search text changes
    var currentText by remember(searchTextInput) { mutableStateOf(searchTextInput) }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only when the field first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Keyed on the flag, so this runs only when cursorToEnd changes. It does not run again while
    // the flag stays true.
    LaunchedEffect(cursorToEnd) {
        if (cursorToEnd) {
            // Reads the flow directly rather than the collected state, so the cursor is placed
            // after the latest text even before a recomposition.
            val text = searchBarUiState.searchTextFlow.value
            currentText = text
            // Puts the cursor after the last character (a 5-letter query gives TextRange(5)) and
            // drops any pending IME composition.
            searchTextFieldValue = searchTextFieldValue.copy(
                text = text,
                selection = TextRange(text.length),
                composition = null
            )
        }
    }

    // Every container state uses the surface color, so focus shows only through the faint
    // underline at 10% alpha.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        disabledContainerColor = MaterialTheme.colorScheme.surface,
        focusedIndicatorColor = LocalContentColor.current.copy(alpha = 0.1f),
        unfocusedIndicatorColor = LocalContentColor.current.copy(alpha = 0.1f),
    )
    // The same source goes to the indicator line, the field and the decoration box, so all three
    // follow one focus state.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            if (newValue.text != searchBarUiState.searchTextFlow.value) {
                // Only real text edits reach the ui state. Moving the cursor or changing the
                // selection leaves the search text unchanged.
                searchBarUiState.onSearchTextChange(newValue)
            }
            currentText = newValue.text
            searchTextFieldValue = newValue
        },
        modifier = with(TextFieldDefaults) {
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
                .focusRequester(focusRequester)
                .indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                )
        }
            .onPreviewKeyEvent {
                // Catches a hardware Enter before the field handles it and consumes it. The soft
                // keyboard's search key goes through keyboardActions instead, and both paths
                // search and drop focus.
                if (it.key == Key.Enter) {
                    searchBarUiState.performSearch()
                    focusManager.clearFocus()
                    true
                } else {
                    false
                }
            },
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                searchBarUiState.performSearch()
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = currentText,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = {
                    val resources = LocalContext.current.resources

                    Text(text = buildString {
                        // The label reads as the "search for" string, a colon, then idLabel.
                        append(resources.getString(R.string.search_note_search_for))
                        append(": ")
                        append(idLabel)
                    })
                },
                colors = colors,
            )
        }
    )
}

@Composable
internal fun SendPrintJob(
    jobName: String,
    jobTitle: String,
) {
    val context = LocalContext.current
    val documentEditorWebView = DocumentEditorWebView(context.requireActivity())
    val printManager = context.requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager

    // the print job is sent once the web view has finished rendering
    documentEditorWebView.onRenderComplete = {
        val printAdapter =
            documentEditorWebView.createPrintDocumentAdapter(jobName)
        printManager.print(
            jobTitle,
            printAdapter,
            null
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarToolbar(
    title: String,
    onClose: () -> Unit,
    windowInsets: WindowInsets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0),
    content: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = stringResource(R.string.accessibility_close),
                )
            }
        },
        actions = { content() },
        windowInsets = windowInsets,
    )
}

@Composable
fun SmallFAB(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    elevation: CardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = 3.dp,
        pressedElevation = 3.dp,
        focusedElevation = 3.dp,
        hoveredElevation = 4.dp,
    ),
) {
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.size(width = 40.dp, height = 40.dp),
        shape = shape,
        colors = CardDefaults.elevatedCardColors(containerColor, contentColor),
        elevation = elevation,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        }
    }
}
