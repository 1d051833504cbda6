/*
 * Draws the AI search assistant chat inside the app scaffold. The screen adds two action buttons
 * and handles dialogs and navigation. The content shows the paged messages above a centered
 * learn-more button and an input row; the input text lives in uiState.messageFlow and changes only
 * through onMessageChange. Each message is drawn from HTML, and assistant messages get a row of
 * four feedback buttons, with every callback owned by the ui state.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.outlined.AddComment
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun AiSearchAssistantScreen(
    navController: NavController,
    viewModel: AiSearchAssistantViewModel = hiltViewModel(),
) {
    // The ui state is read once here; its flows are collected further down, in the content.
    val uiState = viewModel.uiState

    // The title comes from string resources, and the back arrow pops the back stack.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.ai_search_assistant),
        onNavigationClick = { navController.popBackStack() },
        actions = {
            IconButton(onClick = AiSearchAssistantScreenLambda6(uiState, 0)) {
                Icon(Icons.Outlined.AddComment, contentDescription = null)
            }
            IconButton(onClick = AiSearchAssistantScreenLambda6(uiState, 1)) {
                Icon(Icons.Outlined.History, contentDescription = stringResource(R.string.history))
            }
        },
    ) { innerPadding ->
        AiSearchAssistantContent(uiState, Modifier.padding(innerPadding))
    }

    // Dialogs and navigation are handled after the scaffold, from the same ui state and view
    // model.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
}

@Composable
fun AiSearchAssistantContent(
    uiState: AiSearchAssistantUiState,
    modifier: Modifier = Modifier,
) {
    // Both are collected here, so a new page or a typed character redraws the content.
    val messages = uiState.allMessagesPagingFlow.collectAsLazyPagingItems()
    val message by uiState.messageFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier.fillMaxSize()) {
        // The messages come oldest first; the list keeps the newest, at the bottom next to the
        // input field, in view.
        val listState = rememberLazyListState()
        // The effect restarts whenever the item count changes; with 5 items, for example, it
        // scrolls to index 4. The check skips an empty list, where the last index would be -1.
        LaunchedEffect(messages.itemCount) {
            if (messages.itemCount > 0) listState.scrollToItem(messages.itemCount - 1)
        }
        // weight(1f) gives the list all the height left over by the button and the input row,
        // which keeps them at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are addressed by position, and reading messages[index] lets the pager load
            // that page when it is needed.
            items(messages.itemCount) { index ->
                // A placeholder item is still loading and draws nothing.
                messages[index]?.let { MessageItem(uiState, it) }
            }
        }

        // This button is always shown between the list and the input, whatever the messages are.
        TextButton(
            onClick = uiState.onLearnMoreClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(stringResource(R.string.ai_search_learn_more))
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field shows only what messageFlow holds, so each keystroke must come back
            // through onMessageChange before it appears.
            OutlinedTextField(
                value = message,
                onValueChange = uiState.onMessageChange,
                modifier = Modifier.weight(1f),
            )
            // Send is disabled for empty or whitespace-only text, such as "  ".
            IconButton(onClick = uiState.onSendClick, enabled = message.isNotBlank()) {
                Icon(Icons.AutoMirrored.Rounded.Send, contentDescription = null)
            }
        }
    }
}

@Composable
fun MessageItem(
    uiState: AiSearchAssistantUiState,
    message: AiSearchMessage,
) {
    // The user's own messages are aligned to the end, the assistant's to the start.
    val sent = message.role == AiSearchMessageRoleType.USER
    // Full width is what lets End alignment push the user's messages to the end of the row.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = if (sent) Alignment.End else Alignment.Start,
    ) {
        // Text alignment follows the column's, so the wrapped lines of a user message also line up
        // at the end.
        Text(
            // As the chat bubble's TextMessageInsideBubbleContent: paragraphs and links kept, links in bold primary.
            text = AnnotatedString.fromHtml(message.contentHtml, TextLinkStyles(SpanStyle(MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold))),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = if (sent) TextAlign.End else TextAlign.Start,
        )
        // Only the assistant's answers can be rated, copied or shared.
        if (message.role == AiSearchMessageRoleType.ASSISTANT) {
            // The four callbacks are built from AiSearchAssistantScreenLambda0 with the ui state,
            // this message and an index from 0 to 3.
            Feedback(
                onSatisfiedClick = AiSearchAssistantScreenLambda0(uiState, message, 0),
                onDissatisfiedClick = AiSearchAssistantScreenLambda0(uiState, message, 1),
                onCopyClick = AiSearchAssistantScreenLambda0(uiState, message, 2),
                onShareClick = AiSearchAssistantScreenLambda0(uiState, message, 3),
            )
        }
    }
}

/**
 * A stateless row of four icon buttons in a fixed order: thumbs up, thumbs down, copy, share. Each
 * button only calls the lambda given for it, and the modifier applies to the row.
 */
@Composable
fun Feedback(
    onSatisfiedClick: () -> Unit,
    onDissatisfiedClick: () -> Unit,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        IconButton(onClick = onSatisfiedClick) {
            Icon(Icons.Outlined.ThumbUp, contentDescription = null)
        }
        IconButton(onClick = onDissatisfiedClick) {
            Icon(Icons.Outlined.ThumbDown, contentDescription = null)
        }
        IconButton(onClick = onCopyClick) {
            Icon(Icons.Outlined.ContentCopy, contentDescription = null)
        }
        IconButton(onClick = onShareClick) {
            Icon(Icons.Outlined.Share, contentDescription = null)
        }
    }
}
