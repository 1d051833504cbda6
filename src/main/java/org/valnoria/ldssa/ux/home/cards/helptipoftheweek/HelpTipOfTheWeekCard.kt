/*
 * Renders the home-screen "tip of the week" card and picks a compact or medium layout from the
 * hosting activity's window size. HelpTipOfTheWeekCard wraps whichever layout it picks in a
 * padded, test-tagged HomeScreenCard. CompactCard and MediumCard each collect the tip flow from
 * the UI state and draw nothing until a non-null tip arrives. They then draw a title row with an
 * overflow menu, a cover image, the tip title, the description with inline icons, and a button.
 * Card taps and the button both call state.onClick with the tip's collection id and position, and
 * the menu items call the view-all, hide and notification callbacks.
 */
package org.valnoria.ldssa.ux.home.cards.helptipoftheweek

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ui.theme.Colors
import org.valnoria.ldssa.util.ext.htmlToInlineIcons
import org.valnoria.ldssa.ux.helptips.helptipspager.generateTipsInlineIconMap
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry point for the card; it only chooses the layout, and each layout reads its own data from
 * the same state object.
 */
@Composable
fun HelpTipOfTheWeekCard(
    state: HelpTipOfTheWeekCardUiState,
) {
    // Window size is read from the activity found through the composition's context, so this card
    // has to be composed inside an activity.
    val windowSize: WindowSize = LocalContext.current.requireActivity().rememberWindowSize()
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("TIP_OF_THE_WEEK_CARD")
    ) {
        // Only COMPACT gets the compact layout; every other WindowSize value falls through to
        // MediumCard.
        when (windowSize) {
            WindowSize.COMPACT -> CompactCard(state)
            else -> MediumCard(state)
        }
    }
}

@Composable
fun CompactCard(
    state: HelpTipOfTheWeekCardUiState
) {
    // Collection starts with null, so the first composition returns early and leaves the card body
    // empty until the flow emits a tip; a later null emission empties it again.
    val helpTipInfo = state.helpTipOfTheWeekCardInfoUiModelFlow.collectAsStateWithLifecycle(null).value ?: return
    val title = helpTipInfo.title
    // A missing description becomes an empty string, so htmlToInlineIcons always receives a String
    // and the text simply renders blank.
    val description = helpTipInfo.description ?: ""
    val thumbnailImageAssetId = helpTipInfo.thumbnailImageAssetId

    // The whole column is clickable and sends the same collection id and position as the button,
    // so a tap anywhere outside the menu opens the tip.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(ChurchColor.Yellow05, RectangleShape)
            .clickable { state.onClick(helpTipInfo.tipCollectionId, helpTipInfo.position) }
    ) {
        // Title and overflow icon share one color, black at 75% alpha, set against the yellow card
        // background.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.tip_of_the_week),
            modifier = Modifier.padding(16.dp),
            titleColor = Color.Black.copy(alpha = .75f),
            overflowMenuColor = Color.Black.copy(alpha = .75f),
            overflowMenuItems = listOf(
                MenuItem(
                    R.string.view_all,
                    onClick = { state.onViewAllClick() }
                ),
                MenuItem(
                    R.string.hide_home_card,
                    onClick = { state.onHideClick() }
                ),
                MenuItem(
                    R.string.notification_settings,
                    onClick = { state.onNotificationsClick() }
                )
            )
        )

        // Start, end and bottom padding are 16.dp, but top is 0, so this block sits directly under
        // the title row's own 16.dp padding.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Positional arguments: this compact layout passes 72.dp and 0.48f, where
                // MediumCard passes 107.dp and 0.45454547f.
                CoverArtImage(
                    thumbnailImageAssetId,
                    null,
                    title,
                    72.dp,
                    0.48f
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = Colors.onSurfaceLight,
                    )
                    // The description's HTML is converted into text with placeholders, and
                    // generateTipsInlineIconMap supplies the inline content those placeholders are
                    // drawn with. The merged semantics let accessibility services treat the text
                    // and its icons as one node.
                    Text(
                        text = description.htmlToInlineIcons(),
                        inlineContent = generateTipsInlineIconMap(),
                        color = Colors.onSurfaceVariantLight,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.semantics(mergeDescendants = true) {}
                    )
                    // The button repeats the card's click action, giving a distinct, labelled
                    // target for the same navigation.
                    Button(
                        onClick = { state.onClick(helpTipInfo.tipCollectionId, helpTipInfo.position) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ChurchColor.Black125,
                            contentColor = Color.White,
                        ),
                        content = compactCardButtonContent
                    )
                }
            }
        }
    }
}

@Composable
fun MediumCard(
    state: HelpTipOfTheWeekCardUiState,
) {
    // Same early return as CompactCard: no tip emitted yet means an empty card body.
    val helpTipInfo = state.helpTipOfTheWeekCardInfoUiModelFlow.collectAsStateWithLifecycle(null).value ?: return
    val title = helpTipInfo.title
    val description = helpTipInfo.description ?: ""
    val thumbnailImageAssetId = helpTipInfo.thumbnailImageAssetId

    // Background, click handling and menu match CompactCard; from here on, MediumCard differs only
    // in image size and text styles.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(ChurchColor.Yellow05, RectangleShape)
            .clickable { state.onClick(helpTipInfo.tipCollectionId, helpTipInfo.position) }
    ) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.tip_of_the_week),
            modifier = Modifier.padding(16.dp),
            titleColor = Color.Black.copy(alpha = .75f),
            overflowMenuColor = Color.Black.copy(alpha = .75f),
            overflowMenuItems = listOf(
                MenuItem(
                    R.string.view_all,
                    onClick = { state.onViewAllClick() }
                ),
                MenuItem(
                    R.string.hide_home_card,
                    onClick = { state.onHideClick() }
                ),
                MenuItem(
                    R.string.notification_settings,
                    onClick = { state.onNotificationsClick() }
                )
            )
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The larger size and slightly different second value give the wider layout a
                // bigger cover image than the compact 72.dp one.
                CoverArtImage(
                    thumbnailImageAssetId,
                    null,
                    title,
                    107.dp,
                    0.45454547f
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    // Uses headlineSmall instead of the compact titleLarge, so the title scales up
                    // with the window.
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = Colors.onSurfaceLight,
                    )
                    // The description here is set in titleLarge rather than bodyMedium, keeping it
                    // in proportion with the larger title and image.
                    Text(
                        text = description.htmlToInlineIcons(),
                        inlineContent = generateTipsInlineIconMap(),
                        color = Colors.onSurfaceVariantLight,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.semantics(mergeDescendants = true) {}
                    )
                    // The button takes mediumCardButtonContent; its click action is the same as
                    // the card's.
                    Button(
                        onClick = { state.onClick(helpTipInfo.tipCollectionId, helpTipInfo.position) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ChurchColor.Black125,
                            contentColor = Color.White,
                        ),
                        content = mediumCardButtonContent
                    )
                }
            }
        }
    }
}

/**
 * Button content is kept as a top-level lambda, so the same instance is passed on every
 * recomposition. The chevron has a null content description because the Text beside it already
 * labels the button.
 */
private val compactCardButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.padding(start = 8.dp),
        imageVector = ImageVector.vectorResource(R.drawable.chevron_right),
        contentDescription = null,
    )
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = stringResource(R.string.view_tips),
    )
}

/**
 * Content for the medium layout's button, with the same chevron and "view tips" label as the
 * compact one.
 */
private val mediumCardButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.padding(start = 8.dp),
        imageVector = ImageVector.vectorResource(R.drawable.chevron_right),
        contentDescription = null,
    )
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = stringResource(R.string.view_tips),
    )
}
