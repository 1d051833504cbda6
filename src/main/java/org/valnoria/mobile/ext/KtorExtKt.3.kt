/*
 * Renders the tip-of-the-week home card and two lazy-list wrappers for music content. MediumCard
 * reads the tip from the state's flow and sends every tap (card body, Open button and overflow
 * menu entries) to callbacks on HelpTipOfTheWeekCardUiState, so that state object owns navigation
 * and whether the card is shown. Both music helpers have the same shape: they walk a list and let
 * the caller's LazyListScope lambda emit the rows, and they differ only in their size modifier.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.text.CoverArtImage
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ui.theme.Colors
import org.valnoria.ldssa.util.ext.htmlToInlineIcons
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.mobile.ui.compose.generateTipsInlineIconMap
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

@Composable
fun MediumCard(state: HelpTipOfTheWeekCardUiState) {
    // Collection is tied to the lifecycle. While the flow holds null the function returns before
    // emitting anything, so no empty card takes up space, and it recomposes once a value arrives.
    val item = state.helpTipOfTheWeekCardInfoUiModelFlow.collectAsStateWithLifecycle().value ?: return
    val title = item.title
    // A null description becomes an empty string, so htmlToInlineIcons below always gets a
    // non-null receiver.
    val description = item.description ?: ""
    val thumbnailImageAssetId = item.thumbnailImageAssetId

    // The whole card and the Open button both call navigateToTipOfTheWeek with the same guid, so
    // either tap goes to the same destination.
    Column(
        modifier = Modifier
            .background(ChurchColor.Yellow05, RectangleShape)
            .clickable { state.navigateToTipOfTheWeek(item.guid) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The menu shows these three entries in the order listed, and each one only forwards to a
        // state callback.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.tip_of_the_week),
            modifier = Modifier
                .padding(16.dp),
            menuButtonContentColor = Color.Black.copy(alpha = 0.75f),
            menuItems = listOf(
                MenuItem(R.string.view_all) { state.onViewAllClick() },
                MenuItem(R.string.hide_home_card) { state.onHideCardClick() },
                MenuItem(R.string.notification_settings) { state.onNotificationSettingsClick() },
            ),
            menuIconTint = Color.Black.copy(alpha = 0.75f),
        )

        // There is no top padding here because the title block above already has 16 dp padding on
        // every side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The tip title doubles as the image's content description for accessibility.
                CoverArtImage(
                    coverArtUri = thumbnailImageAssetId,
                    assumedCoverArtColor = null,
                    contentDescription = title,
                    height = 107,
                    aspectRatio = 0.45454545454f,
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        color = Colors.onSurfaceLight,
                    )

                    // htmlToInlineIcons turns the HTML into text with inline placeholders, and
                    // Compose draws each placeholder from the map passed as inlineContent, so both
                    // must use matching ids. Merging descendants lets screen readers read the
                    // description as one node.
                    Text(
                        text = description.htmlToInlineIcons(),
                        style = MaterialTheme.typography.titleLarge,
                        color = Colors.onSurfaceVariantLight,
                        inlineContent = generateTipsInlineIconMap(),
                        modifier = Modifier.semantics(mergeDescendants = true) {},
                    )

                    Button(
                        onClick = { state.navigateToTipOfTheWeek(item.guid) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ChurchColor.Black125,
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(text = stringResource(R.string.open))
                    }
                }
            }
        }
    }
}

// Each entry of contentItems is added to the list by itemContent
@Composable
fun <T> MusicContentItemsGridMode(
    contentItems: List<T>,
    itemContent: LazyListScope.(T) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // This runs inside the LazyColumn content lambda, so itemContent adds entries lazily
        // through the scope. An empty list yields an empty column.
        contentItems.forEach { contentItem -> itemContent(contentItem) }
    }
}

@Composable
fun <T> MusicContentItemsListMode(
    contentItems: List<T>,
    itemContent: LazyListScope.(T) -> Unit,
) {
    // Unlike the grid variant, this fills only the width, so its height follows its content and
    // constraints.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        contentItems.forEach { contentItem -> itemContent(contentItem) }
    }
}
