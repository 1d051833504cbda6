/*
 * Builds Compose UI for several app screens from view models and plain data, keeping no local
 * state of its own. The patriarchal blessing list screen reads its view model's UI state once and
 * hands that same object to the scaffold's content and top bar and to the screen-capture handler.
 * The PDF options column reports changes by emitting a copied options object, so the caller must
 * feed the new value back in. The sacrament meeting grid and list items become clickable only when
 * the subitem has a URL.
 */
package org.valnoria.seescore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.ux.content.item.pdf.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun PatriarchalBlessingListScreen(
    controller: NavHostController,
    model: PatriarchalBlessingListViewModel = hiltViewModel()
) {
    // Read once so the content, the top bar and the capture callback all use the same state
    // object.
    val uiState = model.uiState

    MainAppScaffoldWithNavBar(
        title = { PatriarchalBlessingListTitle() },
        content = { PatriarchalBlessingListContent(uiState) },
        onNavigateUp = { controller.popBackStack() },
        topBarContent = { PatriarchalBlessingListTopBar(uiState) },
    )

    HandleNavigation(model = model, controller = controller)

    // Each capture event goes straight to the UI state's onCaptureScreen.
    HandleCaptureScreenState { uiState.onCaptureScreen(it) }
}

@Composable
fun PdfDisplayOptions(
    displayOptions: ContentPdfDisplayOptionsData,
    onDisplayOptionsChange: (ContentPdfDisplayOptionsData) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each callback copies the current options and replaces one field, so the other keeps its
        // value. For example, toggling backgroundUseSystem keeps background as it was.
        LdsIOUtil.PdfDisplayOptionsBackgroundOptions(
            displayOptions.background,
            displayOptions.backgroundUseSystem,
            { onDisplayOptionsChange(displayOptions.copy(background = it)) },
            { onDisplayOptionsChange(displayOptions.copy(backgroundUseSystem = it)) },
        )
    }
}

@Composable
fun SacramentMeetingCard(uiState: SacramentMeetingCardUiState) {
    // The window size comes from the hosting activity and is passed to the card body so it can lay
    // out for that size.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    // The test tag lets UI tests find this card.
    HomeScreenCard(Modifier
        .padding(horizontal = 16.dp)
        .testTag("SACRAMENT_MEETING_CARD")) {
        SacramentMeetingCardBody(uiState, windowSize)
    }
}

@Composable
fun SacramentMeetingGridItem(
    value: UnitProgramSubitem,
    modifier: Modifier,
    onUrlClick: (UnitProgramSubitem) -> Unit,
) {
    // The when is used as an expression, so it must cover every subtype. NONE gives null, which
    // makes type a nullable String.
    val type = when (value.subType) {
        UnitProgramSubitemSubType.OPENING_HYMN -> stringResource(R.string.opening_hymn)
        UnitProgramSubitemSubType.CLOSING_HYMN -> stringResource(R.string.closing_hymn)
        UnitProgramSubitemSubType.SACRAMENT_HYMN -> stringResource(R.string.sacrament_hymn)
        UnitProgramSubitemSubType.ADDITIONAL_HYMN -> stringResource(R.string.additional_hymn)
        UnitProgramSubitemSubType.NONE -> null
    }
    // With no URL the plain Modifier adds no click handling, so the card does nothing when tapped.
    // It is chained after the caller's modifier.
    val clickable = if (value.url == null) Modifier else Modifier.clickable { onUrlClick(value) }

    // Default, pressed and focused elevations are all 2.dp, so the card does not lift when tapped
    // or focused.
    ElevatedCard(
        modifier = modifier.then(clickable),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp)),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
        )
    ) {
        SacramentMeetingGridItemContent(value, type)
    }
}

@Composable
fun SacramentMeetingListItem(
    value: UnitProgramSubitem,
    onUrlClick: (UnitProgramSubitem) -> Unit,
) {
    // This follows the same rule as the grid item: the row is clickable only when the subitem has
    // a URL.
    val urlClcikable = if (value.url == null) Modifier else Modifier.clickable { onUrlClick(value) }

    ListItem(
        colors = transparentContainerColors(),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        modifier = urlClcikable,
        headlineContent = {
            SacramentMeetingListItemHeadline(value)
        },
        supportingContent = {
            SacramentMeetingListItemSupporting(value)
        },
    )
}

@Composable
fun SacramentMeetingMusicSelectionTopicList(
    model: SacramentMeetingMusicSourceSelectionViewModel = hiltViewModel()
) {
    // Only the view model's UI state is passed down, so the content composable does not depend on
    // the view model.
    SacramentMeetingMusicSelectionTopicListContent(model.uiState)
}
