/*
 * Provides Compose UI for a home-screen card, a media bottom sheet and a list row.
 * HandleMediaPlayerBottomSheet collects a StateFlow and shows a modal sheet only while the flow
 * holds non-null data. MediumCard reads card info from the state holder's application flow and
 * derives an optional item id that makes the card clickable. It then picks one of three bodies
 * from the info's state, with MediumCardContent drawing the full layout. MusicSubitemListItem
 * renders a clickable title row with an optional subtitle.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

@ExperimentalMaterial3Api
@Composable
fun HandleMediaPlayerBottomSheet(
    bottomSheetUiDataFlow: StateFlow<MediaLibraryBottomSheetUiData?>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each emission recomposes
    // this function.
    val bottomSheetUiData by bottomSheetUiDataFlow.collectAsStateWithLifecycle()
    // Setting skipPartiallyExpanded to true makes the sheet open to full height with no
    // half-height stop. Remembering the state keeps it across recompositions.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is composed only while the collected value is non-null. A dismiss request just
    // calls onDismiss, so the sheet stays on screen until the flow emits null.
    bottomSheetUiData?.also {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = modalBottomSheetState,
        ) {
        }
    }
}

@Composable
fun MediumCard(mainAppUiState: PdfUtil) {
    // The card info flow is held in the state holder's "application" field
    val comeFollowMeCardInfo by (mainAppUiState.application as StateFlow<ComeFollowMeCardInfoUiModel?>).collectAsStateWithLifecycle()
    // The id is non-null only for the ComeFollowMeCard state with a non-null itemId. For null or
    // NotAvailable it is null, and the card then gets no click handler.
    val itemId = (comeFollowMeCardInfo as? ComeFollowMeCardInfoUiModel.ComeFollowMeCard)?.comeFollowMeCardInfo?.itemId?.let { ItemId(it).value }

    // With no item id, an empty Modifier is chained, so the column has no click handling. The
    // click lambda is remembered, keyed on the holder and the id, so it is rebuilt only when
    // either one changes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(itemId?.let { Modifier.clickable(onClick = remember(mainAppUiState, itemId) { { mainAppUiState.comeFollowMeClick(itemId) } }) } ?: Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hide action is remembered, keyed on the holder, so the menu item does not get a new
        // lambda on every recomposition.
        CardTitleAndOverflowMenu(
            stringResource(R.string.come_follow_me),
            Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = remember(mainAppUiState) { { mainAppUiState.comeFollowMeHide() } }),
            ),
        )

        // Rebinding the delegated property to a local val lets each branch smart-cast it, which a
        // by-delegated property does not allow.
        when (val comeFollowMeCardInfo = comeFollowMeCardInfo) {
            null -> {
                // With no info emitted yet, a 16dp gap takes the place of content below the title.
                Spacer(Modifier.size(16.dp))
            }
            is ComeFollowMeCardInfoUiModel.NotAvailable -> {
                Text(
                    text = comeFollowMeCardInfo.itemTitle,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal),
                )
            }
            is ComeFollowMeCardInfoUiModel.ComeFollowMeCard -> {
                MediumCardContent(comeFollowMeCardInfo.comeFollowMeCardInfo)
            }
        }
    }
}

@Composable
fun MediumCardContent(comeFollowMeCardInfo: ComeFollowMeCardInfo) {
    // IntrinsicSize.Min gives the row a bounded height equal to its tallest child's minimum
    // intrinsic height. The inner column needs that bounded height for fillMaxHeight and
    // SpaceBetween to work. Top padding is 0 because the title above already adds 16dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                start = 16.dp,
                top = 0.dp,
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
            // Subtitle and title sit 4dp apart, and each Text is skipped when its value is null.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                comeFollowMeCardInfo.subtitle?.also { subtitle ->
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                    )
                }

                comeFollowMeCardInfo.title?.also { title ->
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // The image is 340dp wide, and aspectRatio 1.8 gives it a height of about 340 / 1.8 ≈
        // 188.9dp. Crop with TopCenter keeps the top of the picture when trimming. Because clip
        // comes before background, the surfaceVariant fill is also clipped to the medium shape and
        // shows through wherever no image is drawn. The request data is null when imageAssetId is
        // null.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(comeFollowMeCardInfo.imageAssetId?.let { ImageAssetId(it) })
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(340.dp)
                .aspectRatio(1.8f)
                .clip(MaterialTheme.shapes.medium)
                .background(
                    shape = RectangleShape,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun MusicSubitemListItem(
    title: String,
    subtitle: String?,
    onItemClicked: () -> Unit,
) {
    // The whole item is clickable and calls onItemClicked. The secondary line appears only when
    // subtitle is non-null.
    ListItem(
        headlineContent = {
            Column {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                )
                subtitle?.also { subtitle ->
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        },
        modifier = Modifier
            .clickable(onClick = onItemClicked),
    )
}
