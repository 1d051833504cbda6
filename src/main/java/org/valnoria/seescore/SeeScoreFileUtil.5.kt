/*
 * Lays out the home-screen sacrament meeting card and a patriarchal blessing list with Compose.
 * MediumCard collects the card's UI state flows and draws nothing until hymn data arrives. It then
 * renders a title row plus either an empty prompt or a hymn layout, and turns taps into string
 * hymn IDs for the UI state. FourHymns and FiveHymns size several overlapping HymnBoard layers
 * from the available width. HomeScreenCard and ListItemClickableIcon are thin wrappers over
 * material3 components, and PatriarchalBlessingListContent renders a keyed lazy list with dividers
 * between rows.
 */
@file:JvmName("SeeScoreFileUtil")

package org.valnoria.seescore

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.HYMNBOARD_MULTI_NOTE_MULTIPLIER
import org.valnoria.ldssa.ui.compose.HymnBoard
import org.valnoria.ldssa.ui.theme.appColors
import org.valnoria.ldssa.ui.theme.extendedColors
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SelectedHymn
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListItem
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListUiState

/**
 * Stacks three HymnBoard layers in one box, each given the full hymn list and click handler. They
 * differ only in horizontal offset and, for the first, top padding. The box places every child at
 * its start, and later children draw over earlier ones.
 */
@Composable
fun FiveHymns(
    selectedHymnsForUnit: List<Pair<Int?, SelectedHymn>>,
    onClick: (SelectedHymn) -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier.padding(start = 16.dp)
    ) {
        // Splits the width left after reserving 10.dp for gaps into 1 + 2 × multiplier equal
        // units, recomputed only when maxWidth changes. For example, with a maxWidth of 360.dp,
        // 350.dp is divided by that count.
        val oneFifthWidth = remember(maxWidth) {
            (maxWidth - 10.dp) / (1 + 2 * HYMNBOARD_MULTI_NOTE_MULTIPLIER)
        }
        // Both widths below trim 2.dp from their share, so neighbouring boards keep a visible gap.
        val multiWidth = remember(oneFifthWidth) {
            (oneFifthWidth * HYMNBOARD_MULTI_NOTE_MULTIPLIER) - 2.dp
        }
        val singleWidth = remember(oneFifthWidth) {
            oneFifthWidth - 2.dp
        }
        // Distance to the rightmost layer: one unit, one multi width and a 2.dp gap.
        val secondRowOffset = remember(oneFifthWidth, multiWidth) {
            oneFifthWidth + multiWidth + 2.dp
        }

        // Pushes its content down by half of singleWidth + 2.dp; its total height matches the
        // other two layers.
        HymnBoard(
            multiWidth = multiWidth,
            singleWidth = singleWidth,
            selectedHymns = selectedHymnsForUnit,
            onClick = onClick,
            modifier = Modifier
                .offset(x = secondRowOffset)
                .height(singleWidth + multiWidth + 2.dp)
                .padding(top = (singleWidth + 2.dp) / 2)
        )
        // Modifier.offset follows layout direction, so in RTL a positive x moves toward the left.
        // This branch uses a separate distance of 2.5 single widths plus one multi width rather
        // than reusing oneFifthWidth.
        HymnBoard(
            multiWidth = multiWidth,
            singleWidth = singleWidth,
            selectedHymns = selectedHymnsForUnit,
            onClick = onClick,
            modifier = Modifier
                .offset(x = if (LocalLayoutDirection.current == LayoutDirection.Ltr) oneFifthWidth else singleWidth * 2.5f + multiWidth)
                .height(singleWidth + multiWidth + 2.dp)
        )
        // Has no offset and is drawn last, so it sits on top wherever the layers overlap.
        HymnBoard(
            multiWidth = multiWidth,
            singleWidth = singleWidth,
            selectedHymns = selectedHymnsForUnit,
            onClick = onClick,
            modifier = Modifier.height(singleWidth + multiWidth + 2.dp)
        )
    }
}

@Composable
fun FourHymns(
    selectedHymnsForUnit: List<Pair<Int?, SelectedHymn>>,
    onClick: (SelectedHymn) -> Unit
) {
    // Pads both sides, unlike FiveHymns' start-only padding, and reserves only 8.dp for gaps
    // below.
    BoxWithConstraints(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        val oneFifthWidth = remember(maxWidth) {
            (maxWidth - 8.dp) / (1 + 2 * HYMNBOARD_MULTI_NOTE_MULTIPLIER)
        }
        val multiWidth = remember(oneFifthWidth) {
            (oneFifthWidth * HYMNBOARD_MULTI_NOTE_MULTIPLIER) - 2.dp
        }
        val singleWidth = remember(oneFifthWidth) {
            oneFifthWidth - 2.dp
        }
        val secondRowOffset = remember(oneFifthWidth, multiWidth) {
            oneFifthWidth + multiWidth + 2.dp
        }

        // In LTR this layer starts 2.dp before the secondRowOffset computed above; in RTL it uses
        // the same distance as FiveHymns' middle layer.
        HymnBoard(
            multiWidth = multiWidth,
            singleWidth = singleWidth,
            selectedHymns = selectedHymnsForUnit,
            onClick = onClick,
            modifier = Modifier
                .offset(x =  if (LocalLayoutDirection.current == LayoutDirection.Ltr) (secondRowOffset - 2.dp) else singleWidth * 2.5f + multiWidth)
                .height(singleWidth + multiWidth + 2.dp)
        )
        // In RTL this layer is shifted by half a single width.
        HymnBoard(
            multiWidth = multiWidth,
            singleWidth = singleWidth,
            selectedHymns = selectedHymnsForUnit,
            onClick = onClick,
            modifier = Modifier
                .offset(x = if (LocalLayoutDirection.current == LayoutDirection.Ltr) oneFifthWidth else singleWidth / 2)
                .height(singleWidth + multiWidth + 2.dp)
        )
    }
}

