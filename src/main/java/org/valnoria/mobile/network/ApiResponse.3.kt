/*
 * Provides Compose building blocks for lesson cards on a home screen and a reorderable list of
 * custom collection directory items. The lesson cards are clickable only when given a non-null id,
 * and a tap passes that id to the supplied navigation callback. The compact row renders its
 * content twice through MeasureViewHeight: once for measuring and once for display with the click
 * callback. The directory list reads the media player state flow and turns it into bottom padding.
 * It keeps scroll state seeded from a saved position, and hands item rendering and drag-and-drop
 * reordering to a list content builder.
 */
package org.valnoria.mobile.network

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.home.MeasureViewHeight
import org.valnoria.ldssa.ux.home.cards.MediumMultipleLessonsRow
import org.valnoria.ldssa.ux.home.cards.MultipleLessonsCard
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.data.ImageAssetId

@Composable
fun CompactMultipleLessonsCard(
    id: String?,
    imageId: ImageAssetId?,
    title: String,
    subtitle: String?,
    enabled: Boolean = false,
    cardHeight: Dp? = null,
    onNavigateToLesson: (String) -> Unit,
) {
    // Width is fixed at 274dp, while height is applied only when cardHeight is given, so a null
    // height lets the content decide. Every elevation state is 2dp except hover, which lifts to
    // 3dp.
    ElevatedCard(
        modifier = Modifier
            .run { if (cardHeight == null) this else height(cardHeight) }
            .width(274.dp)
            .run {
                // A null id leaves the card without a click handler, so it cannot navigate.
                if (id == null) this
                else clickable { onNavigateToLesson(id) }
            },
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        // The enabled flag is passed through unchanged and defaults to false.
        MultipleLessonsCard(imageId, title, subtitle, enabled)
    }
}

@Composable
fun CompactMultipleLessonsRow(
    data: EldersQuorumReliefSocietyLessonData,
    onNavigateToLesson: (String) -> Unit,
) {
    // The calculationContent pass builds the row with true and no navigation callback, while the
    // displayed pass uses false and wires onNavigateToLesson.
    MeasureViewHeight(
        calculationContent = {
            MediumMultipleLessonsRow(data, true)
        },
        content = {
            MediumMultipleLessonsRow(data, false, onNavigateToLesson)
        },
    )
}

@Composable
fun CompactSingleLessonCard(
    id: String?,
    imageId: ImageAssetId?,
    title: String,
    subtitle: String?,
    onNavigateToLesson: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .run {
                // Click handling comes before the bottom padding in the chain, so the 16dp gap
                // under the text is also tappable.
                if (id == null) this
                else clickable { onNavigateToLesson(id) }
            }
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The image request is rebuilt from the current Context on each recomposition, using the
        // asset id as its data.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageId)
                .build(),
            contentDescription = title,
            modifier = Modifier.Companion
                .aspectRatio(16f / 9f)
                .background(color = MaterialTheme.colorScheme.surfaceVariant),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineSmall.copy(
                    fontWeight = FontWeight.ExtraBold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // A null subtitle becomes an empty string, so the one-line Text is still laid out and
            // keeps the same spacing.
            Text(
                text = subtitle.orEmpty(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Light,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun CustomCollectionsCatalogDirectoryList(
    mediaPlayerInfo: StateFlow<MediaPlayerInfo?>,
    directoryItems: List<NewCustomCollectionItemData>,
    onItemClick: (Long, Long?) -> Unit,
    onMenuItemClick: (MenuAction, ItemData) -> Unit,
    scrollPosition: ScrollPosition,
    onDragDropped: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    val mediaPlayer by mediaPlayerInfo.collectAsStateWithLifecycle()
    // Padding is playerMiniHeight only when mediaPlayerVisible is exactly true. For example, a
    // visible player with height 64f gives 64dp, while a null info or a hidden player gives 0.
    val miniPlayerHeight = mediaPlayer.takeUnless { it?.mediaPlayerVisible != true }?.playerMiniHeight ?: 0f

    // The saved index and offset seed only the first composition. Later changes to scrollPosition
    // do not move the list.
    val lazyListState = rememberLazyListState(
        scrollPosition.index,
        scrollPosition.offset,
    )
    // The drag-drop state reports start and end indices straight to onDragDropped.
    val reorderableLazyListState = rememberListDragDropState(
        lazyListState,
        { startPosition, endPosition ->
            onDragDropped(startPosition, endPosition)
        },
    )
    LaunchedEffect(lazyListState.isScrollInProgress) {
    }

    // 1dp inset on start, top and end; the bottom leaves room for the mini player
    val basePadding = PaddingValues(1.dp)
    // Start and end are resolved for the current layout direction so the padding follows
    // right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = basePadding.calculateStartPadding(layoutDirection),
            top = basePadding.calculateTopPadding(),
            end = basePadding.calculateEndPadding(layoutDirection),
            bottom = miniPlayerHeight.dp,
        ),
    ) {
        // onMenuItemClick is passed to the content builder under the name rollbackOnMenuItemClick,
        // and onItemClick receives a Long and an optional Long.
        customCollectionsCatalogDirectoryListContent(
            directoryItems = directoryItems,
            reorderableLazyListState = reorderableLazyListState,
            rollbackOnMenuItemClick = onMenuItemClick,
            onDirectoryItemClick = onItemClick,
            onDismiss = onDismiss,
        )
    }
}
