/*
 * Builds shared Compose pieces: two clickable full-width list rows and a message dialog. Both rows
 * share one layout, a 62 dp leading visual followed by a weighted column holding a large title and
 * caller-supplied content, and they differ only in that leading visual. The state-based
 * MessageDialog unpacks a MessageDialogUiState into the parameter-based overload, which checks its
 * input and renders a Material 3 AlertDialog.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.compose.HymnBoard
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@Composable
internal fun MediumMusicSelectionListItem(
    title: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // Because clickable comes before padding in the chain, taps anywhere in the row register,
    // including inside the 16 dp horizontal and 8 dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // empty hymn board as a fixed-size placeholder
        HymnBoard(
            emptyList(),
            Modifier.width(62.dp),
            62.dp,
        )

        // weight(1F) gives the column all the width left after the 62 dp visual, the 8 dp spacing
        // and the 8 dp start padding, so a long title wraps instead of widening the row.
        Column(modifier = Modifier
            .padding(start = 8.dp)
            .weight(1F)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )
            content()
        }
    }
}

@Composable
internal fun MediumSelectionListItem(
    imageId: ImageAssetId?,
    renditions: ImageRenditions,
    text: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The 62 dp size matches the hymn board width in MediumMusicSelectionListItem, so rows of
        // both kinds line up when they are mixed in one list.
        CoverArtImage(
            imageId,
            renditions,
            "",
            62.dp,
            shape = MaterialTheme.shapes.small,
        )

        Column(modifier = Modifier
            .padding(start = 8.dp)
            .weight(1F)) {
            Text(
                text = text,
                style = MaterialTheme.typography.titleLarge,
            )
            content()
        }
    }
}

// -------------------------------------------------------------------------------------------------
// MessageDialogUiState
// -------------------------------------------------------------------------------------------------

@Composable
fun MessageDialog(
    dialogUiState: MessageDialogUiState,
) {
    // The state's onConfirm takes the state as its argument, so it is wrapped in a no-argument
    // lambda that passes dialogUiState. A null onConfirm stays null. title and text are invoked
    // here when present.
    return MessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        text = dialogUiState.text?.invoke(),
        testTag = dialogUiState.testTag,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = dialogUiState.onConfirm?.let { { it(dialogUiState) } },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismiss = dialogUiState.onDismiss,
    )
}

@Composable
fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    testTag: String? = null,
    confirmButtonText: @Composable (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    dismissButtonText: @Composable (() -> Unit)? = null,
    onDismiss: () -> Unit = onDismissRequest,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Throws IllegalArgumentException when both title and text are null; either one alone is
    // enough.
    require(title != null || text != null) { "Title or Text is required (if visible)" }

    // The test tag is applied only when testTag is non-null; otherwise the plain Modifier is used.
    return AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.run { testTag?.let { testTag(it) } ?: this },
        title = title?.let {
            {
                Text(
                    text = title,
                )
            }
        },
        text = text?.let {
            {
                Text(
                    text = text,
                )
            }
        },
        confirmButton = {
            OutlinedButton(
                onClick = { onConfirm?.invoke() },
            ) {
                // The confirm button is always rendered. If onConfirm is null, clicking it does
                // nothing. If confirmButtonText is null, the button has no label.
                confirmButtonText?.invoke()
            }
        },
        dismissButton = {
            if (dismissButtonText != null) {
                // This button appears only when dismissButtonText is given. Clicking it calls
                // onDismiss, which defaults to onDismissRequest.
                OutlinedButton(
                    onClick = onDismiss,
                ) {
                    dismissButtonText()
                }
            }
        },
        tonalElevation = tonalElevation,
    )
}
