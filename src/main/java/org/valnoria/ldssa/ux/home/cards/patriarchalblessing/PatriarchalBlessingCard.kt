/*
 * Draws the home screen's patriarchal blessing card and picks a compact or medium layout from the
 * window size. The two layouts differ only in the size of the user's photo. Both pass the same
 * PatriarchalBlessingCardUiState to one content function. That function collects the status flow
 * and uses it to choose between the access-request text and the blessing summary. Each of those
 * views collects its own flow from the state. The state's dialog flow is handled next to the card,
 * outside the card surface.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Home screen card of the user's patriarchal blessing, laid out for the current window size. While
 * the status is unknown the card offers access to the blessing; otherwise it shows the blessing,
 * and a tap opens it.
 */
@Composable
fun PatriarchalBlessingCard(state: PatriarchalBlessingCardUiState) {
    // The window size is read from the activity behind the current context and decides the layout
    // below.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    // The padding and the test tag are applied to the card surface from outside, so tests can find
    // the card by the PATRIARCHAL_BLESSING_CARD tag.
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("PATRIARCHAL_BLESSING_CARD")
    ) {
        // Only WindowSize.COMPACT gets the compact layout; every other window size gets the medium
        // one.
        when (windowSize) {
            WindowSize.COMPACT -> CompactCard(state)
            else -> MediumCard(state)
        }
    }

    // The card's own dialogs: the request result and network errors.
    HandleDialogUiState(state.dialogUiStateFlow)
}

/**
 * Compact windows show a 48 dp photo.
 */
@Composable
private fun CompactCard(state: PatriarchalBlessingCardUiState) {
    PatriarchalBlessingCardContent(state, photoSize = 48.dp)
}

/**
 * Medium and larger windows show a 72 dp photo.
 */
@Composable
private fun MediumCard(state: PatriarchalBlessingCardUiState) {
    PatriarchalBlessingCardContent(state, photoSize = 72.dp)
}

/**
 * Shared body of both layouts. It draws a title bar with the overflow menu, then one of two views
 * picked from the current status.
 */
@Composable
private fun PatriarchalBlessingCardContent(
    state: PatriarchalBlessingCardUiState,
    photoSize: Dp,
) {
    // The status is collected with the lifecycle, so a new emission recomposes this content and
    // can switch which view is shown.
    val status by state.patriarchalBlessingStatusFlow.collectAsStateWithLifecycle()

    // The whole column, title bar included, is clickable and calls state.onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = state.onClick),
    ) {
        // Each menu item's label() is called inside the text lambda, so it is read when the menu
        // item is drawn rather than when the list is built.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.patriarchal_blessing),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = state.appBarMenuItems.map { menuItem ->
                MenuItem(text = { menuItem.label() }, onClick = menuItem.onClick)
            },
        )
        // Only PatriarchalBlessingStatusType.UNKNOWN shows the access view; a null status (nothing
        // emitted yet) and every other status type fall to the blessing summary.
        when (status?.status) {
            PatriarchalBlessingStatusType.UNKNOWN -> AccessRequestContent(state.patriarchalBlessingStatusFlow)
            else -> SingleBlessingContent(state.patriarchalBlessingFlow, state, photoSize)
        }
    }
}

/**
 * Shown while the blessing's status is not known: the blessing cannot be shown yet, and the card's
 * menu offers the request.
 */
@Composable
private fun AccessRequestContent(statusFlow: StateFlow<PatriarchalBlessingStatus?>) {
    // The same status flow is collected again here, so this view reads the request date on its
    // own.
    val status by statusFlow.collectAsStateWithLifecycle()
    Text(
        text = stringResource(R.string.patriarchal_blessing_unavailable),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    )
    // The request date line appears only when the status has one, and it is shown as the date's
    // toString() text.
    status?.requestDate?.let { requestDate ->
        Text(
            text = requestDate.toString(),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        )
    }
}

/**
 * The user's photo beside the patriarch's name and the blessing's date; a value that is missing is
 * left out.
 */
@Composable
private fun SingleBlessingContent(
    blessingFlow: StateFlow<PatriarchalBlessing?>,
    state: PatriarchalBlessingCardUiState,
    photoSize: Dp,
) {
    // When the blessing is null, neither text line is drawn, but the photo still is.
    val blessing by blessingFlow.collectAsStateWithLifecycle()

    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo is loaded from state.userPhotoFile, cropped to fill a circle of the layout's
        // size, and has no content description, so accessibility services skip it.
        AsyncImage(
            model = state.userPhotoFile.toFile(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(photoSize)
                .clip(CircleShape),
        )
        // Each line is a localized label followed by ": " and the value. The date line uses the
        // blessing's date and falls back to alternativeDate only when date is null.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            blessing?.patriarchName?.let { patriarchName ->
                Text(
                    text = "${stringResource(R.string.patriarchal_blessing_patriarch)}: $patriarchName",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            (blessing?.date?.toString() ?: blessing?.alternativeDate)?.let { date ->
                Text(
                    text = "${stringResource(R.string.patriarchal_blessing_date)}: $date",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
