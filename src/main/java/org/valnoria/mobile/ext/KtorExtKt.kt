/*
 * Builds three Jetpack Compose UI pieces: a scaffold whose top app bar has a back button, a
 * four-item bottom navigation bar, and a compact tip-of-the-week card. Each composable takes state
 * objects and lambdas from its caller and sends every user action back out through those lambdas.
 * BottomNav reads the selected item from BottomNavState to decide which item is highlighted and
 * what the Search tap does. CompactCard draws nothing until the flow in its UI state emits a
 * non-null card model, then routes card, button and menu taps to that state's click handlers.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.OndemandVideo
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.compose.GlBackButton
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ui.theme.Colors
import org.valnoria.ldssa.util.ext.htmlToInlineIcons
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.main.BottomNavItem
import org.valnoria.ldssa.ux.main.BottomNavState
import org.valnoria.ldssa.ux.main.GlAppRoute
import org.valnoria.ldssa.ux.main.LdsOrgAppRoute
import org.valnoria.mobile.ui.compose.generateTipsInlineIconMap
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

var _notes: ImageVector? = null

/**
 * Wraps Scaffold with a TopAppBar whose title is cut to one line with an ellipsis and whose
 * navigation slot holds GlBackButton wired to onBackClick. The optional actions lambda runs with
 * the bar's RowScope as its receiver, so a null value leaves the actions slot empty.
 */
@ExperimentalMaterial3Api
@Composable
fun AboutScaffold(
    title: String,
    onBackClick: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable (PaddingValues) -> Unit)?,
) {
    // Scaffold needs non-null content, so a null content lambda becomes an empty one. That empty
    // body draws nothing and ignores the PaddingValues that Scaffold passes in.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                navigationIcon = { GlBackButton(backClick = onBackClick) },
                actions = { actions?.invoke(this) }
            )
        },
        content = content ?: {}
    )
}

/**
 * Each item is selected when bottomNavState.selectedBottomNavItem equals its own BottomNavItem
 * constant, so at most one of the four items is highlighted at a time. Home, Media and Notes
 * always hand their fixed LdsOrgAppRoute to onNavItemClick; only Search branches on the current
 * selection.
 */
@Composable
fun BottomNav(
    bottomNavState: BottomNavState,
    onNavItemClick: (GlAppRoute) -> Unit,
    onScreensClick: () -> Unit
) {
    Column {
        NavigationBar {
            // Home
            NavigationBarItem(
                selected = bottomNavState.selectedBottomNavItem == BottomNavItem.HOME,
                onClick = { onNavItemClick(LdsOrgAppRoute.Home) },
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Home,
                        contentDescription = stringResource(id = R.string.home)
                    )
                },
                label = { Text(text = stringResource(id = R.string.home)) }
            )

            // Media
            NavigationBarItem(
                selected = bottomNavState.selectedBottomNavItem == BottomNavItem.MEDIA,
                onClick = { onNavItemClick(LdsOrgAppRoute.Media) },
                icon = {
                    Icon(
                        imageVector = Icons.Filled.OndemandVideo,
                        contentDescription = stringResource(id = R.string.media)
                    )
                },
                label = { Text(text = stringResource(id = R.string.media)) }
            )

            // Notes
            NavigationBarItem(
                selected = bottomNavState.selectedBottomNavItem == BottomNavItem.NOTES,
                onClick = { onNavItemClick(LdsOrgAppRoute.Notes) },
                icon = {
                    Icon(
                        imageVector = Icons.Filled.EditNote,
                        contentDescription = stringResource(id = R.string.notes)
                    )
                },
                label = { Text(text = stringResource(id = R.string.notes)) }
            )

            // Search
            NavigationBarItem(
                selected = bottomNavState.selectedBottomNavItem == BottomNavItem.SEARCH,
                onClick = {
                    if (bottomNavState.selectedBottomNavItem != BottomNavItem.SEARCH) {
                        // Search is not the selected item, so the tap navigates to it. For
                        // example, with HOME selected, tapping Search calls
                        // onNavItemClick(LdsOrgAppRoute.Search).
                        onNavItemClick(LdsOrgAppRoute.Search)
                    } else {
                        // Search is already selected, so a second tap calls onScreensClick instead
                        // of sending the Search route again. This branch runs only after the
                        // caller's state reports SEARCH as the selected item.
                        onScreensClick()
                    }
                },
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = stringResource(id = R.string.search)
                    )
                },
                label = { Text(text = stringResource(id = R.string.search)) }
            )
        }
    }
}

