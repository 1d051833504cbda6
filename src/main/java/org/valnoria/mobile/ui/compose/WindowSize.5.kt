/*
 * Draws two Compose screens: a full-screen image that can be panned and zoomed, and the medium
 * "come follow me" home card. The card collects its model from a flow in its UI state and picks
 * one of three layouts: a plain title, a blank spacer, or text beside a cropped image drawn by
 * MediumCardContent. The same state object receives every user action: tapping the card navigates
 * to the item, and the overflow menu hides the card.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel.ComeFollowMeCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.image.ImageViewerUiState
import org.valnoria.ldssa.ux.image.panAndZoom
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Loads the largest image URL of the state into a centred image with the title as its description;
 * panAndZoom sits on the full-size Box, so gestures anywhere on the screen move the image.
 */
@Composable
fun ImageViewerScreenContent(
    state: ImageViewerUiState,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .panAndZoom(),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(state.largestImageUrl).build(),
            contentDescription = state.title,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
        )
    }
}

@Composable
fun MediumCard(
    state: ComeFollowMeCardUiState,
) {
    // Emissions are collected only while the lifecycle is at least started; the value can be null,
    // for example before a model is emitted, and the when below handles that case.
    val comeFollowMeCardInfoUiModel = state.comeFollowMeCardInfoUiModelFlow.collectAsStateWithLifecycle().value
    // Only a ComeFollowMeCard with an itemId yields a non-null id; NotAvailable and null both give
    // null, which leaves the card without a click handler.
    val itemId: String? = if (comeFollowMeCardInfoUiModel != null) {
        (comeFollowMeCardInfoUiModel as? ComeFollowMeCard)?.comeFollowMeCardInfo?.itemId?.let { ItemId(it).value }
    } else null

    // An empty Modifier is passed when there is no id, so the card gets no click handling or
    // ripple rather than a handler that does nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (itemId != null) Modifier.clickable(onClick = { state.onNavToComeFollowMeItem(itemId) }) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The single menu entry asks the state to remove the home card keyed by
        // HomeCardIds.ComeFollowMe.
        CardTitleAndOverflowMenu(
            title = stringResource(id = R.string.come_follow_me),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { state.onRemoveHomeCard(HomeCardIds.ComeFollowMe) })
            ),
            modifier = Modifier.padding(16.dp)
        )
        // NotAvailable shows its item title, a full card delegates to MediumCardContent, and null
        // reserves 16dp so the card keeps some height below its header.
        when (comeFollowMeCardInfoUiModel) {
            is ComeFollowMeCardInfoUiModel.NotAvailable -> {
                Text(
                    text = comeFollowMeCardInfoUiModel.itemTitle,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier.padding(16.dp)
                )
            }
            is ComeFollowMeCardInfoUiModel.ComeFollowMeCard -> {
                MediumCardContent(comeFollowMeCardInfoUiModel.comeFollowMeCardInfo)
            }

            null -> {
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Lays out the optional subtitle and title on the left and the card image on the right.
 */
@Composable
fun MediumCardContent(
    cardInfo: ComeFollowMeCardInfo,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, so
    // fillMaxHeight in the text column matches the image height. Top padding is 0 because the
    // header above already adds 16dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                top = 0.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Missing texts are skipped, and spacedBy adds its 4dp gap only between the texts
                // that are shown.
                cardInfo.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineSmall.copy(
                            fontWeight = FontWeight.ExtraBold
                        ),
                    )
                }

                cardInfo.title?.let { title ->
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // The width is fixed at 340dp, and aspectRatio 1.8 makes the height about 189dp (340 /
        // 1.8). Crop fills that box while TopCenter keeps the top of the picture visible. The clip
        // comes before the background, so the placeholder colour also gets the rounded medium
        // shape.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(cardInfo.imageAssetId?.let { ImageAssetId(it) })
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(340.dp)
                .aspectRatio(1.8f)
                .clip(MaterialTheme.shapes.medium)
                .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
    }
}