@Composable
fun HomeScreenCard(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Fills the parent width whatever the caller's modifier holds, with 20.dp corners.
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
    ) {
        content()
    }
}

@Composable
fun ListItemClickableIcon(
    imageVector: ImageVector,
    modifier: Modifier,
    indication: IndicationNodeFactory = ripple(bounded = false, radius = 20.dp),
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // No content description is set, so accessibility services see the Button role without a
    // label.
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier.clickable(
            onClick = onClick,
            role = Role.Button,
            interactionSource = interactionSource,
            indication = indication
        )
    )
}

@Composable
fun MediumCard(
    sacramentMeetingCardUiState: SacramentMeetingCardUiState,
) {
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED. While the value is null, the card draws nothing at all.
    val selectedHymnsForUnitData by sacramentMeetingCardUiState.selectedHymnsForUnitDataFlow.collectAsStateWithLifecycle()
    selectedHymnsForUnitData?.let { selectedHymnsForUnitData ->
        val sacramentMeetingCardOverflowMenuItems by sacramentMeetingCardUiState.sacramentMeetingCardOverflowMenuItemsFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(extendedColors.musicGreen.colorContainer)
        ) {
            CardTitleAndOverflowMenu(
                title = stringResource(R.string.sacrament_meeting_card_title),
                modifier = Modifier.padding(16.dp),
                titleColor = extendedColors.musicGreen.onColorContainer,
                subtitle = stringResource(
                    R.string.sacrament_meeting_card_subtitle,
                    selectedHymnsForUnitData.unitInfo.name,
                    selectedHymnsForUnitData.dateString
                ),
                subtitleColor = extendedColors.musicGreen.onColorContainer,
                editButtonDataFlow = sacramentMeetingCardUiState.editButtonDataFlow,
                sacramentMeetingCardOverflowMenuItems = sacramentMeetingCardOverflowMenuItems,
                overflowItemsColor = extendedColors.musicGreen.onColorContainer,
            )

            Row(
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)
            ) {
                // Gets the raw list, which may be null or empty, and is placed before the branch
                // below, so it appears in the row in every case.
                HymnBoard(
                    selectedHymns = selectedHymnsForUnitData.selectedHymnsForUnit,
                    height = 60.dp,
                    isDarkTheme = isSystemInDarkTheme(),
                )

                val selectedHymnsForUnit = selectedHymnsForUnitData.selectedHymnsForUnit
                // Null and empty lists both show the prompt, which keeps size 0 out of the when
                // below.
                if (selectedHymnsForUnit.isNullOrEmpty()) {
                    MediumCardEmpty(
                        onViewAllHymnsClick = sacramentMeetingCardUiState.onViewAllHymnsClick
                    )
                } else {
                    // Up to four hymns share one layout; five or more use the wider one
                    when (selectedHymnsForUnit.size) {
                        1, 2, 3, 4 -> {
                            // The hymn's ID is converted to a string before it reaches the UI
                            // state.
                            FourHymns(
                                selectedHymnsForUnit = selectedHymnsForUnit,
                                onClick = { hymn ->
                                    sacramentMeetingCardUiState.onHymnClick(hymn.hymnId.toString())
                                }
                            )
                        }
                        else -> {
                            FiveHymns(
                                selectedHymnsForUnit = selectedHymnsForUnit,
                                onClick = { hymn ->
                                    sacramentMeetingCardUiState.onHymnClick(hymn.hymnId.toString())
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MediumCardEmpty(
    onViewAllHymnsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.sacrament_meeting_hymns_not_yet_selected)
        )
        Button(
            onClick = onViewAllHymnsClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = appColors.musicGreen.color,
                contentColor = appColors.musicGreen.onColor
            )
        ) {
            Text(text = stringResource(R.string.view_sacrament_meeting_hymns))
        }
    }
}

@Composable
fun PatriarchalBlessingListContent(
    patriarchalBlessingListUiState: PatriarchalBlessingListUiState,
) {
    with(patriarchalBlessingListUiState) {
        // The list recomposes each time the flow emits a new list.
        val patriarchalBlessings by patriarchalBlessingsFlow.collectAsStateWithLifecycle()
        val context = LocalContext.current

        LazyColumn {
            // Keys must be unique within the list, because Compose throws on duplicate keys.
            // Stable keys tie item state to the blessing rather than to its position. All rows
            // share one content type, so they can reuse each other's compositions.
            itemsIndexed(
                items = patriarchalBlessings,
                key = { _, item -> item.key },
                contentType = { _, _ -> "row" }
            ) { index, item ->
                PatriarchalBlessingListItem(
                    patriarchalBlessingKeyUi = item,
                    onClick = { onPatriarchalBlessingKeyClick(context, item.clickId) }
                )
                // Draws dividers only between rows. For example, with three items, indices 0 and 1
                // get a divider and index 2 does not.
                if (index < patriarchalBlessings.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}