/**
 * Collects the card model with collectAsStateWithLifecycle, which stops collecting while the
 * lifecycle is below its active state and recomposes on each new value. While the collected value
 * is null the let block is skipped and the card takes no space.
 */
@Composable
fun CompactCard(
    state: HelpTipOfTheWeekCardUiState,
) {
    val cardInfo by state.helpTipOfTheWeekCardInfoUiModelFlow.collectAsStateWithLifecycle()

    cardInfo?.let { info ->
        val title = info.title
        // A missing description becomes an empty string, so htmlToInlineIcons always receives a
        // non-null value.
        val description = info.description ?: ""
        val image = info.thumbnailImageAssetId

        // The whole card is clickable and calls actionClick with the same model that the Show more
        // button passes, so both lead to the same action.
        Column(
            modifier = Modifier
                .background(color = ChurchColor.Yellow05, shape = RectangleShape)
                .clickable(
                    onClick = { state.actionClick(info) }
                )
        ) {
            // The header always shows the fixed tip-of-the-week string rather than info.title,
            // which appears lower in the card. Its overflow menu sends view all, hide card and
            // notification settings to three separate state callbacks.
            CardTitleAndOverflowMenu(
                title = stringResource(id = R.string.tip_of_the_week),
                modifier = Modifier.padding(16.dp),
                titleColor = Color.Black.copy(alpha = 0.75f),
                menuItems = listOf(
                    OverflowMenuItem.MenuItem(
                        titleResId = R.string.view_all,
                        onClick = { state.viewAllClick() }
                    ),
                    OverflowMenuItem.MenuItem(
                        titleResId = R.string.hide_home_card,
                        onClick = { state.hideCardClick() }
                    ),
                    OverflowMenuItem.MenuItem(
                        titleResId = R.string.notification_settings,
                        onClick = { state.toNotificationSettingsClick() }
                    ),
                ),
                iconColor = Color.Black.copy(alpha = 0.75f),
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The thumbnail is drawn at 72dp and 0.48 alpha, and the tip title serves as
                    // its content description for accessibility.
                    CoverArtImage(
                        coverArtAssetId = image,
                        size = 72.dp,
                        imageAlpha = .48f,
                        contentDescription = title
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = title,
                            color = Colors.onSurfaceLight,
                            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                        )

                        // mergeDescendants makes accessibility services treat this text and its
                        // inline icons as a single node. The placeholder ids that
                        // htmlToInlineIcons puts into the text must match keys in the
                        // generateTipsInlineIconMap map, because Compose only draws inline content
                        // whose key it finds there.
                        Text(
                            modifier = Modifier.semantics(mergeDescendants = true) {},
                            text = description.htmlToInlineIcons(),
                            color = Colors.onSurfaceVariantLight,
                            inlineContent = generateTipsInlineIconMap(),
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // The button sits inside the clickable card and handles its own taps, so a
                        // tap on it calls actionClick once rather than also firing the card's
                        // click handler.
                        Button(
                            onClick = { state.actionClick(info) },
                            contentPadding = ButtonDefaults.ContentPadding,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ChurchColor.Black125,
                                contentColor = Color.White
                            )
                        ) {
                            Text(
                                text = stringResource(id = R.string.show_more)
                            )

                            // Leaves a 4dp gap between the label and the chevron. The chevron has
                            // a null content description, so screen readers read only the Show
                            // more label.
                            Spacer(modifier = Modifier.width(4.dp))

                            Icon(
                                imageVector = Icons.Filled.ChevronRight,
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
        }
    }
}
