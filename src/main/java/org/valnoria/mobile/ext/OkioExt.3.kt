/*
 * Shows a quote-of-the-day card driven by a UI state object. It collects the state's flow of items
 * and draws nothing until an item is present. It then lays out a header with an overflow menu, an
 * optional image and a column holding the quote text and its actions. Every user action goes back
 * to a callback on the state: notification settings, hide, share, and a whole-card click that
 * passes the item's uri.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

@Composable
fun MediumCard(
    state: QuoteOfTheDayCardUiState,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new item recomposes the card.
    val quoteOfTheDayItem by state.quoteOfTheDayFlow.collectAsStateWithLifecycle()
    // A null item returns before any layout is emitted, so the card takes no space at all rather
    // than showing a placeholder.
    val item = quoteOfTheDayItem ?: return

    val imageAssetId = item.imageAssetId
    val shareToXComUri = item.uri
    // orEmpty gives TextAndButton non-null strings, so a missing title or text is drawn as an
    // empty string.
    val title = item.title.orEmpty()
    val quote = item.text.orEmpty()

    Column(
        modifier = Modifier
            .background(ChurchColor.Red40)
            .fillMaxWidth()
            .then(
                // The whole card is only clickable when the quote has a uri
                if (shareToXComUri != null) {
                    // The uri is a local val checked for null just above, so the lambda captures a
                    // non-null value.
                    Modifier.clickable(onClick = {
                        state.onShareToXComClick(shareToXComUri)
                    })
                } else {
                    // A bare Modifier makes then() add nothing, leaving the card unclickable.
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header uses the same background color as the card, so it blends into it, with 16dp
        // padding on every side.
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.quote_of_the_day),
            modifier = Modifier.padding(16.dp),
            backgroundColor = ChurchColor.Red40,
            contentColor = ChurchColor.Red05,
            menuItems = listOf(
                MenuItem(
                    labelRes = R.string.notification_settings,
                    onClick = {
                        state.onNotificationSettingsClick()
                    },
                ),
                MenuItem(
                    labelRes = R.string.hide_home_card,
                    onClick = {
                        state.onHideClick()
                    },
                ),
            )
        )

        // IntrinsicSize.Min gives the row a bounded height equal to its tallest child's minimum.
        // Without it the text column's fillMaxHeight and SpaceBetween would have no height to
        // spread across. There is no top padding because the header's padding already supplies the
        // gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // When there is no asset id the image is skipped, and the text column starts at the
            // row's left padding.
            if (imageAssetId != null) {
                // The image is a fixed 330dp wide and at least 254dp tall. Crop with TopCenter
                // keeps the top of the picture, and clipping before the background also rounds the
                // placeholder color. Screen readers skip the image because contentDescription is
                // null.
                AsyncImage(
                    modifier = Modifier
                        .width(330.dp)
                        .defaultMinSize(minHeight = 254.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(ImageAssetId(imageAssetId))
                        .build(),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
            }

            // fillMaxHeight only works here because the row's intrinsic height bounds it.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The 16dp top padding lines the text up below the image's top edge.
                TextAndButton(
                    text = quote,
                    title = title,
                    item = item,
                    onShareClick = state.onShareClick,
                    modifier = Modifier
                        .padding(top = 16.dp),
                )
            }
        }
    }
}
