package org.valnoria.documenteditor

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.documentedit.widget.DocumentFormatType
import org.valnoria.documenteditor.dialog.FindOnPageDialog
import org.valnoria.documenteditor.type.DocumentFontSize
import org.valnoria.documenteditor.type.DocumentTheme
import org.valnoria.ldssa.R

/**
 * The rich-text editor of a document (a note): a [DocumentEditorWebView] showing [title] and
 * [content], reporting edits through [onTitleChange] and [onContentChange].
 *
 * Toolbar commands reach the editor through [toolbarEventFlow]: each [EditorToolbarEvent] is applied
 * to the page once, after [resetToolbarEventFlow] has cleared the flow; other values in the flow are
 * for the screen, and the editor neither applies nor clears them. The find-on-page dialog and find bar send their commands back
 * through [onToolbarItemClick].
 */
@Composable
fun DocumentEditor(
    title: String?,
    content: String?,
    onTitleChange: (String) -> Unit,
    onContentChange: (String) -> Unit,
    onToolbarItemClick: (Any) -> Unit,
    toolbarEventFlow: StateFlow<Any?>,
    resetToolbarEventFlow: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: Float,
    titleHint: String?,
    contentHint: String?,
    displayTitle: Boolean,
    onSingleClick: () -> Unit = {},
    onDoubleClick: () -> Unit = {},
    theme: DocumentTheme = if (isSystemInDarkTheme()) DocumentTheme.NIGHT else DocumentTheme.DEFAULT,
    isDialog: Boolean = false,
) {
    val context = LocalContext.current
    val documentFontSize = DocumentFontSize(fontSize)
    val viewState = remember { mutableStateOf<DocumentEditorWebView?>(null) }
    val formatState = remember { mutableStateOf<List<DocumentFormatType>>(emptyList()) }
    val findText = remember { mutableStateOf("") }
    val showFindDialog = remember { mutableStateOf(false) }
    val toolbarEvent = remember { mutableStateOf<EditorToolbarEvent?>(null) }

    // Collected so that a new event recomposes the editor. The flow's current value is read, not
    // the collected one, so an event that the update already cleared is not applied twice.
    toolbarEventFlow.collectAsState()
    toolbarEvent.value = toolbarEventFlow.value as? EditorToolbarEvent

    Column(modifier = modifier) {
        if (findText.value.isNotEmpty()) {
            FindBar(
                findText = findText.value,
                onPrevious = { onToolbarItemClick(EditorToolbarEvent.FindPrevious) },
                onNext = { onToolbarItemClick(EditorToolbarEvent.FindNext) },
                onDone = {
                    findText.value = ""
                    onToolbarItemClick(EditorToolbarEvent.FindOnPageDone)
                },
            )
        }
        AndroidView(
            factory = DocumentEditorLambda42(
                onTitleChange, onContentChange, onSingleClick, onDoubleClick, displayTitle,
                documentFontSize, theme, titleHint, contentHint, viewState, formatState,
            ),
            modifier = Modifier.fillMaxWidth().weight(1f, fill = !isDialog),
            update = DocumentEditorLambda43(
                title, content, displayTitle, documentFontSize, theme,
                { if (toolbarEventFlow.value is EditorToolbarEvent) resetToolbarEventFlow() }, context,
                findText, toolbarEvent, showFindDialog,
            ),
        )
    }

    if (showFindDialog.value) {
        FindOnPageDialog(
            onDismissRequest = { showFindDialog.value = false },
            onDismissButtonClicked = { showFindDialog.value = false },
            onConfirmButtonClicked = { text ->
                showFindDialog.value = false
                if (!text.isNullOrBlank()) {
                    onToolbarItemClick(EditorToolbarEvent.FindOnPage(text))
                }
            },
        )
    }
}

/**
 * The result of the current find ("2 of 5") with buttons to the previous and next match and to end
 * the find.
 */
@Composable
private fun FindBar(
    findText: String,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onDone: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = findText, modifier = Modifier.weight(1f))
        IconButton(onClick = onPrevious) {
            Icon(Icons.Default.KeyboardArrowUp, contentDescription = stringResource(R.string.previous))
        }
        IconButton(onClick = onNext) {
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = stringResource(R.string.next))
        }
        IconButton(onClick = onDone) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.done))
        }
    }
}
