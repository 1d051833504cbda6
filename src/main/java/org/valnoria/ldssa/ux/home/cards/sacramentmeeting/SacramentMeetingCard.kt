/*
 * Renders the home-screen sacrament meeting card from SacramentMeetingCardUiState, with a compact
 * layout for COMPACT windows and a medium layout for every other window size. Both layouts collect
 * the section data and the overflow menu items from the state's flows in a lifecycle-aware way,
 * and they draw nothing inside the card until the section flow holds a non-null value. Each layout
 * places a hymn board beside either an empty prompt or the selected hymns. The compact layout
 * stacks the hymns as list rows, and the medium layout shows them as cards. Tapping a hymn passes
 * its url to onSacramentMeetingHymnClick, and items with no url are not clickable.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.ui.compose.HymnBoard
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

// composables

@Composable
fun SacramentMeetingCard(
    state: SacramentMeetingCardUiState,
) {
    val windowSizeClass = rememberWindowSize(LocalContext.current.requireActivity())

    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("SACRAMENT_MEETING_CARD"),
    ) {
        // Any window size other than COMPACT falls through to the medium layout, including larger
        // size classes.
        when (windowSizeClass) {
            WindowSize.COMPACT -> CompactCard(state = state)
            else -> MediumCard(state = state)
        }
    }
}

@Composable
fun MediumCard(
    state: SacramentMeetingCardUiState,
) {
    // The early return while the flow holds null leaves the HomeScreenCard shell empty.
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val sacramentMeetingCardSection = state.selectedHymnsForUnitDataFlow.collectAsStateWithLifecycle().value ?: return
    val selectedHymnsForUnit = sacramentMeetingCardSection.selectedHymnsForUnit
    // The State is kept here and read through .value at the call site, so a new menu list
    // recomposes this card.
    val sacramentMeetingCardOverflowMenuItems = state.sacramentMeetingCardOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    // The music green container background pairs with the onColorContainer colour given to the
    // title, subtitle and overflow menu below, so the text contrasts with the tint.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = LocalAppColors.current.musicGreen.colorContainer,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.sacrament_meeting_card_title),
            titleColor = LocalAppColors.current.musicGreen.onColorContainer,
            subtitle =
                stringResource(
                    R.string.sacrament_meeting_card_subtitle,
                    sacramentMeetingCardSection.unitInfo.name,
                    sacramentMeetingCardSection.dateString,
                ),
            subtitleColor = LocalAppColors.current.musicGreen.onColorContainer,
            editButtonDataFlow = state.editButtonDataFlow,
            overflowMenuItems = sacramentMeetingCardOverflowMenuItems.value,
            overflowMenuColor = LocalAppColors.current.musicGreen.onColorContainer,
            modifier = Modifier.padding(16.dp),
        )
        Row(
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The hymn board always receives the raw list, which may be null or empty, whichever
            // branch follows.
            HymnBoard(
                hymnData = sacramentMeetingCardSection.selectedHymnsForUnit,
                width = 60.dp,
                darkMode = isSystemInDarkTheme(),
            )
            // A null list and a list with zero items both show the prompt, which is wired to
            // onViewAllHymnsClick.
            if (selectedHymnsForUnit.isNullOrEmpty()) {
                MediumCardEmpty(onClick = state.onViewAllHymnsClick)
            } else {
                when (selectedHymnsForUnit.size) {
                    // One to four hymns, for example two, go to FourHymns, which fits them into
                    // the width without scrolling. Five or more go to FiveHymns, which scrolls
                    // horizontally.
                    1, 2, 3, 4 -> FourHymns(selectedHymnsForUnit = selectedHymnsForUnit, onClick = state.onSacramentMeetingHymnClick)
                    else -> FiveHymns(selectedHymnsForUnit = selectedHymnsForUnit, onClick = state.onSacramentMeetingHymnClick)
                }
            }
        }
    }
}

@Composable
fun MediumCardEmpty(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.sacrament_meeting_hymns_not_yet_selected))
        // The button takes the music green colours to match the medium card's tint, while the
        // compact version keeps the default button colours.
        Button(
            onClick = onClick,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = LocalAppColors.current.musicGreen.color,
                    contentColor = LocalAppColors.current.musicGreen.onColor,
                ),
        ) {
            Text(stringResource(R.string.view_all_hymns))
        }
    }
}

@Composable
fun CompactCard(
    state: SacramentMeetingCardUiState,
) {
    // This uses the same null guard as MediumCard, so an unset section renders nothing in either
    // layout.
    val sacramentMeetingCardSection = state.selectedHymnsForUnitDataFlow.collectAsStateWithLifecycle().value ?: return
    val selectedHymnsForUnit = sacramentMeetingCardSection.selectedHymnsForUnit
    val sacramentMeetingCardOverflowMenuItems = state.sacramentMeetingCardOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No colour arguments are passed here, so CardTitleAndOverflowMenu's own defaults apply.
        // There is also no bottom padding, because the hymn board and the empty prompt below add
        // their own 16dp top padding.
        CardTitleAndOverflowMenu(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
            ),
            title = stringResource(R.string.sacrament_meeting_card_title),
            subtitle =
                stringResource(
                    R.string.sacrament_meeting_card_subtitle,
                    sacramentMeetingCardSection.unitInfo.name,
                    sacramentMeetingCardSection.dateString,
                ),
            editButtonDataFlow = state.editButtonDataFlow,
            overflowMenuItems = sacramentMeetingCardOverflowMenuItems.value,
        )
        Row(
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    bottom = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HymnBoard(
                hymnData = sacramentMeetingCardSection.selectedHymnsForUnit,
                modifier = Modifier.padding(top = 16.dp),
                width = 60.dp,
                darkMode = isSystemInDarkTheme(),
            )
            if (selectedHymnsForUnit.isNullOrEmpty()) {
                CompactCardEmpty(onClick = state.onViewAllHymnsClick)
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every hymn becomes its own row in a plain Column with no cap on the count,
                    // so a long list makes the card taller rather than scrolling.
                    selectedHymnsForUnit.forEach {
                        SacramentMeetingListItem(
                            item = it,
                            onClick = state.onSacramentMeetingHymnClick,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CompactCardEmpty(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.sacrament_meeting_hymns_not_yet_selected))
        Button(
            onClick = onClick,
        ) {
            Text(stringResource(R.string.view_all_hymns))
        }
    }
}

@Composable
fun SacramentMeetingListItem(
    item: UnitProgramSubitem,
    onClick: (String) -> Unit,
) {
    // The local copy of url gives the clickable lambda a stable value that Kotlin can smart-cast
    // to non-null.
    val url = item.url
    val description = item.description
    ListItem(
        headlineContent = {
            Text(item.title)
        },
        supportingContent = {
            description?.let {
                Text(it)
            }
        },
        colors = ListItemDefaults.transparentContainerColors(),
        modifier =
            Modifier
                .let {
                    // Rows without a url keep the bare modifier, so they show no click ripple and
                    // cannot be tapped.
                    if (url == null) {
                        it
                    } else {
                        it.clickable { onClick.invoke(url) }
                    }
                },
    )
}

@Composable
fun FiveHymns(
    selectedHymnsForUnit: List<UnitProgramSubitem>,
    onClick: (String) -> Unit,
) {
    val padding = 16.dp
    // The start padding is applied outside BoxWithConstraints, so maxWidth excludes it.
    BoxWithConstraints(modifier = Modifier.padding(start = padding)) {
        // Four cards and six 16dp gaps are sized to the width, so with five or more hymns the row
        // overflows and scrolls. For example, with maxWidth 400dp: 400 − 96 = 304, and 304 / 4 =
        // 76dp per card.
        val delta = maxWidth - (padding * 6)
        val cardWidth = delta / 4
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(IntrinsicSize.Min)
                    .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top,
        ) {
            // This zero-width Spacer still receives a 16dp spacedBy gap after it, so the first
            // card starts inset from the scroll edge.
            Spacer(modifier = Modifier)
            selectedHymnsForUnit.forEach { hymn ->
                SacramentMeetingGridItem(
                    item = hymn,
                    onClick = onClick,
                    modifier = Modifier.width(cardWidth),
                )
            }
            // The trailing Spacer mirrors the leading one, adding a 16dp gap after the last card
            // so it can scroll clear of the edge.
            Spacer(modifier = Modifier)
        }
    }
}

@Composable
fun FourHymns(
    selectedHymnsForUnit: List<UnitProgramSubitem>,
    onClick: (String) -> Unit,
) {
    val padding = 16.dp
    // Horizontal padding on both sides is applied before measuring, so maxWidth is the space left
    // between them.
    BoxWithConstraints(modifier = Modifier.padding(horizontal = padding)) {
        val min = 3
        // The slot count is never below 3, so one or two hymns each take a third of the width
        // instead of stretching. For example, with maxWidth 300dp and 2 hymns: itemCount is 3, 300
        // − 32 = 268, so each card is about 89.3dp wide and one slot stays empty. With 4 hymns:
        // 300 − 48 = 252, so each card is 63dp wide.
        val itemCount = if (selectedHymnsForUnit.size < min) min else selectedHymnsForUnit.size
        val delta = maxWidth - (padding * (itemCount - 1))
        val cardWidth = delta / itemCount
        // IntrinsicSize.Min measures the row at the smallest height its cards report, so the row's
        // height follows the cards' content.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top,
        ) {
            selectedHymnsForUnit.forEach { hymn ->
                SacramentMeetingGridItem(
                    item = hymn,
                    onClick = onClick,
                    modifier = Modifier.width(cardWidth),
                )
            }
        }
    }
}

@Composable
fun SacramentMeetingGridItem(
    item: UnitProgramSubitem,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    // Both the short and the _HYMN forms of each subtype map to the same label.
    val typeString =
        when (item.subType) {
            UnitProgramSubitemSubType.OPENING, UnitProgramSubitemSubType.OPENING_HYMN -> stringResource(R.string.opening_hymn)
            UnitProgramSubitemSubType.CLOSING, UnitProgramSubitemSubType.CLOSING_HYMN -> stringResource(R.string.closing_hymn)
            UnitProgramSubitemSubType.SACRAMENT, UnitProgramSubitemSubType.SACRAMENT_HYMN -> stringResource(R.string.sacrament_hymn)
            UnitProgramSubitemSubType.ADDITIONAL, UnitProgramSubitemSubType.ADDITIONAL_HYMN -> stringResource(R.string.additional_hymn)
            // Other items (GENERAL and the rest) get no type label, and the label Text is skipped below.
            else -> null
        }
    val url = item.url
    val description = item.description

    // Elevation stays at 2dp in every state except hover, which lifts the card to 3dp, so pressing
    // does not change its depth.
    ElevatedCard(
        colors =
            CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
            ),
        elevation =
            CardDefaults.elevatedCardElevation(
                defaultElevation = 2.dp,
                pressedElevation = 2.dp,
                focusedElevation = 2.dp,
                hoveredElevation = 3.dp,
                disabledElevation = 2.dp,
            ),
        modifier =
            modifier
                .then(
                    if (url == null) {
                        // A bare Modifier adds nothing through then(), so cards without a url get
                        // no click handling.
                        Modifier
                    } else {
                        Modifier.clickable {
                            onClick.invoke(url)
                        }
                    }
                ),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp),
        ) {
            // The label line is omitted entirely when the subtype has no mapping.
            typeString?.let {
                Text(
                    text = typeString,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Text(
                text = item.title,
                style = MaterialTheme.typography.titleSmall,
            )
            // The extra 8dp top padding adds to the Column's 8dp spacing, giving the description a
            // 16dp gap above it.
            description?.let { description ->
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}
