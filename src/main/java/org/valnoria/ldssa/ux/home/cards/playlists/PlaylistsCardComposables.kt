/*
 * Draws the home screen's playlists card, choosing a compact or medium layout from the window
 * size. Both layouts collect three flows from PlaylistsCardUiState: the playlist cards, the
 * create-new-playlist data, and the images for the create card. The compact layout shows either a
 * zero state with an image header and an add button, or a horizontal scrolling row of up to six
 * playlist tiles followed by an optional view-all entry and the create card. The medium layout has
 * separate arrangements for zero and one playlist and uses MediumGrid for two or more, which ends
 * with a flat create card. GridItemImageGrid and ImageRow draw the image mosaics used throughout,
 * and the last two functions build sample data.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import io.ktor.util.random
import org.valnoria.ldssa.ux.home.cards.CompactViewAllCard
import org.valnoria.ldssa.ux.home.cards.MediumViewAllCard
import kotlin.time.Clock
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ui.compose.CompositeImages
import org.valnoria.ldssa.ui.compose.card.SubList
import org.valnoria.ldssa.ui.compose.draggable.PlaylistsGridItem
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/*
 * The source form of the playlists home card; PlaylistsCard.kt holds the same code in compiled
 * (lowered) form.
 */

/**
 * Entry point. It wraps the content in a home screen card with 16 dp horizontal padding, tagged
 * PLAYLISTS_CARD so tests can find it. Compact windows get the scrolling row, every other window
 * size the medium layout.
 */
@Composable
fun PlaylistsCard(state: PlaylistsCardUiState) {
    // The window size is read from the activity behind the current context.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    // The padding and the PLAYLISTS_CARD test tag are applied to the card surface from outside its
    // content.
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("PLAYLISTS_CARD"),
    ) {
        if (windowSize == WindowSize.COMPACT) {
            CompactCard(state)
        } else {
            MediumCard(state)
        }
    }
}

/**
 * The three flows are collected with the lifecycle, so any emission recomposes the card. The same
 * create-new data and images go to both branches.
 */
@Composable
fun CompactCard(state: PlaylistsCardUiState) {
    val playlistCards by state.playlistCardListFlow.collectAsStateWithLifecycle()
    val createNewPlaylists by state.createNewPlaylistsFlow.collectAsStateWithLifecycle()
    val createNewPlaylistImageAssetIds by state.createNewPlaylistImageAssetIdsFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxWidth()) {
        // An empty list shows the zero state and any playlist switches to the scrolling row.
        if (playlistCards.isEmpty()) {
            CompactZeroPlaylists(
                data = createNewPlaylists,
                imageAssetIds = createNewPlaylistImageAssetIds,
                onViewAllClick = state.onViewAllPlaylistsClick,
                onHideClick = state.onHideClick,
            )
        } else {
            // The click maps a card to its viewListItem.id, so the state's callback receives only
            // the playlist id.
            CompactPlaylists(
                playlists = playlistCards,
                onPlaylistItemClick = { state.onPlaylistItemClick(it.viewListItem.id) },
                data = createNewPlaylists,
                imageAssetIds = createNewPlaylistImageAssetIds,
                onViewAllClick = state.onViewAllPlaylistsClick,
                onHideClick = state.onHideClick,
            )
        }
    }
}

/**
 * Fixed 214 x 177 dp elevated card: an 83 dp image area over the title and subtitle, with a small
 * add button at the top end. With [imageAssets] the image area shows up to six of them as a grid;
 * without, a playlist tile of [imageAssetIds].
 */
@Composable
fun CompactCustomGridItem(
    imageAssetIds: List<ImageAssetId>,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageAssets: List<ImageAssetId> = emptyList(),
) {
    // The card's elevation is 2 dp in every state except hover, which is 3 dp, so pressing does
    // not lift it. The container uses the surface colour at 0 dp elevation.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier
            .width(214.dp)
            .height(177.dp),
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
        // The outer Box lets the add-button column below overlay the image-and-text column.
        Box {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(83.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // imageAssets takes precedence, and imageAssetIds is used only when
                    // imageAssets is empty. For example, an imageAssets list of 8 ids passes its
                    // first 6 to the grid, which lays them out as two rows of three.
                    if (imageAssets.isNotEmpty()) {
                        // Show at most six images in the grid
                        GridItemImageGrid(
                            modifier = Modifier.fillMaxSize(),
                            imageAssetIds = imageAssets.subList(0, minOf(imageAssets.size, 6)),
                        )
                    } else {
                        // The tile gets an item count of 0 and no share type. It is given the same
                        // onClick as the card.
                        PlaylistsGridItem(
                            imageAssetIds = imageAssetIds,
                            itemCount = 0,
                            title = title,
                            shareType = null,
                            onClick = onClick,
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The title is parsed from HTML into styled text and cut to two lines with an
                    // ellipsis.
                    Text(
                        text = title.htmlToAnnotatedString(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                    // A null subtitle drops the second line, but the card keeps its fixed 177 dp
                    // height.
                    if (subtitle != null) {
                        Text(
                            text = subtitle.htmlToAnnotatedString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The 32dp button sits at the top end, its top 16dp above the bottom of the image area.
            Column(
                modifier = Modifier
                    .offset { IntOffset(0, 83.dp.roundToPx() - 16.dp.roundToPx()) }
                    .padding(end = 8.dp)
                    .align(Alignment.TopEnd),
            ) {
                // The button calls the same onClick as the card. Its content description is the
                // title with HTML stripped, so it is read as plain text.
                FloatingActionButton(
                    onClick = onClick,
                    modifier = Modifier.size(32.dp),
                    shape = CircleShape,
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = title.removeHtml())
                }
            }
        }
    }
}

/**
 * The scrolling layout used when there is at least one playlist: a title bar with View all and
 * Hide menu items, then the row of entries.
 */
@Composable
fun CompactPlaylists(
    playlists: List<PlaylistCardData>,
    onPlaylistItemClick: (PlaylistCardData) -> Unit,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onViewAllClick: () -> Unit,
    onHideClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.playlists),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(R.string.view_all, onClick = { onViewAllClick() }),
                OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { onHideClick() }),
            ),
        )
        // The size is taken from the full list before take(6), so the view-all check sees the real
        // count. For example, 9 playlists give 6 tiles, the view-all entry and the create card, 8
        // entries in all; 3 playlists give 3 tiles and the create card.
        val size = playlists.size
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // At most six cards are shown.
            playlists.take(6).forEach { playlist ->
                item {
                    val viewListItem = playlist.viewListItem
                    // Null image ids are dropped before the tile sees them.
                    PlaylistsGridItem(
                        imageAssetIds = playlist.imageAssetIds.filterNotNull(),
                        itemCount = viewListItem.itemCount,
                        title = viewListItem.title,
                        shareType = viewListItem.shareType,
                        onClick = { onPlaylistItemClick(playlist) },
                    )
                }
            }
            // Add a "view all" entry when there are more playlists than shown
            if (size > 6) {
                // The view-all entry sits between the playlist tiles and the create card.
                item {
                    CompactViewAllCard(
                        null,
                        stringResource(R.string.view_all),
                        stringResource(R.string.playlists_view_all_description),
                        onViewAllClick,
                    )
                }
            }
            item {
                // The create card always comes last. Its single data.imageAssetId appears only
                // when the flow's image list is empty; otherwise that list fills the grid.
                CompactCustomGridItem(
                    imageAssetIds = listOf(data.imageAssetId),
                    imageAssets = imageAssetIds,
                    title = data.title,
                    subtitle = data.subtitle,
                    onClick = data.onClick,
                )
            }
        }
    }
}

/**
 * Zero state for compact windows: an image header with an overlaid title and menu, a description,
 * and an add button.
 */
@Composable
fun CompactZeroPlaylists(
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onViewAllClick: () -> Unit,
    onHideClick: () -> Unit,
) {
    // In landscape the header is 4:1 and otherwise 2.5:1. For example, a 360 dp wide header is 90
    // dp tall in landscape and 144 dp tall in portrait.
    val aspectRatio = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 4.0f else 2.5f

    // Taps on the header or the text call data.onClick; the menu and the button handle their own
    // taps.
    Column(modifier = Modifier.clickable { data.onClick() }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
        ) {
            // At most four images are shown, so the grid here only ever uses its one-row or
            // two-by-two layouts.
            GridItemImageGrid(
                modifier = Modifier.fillMaxSize(),
                imageAssetIds = imageAssetIds.subList(0, minOf(imageAssetIds.size, 4)),
            )
            // The title bar is drawn after the grid in the same Box, so it lies over the images in
            // white.
            CardTitleAndOverflowMenuWithScrim(
                title = stringResource(R.string.playlists),
                titleColor = Color.White,
                overflowMenuItems = listOf(
                    OverflowMenuItem.MenuItem(R.string.view_all, onClick = { onViewAllClick() }),
                    OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { onHideClick() }),
                ),
                overflowMenuColor = Color.White,
            )
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.playlist_add_description),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Blue30 fill with white content. The button calls data.onClick directly.
            Button(
                onClick = data.onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChurchColor.Blue30,
                    contentColor = Color.White,
                ),
            ) {
                Text(text = stringResource(R.string.playlist_add_button))
            }
        }
    }
}

/**
 * Image grid laid out by list length: up to three images share one row; four are two rows of two
 * 2 dp apart; five are two over three and six or more are two rows of three, 1 dp apart (ids past
 * the sixth are ignored). [onImageHeightChanged] is told the grid's height whenever it is laid out.
 */
@Composable
fun GridItemImageGrid(
    modifier: Modifier = Modifier,
    imageAssetIds: List<ImageAssetId>,
    onImageHeightChanged: ((Dp) -> Unit)? = null,
) {
    // The density turns the laid-out pixel height into dp. For example, 249 px at density 3.0
    // reports 83 dp.
    val density = LocalDensity.current
    // The caller's modifier comes first, and fillMaxSize is applied after it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                onImageHeightChanged?.invoke(with(density) { coordinates.size.height.toDp() })
            },
        verticalArrangement = when (imageAssetIds.size) {
            // A single row needs no spacing. Four images get 2 dp between their rows, and five or
            // more get 1 dp.
            0, 1, 2, 3 -> Arrangement.Top
            4 -> Arrangement.spacedBy(2.dp)
            else -> Arrangement.spacedBy(1.dp)
        },
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list still reaches ImageRow, which then draws a row with no cells.
        when (imageAssetIds.size) {
            0, 1, 2, 3 -> {
                ImageRow(imageAssetIds)
            }
            4 -> {
                // Each of the two rows has weight 1f, so they split the height left after the gap
                // equally. For example, an 83 dp grid with a 2 dp gap gives rows of 40.5 dp.
                ImageRow(imageAssetIds.subList(0, 2), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(2, 4), Modifier.weight(1f))
            }
            5 -> {
                // With five images the top row holds two wider cells and the bottom row holds
                // three narrower ones.
                ImageRow(imageAssetIds.subList(0, 2), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(2, 5), Modifier.weight(1f))
            }
            else -> {
                // Any list of six or more lands here, and only indices 0 to 5 are read.
                ImageRow(imageAssetIds.subList(0, 3), Modifier.weight(1f))
                ImageRow(imageAssetIds.subList(3, 6), Modifier.weight(1f))
            }
        }
    }
}

/**
 * A horizontal run of images in which every cell has weight 1f, so cells share the width left
 * after the 1 dp gaps. For example, a 214 dp row of three gives cells of about 70.7 dp each. The
 * caller's modifier, such as a row weight, is applied before fillMaxSize.
 */
@Composable
fun ImageRow(imageAssetIds: List<ImageAssetId>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.then(Modifier.fillMaxSize()),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // An image request is built for each id with the composition's context, so each cell loads
        // its image on its own.
        imageAssetIds.forEach { imageAssetId ->
            // Crossfade fades the image in once it has loaded.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageAssetId)
                .crossfade(true)
                .build()
            // surfaceVariant is painted behind each cell and shows wherever no image is drawn.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Medium layout: a title bar, then a layout chosen by playlist count.
 */
@Composable
fun MediumCard(state: PlaylistsCardUiState) {
    // The same three flows as the compact layout are collected here.
    val playlistCards by state.playlistCardListFlow.collectAsStateWithLifecycle()
    val createNewPlaylistImageAssetIds by state.createNewPlaylistImageAssetIdsFlow.collectAsStateWithLifecycle()
    val createNewPlaylists by state.createNewPlaylistsFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxWidth()) {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.playlists),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(R.string.view_all, onClick = { state.onViewAllPlaylistsClick() }),
                OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { state.onHideClick() }),
            ),
        )
        // MediumGrid's rows, the view-all card and the flat create card all end up as separate
        // children of this column, so each is spaced 16 dp from the next.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The playlist count picks the layout. For example, 7 playlists use the six-playlist
            // grid with the view-all card shown, and the seventh playlist is not drawn.
            when (playlistCards.size) {
                // With no playlists there is nothing to click through to, so no item callback is
                // passed.
                0 -> MediumZeroPlaylists(createNewPlaylists, createNewPlaylistImageAssetIds)
                1 -> MediumOnePlaylists(playlistCards, createNewPlaylists, createNewPlaylistImageAssetIds, { state.onPlaylistItemClick(it.viewListItem.id) })
                2 -> MediumTwoPlaylists(playlistCards, createNewPlaylists, createNewPlaylistImageAssetIds, { state.onPlaylistItemClick(it.viewListItem.id) })
                3 -> MediumThreePlaylists(playlistCards, createNewPlaylists, createNewPlaylistImageAssetIds, { state.onPlaylistItemClick(it.viewListItem.id) })
                4 -> MediumFourPlaylists(playlistCards, createNewPlaylists, createNewPlaylistImageAssetIds, { state.onPlaylistItemClick(it.viewListItem.id) })
                5 -> MediumFivePlaylists(playlistCards, createNewPlaylists, createNewPlaylistImageAssetIds, { state.onPlaylistItemClick(it.viewListItem.id) })
                else -> MediumSixPlaylists(
                    playlistCards,
                    createNewPlaylists,
                    createNewPlaylistImageAssetIds,
                    playlistCards.size > 6,
                    { state.onPlaylistItemClick(it.viewListItem.id) },
                    { state.onViewAllPlaylistsClick() },
                )
            }
        }
    }
}

/**
 * Card for creating a playlist, placed beside a single playlist: a wide image area, the title and
 * subtitle below it, and an add button overlapping the image area's bottom edge. The remembered
 * image height starts at 0 dp and lasts for the life of this composition.
 */
@Composable
fun MediumEmptyPlaylistItem(
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    modifier: Modifier = Modifier,
) {
    // The grid reports its height into this state, and the button's offset reads it.
    var imageHeight by remember { mutableStateOf(0.dp) }
    ElevatedCard(
        onClick = data.onClick,
        modifier = modifier,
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
        // Inside the elevated card this Box takes the card's remaining height, and its children
        // are placed from the top start.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The image area is 3.59375 times as wide as it is tall. For example, 460 dp wide
                // gives 128 dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.59375f),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // When there are no images, the single data.imageAssetId fills the area as a
                    // one-cell row.
                    if (imageAssetIds.isNotEmpty()) {
                        // At most 6 images are shown.
                        GridItemImageGrid(
                            imageAssetIds = imageAssetIds.subList(0, minOf(imageAssetIds.size, 6)),
                            onImageHeightChanged = { imageHeight = it },
                        )
                    } else {
                        GridItemImageGrid(
                            imageAssetIds = listOf(data.imageAssetId),
                            onImageHeightChanged = { imageHeight = it },
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and subtitle are each parsed from HTML and cut to two lines.
                    Text(
                        text = data.title.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = data.subtitle.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Column(
                modifier = Modifier
                    // Read during placement, so a new image height moves the button without
                    // recomposing. The button's top sits 20dp above the bottom of the image area.
                    .offset { IntOffset(0, imageHeight.roundToPx() - 20.dp.roundToPx()) }
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd),
            ) {
                // A 40 dp round button that calls the same onClick as the card.
                FloatingActionButton(
                    onClick = data.onClick,
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = data.title)
                }
            }
        }
    }
}

/**
 * Full-width create-playlist card, placed under every grid: the title and subtitle on the left and,
 * when there are images, an image card with an add button on the right.
 */
@Composable
fun MediumFlatEmptyPlaylistItem(data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>) {
    // Full-width elevated card with the same colours and elevations as the other create cards, and
    // it calls data.onClick on a tap anywhere.
    ElevatedCard(
        onClick = data.onClick,
        modifier = Modifier.fillMaxWidth(),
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
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // With weight 1f, the text column takes the width left after the 236 dp image box
                // and the 16 dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = data.title.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = data.subtitle.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // When there are no images, neither the image card nor the add button appears, and
                // only the text remains.
                if (imageAssetIds.isNotEmpty()) {
                    // The 216 dp card sits at the end of a 236 dp box, which leaves 20 dp at the
                    // start. The 40 dp button, centred at the start, therefore overlaps the card's
                    // left edge by 20 dp.
                    Box(modifier = Modifier.width(236.dp)) {
                        // At a 2.5 aspect ratio, the 216 dp wide card is 86.4 dp tall.
                        Card(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .width(216.dp)
                                .aspectRatio(2.5f),
                        ) {
                            // the grid shows at most six images
                            GridItemImageGrid(imageAssetIds = imageAssetIds.subList(0, minOf(imageAssetIds.size, 6)))
                        }
                        FloatingActionButton(
                            onClick = data.onClick,
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.CenterStart),
                            shape = CircleShape,
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = data.title.removeHtml())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row per SubList, taking playlists from fromIndex up to toIndex. Every toIndex must be
 * at most playlists.size or subList throws; MediumCard keeps this by choosing the layout from the
 * count.
 */
@Composable
fun MediumGrid(
    playlists: List<PlaylistCardData>,
    subLists: List<SubList>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    showViewAll: Boolean = false,
    onPlaylistItemClick: (PlaylistCardData) -> Unit,
    onViewAllClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        subLists.forEach { subList ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Every item in a row has weight 1f, so items in a row of two are wider than items
                // in a row of three.
                playlists.subList(subList.fromIndex, subList.toIndex).forEach { playlist ->
                    Column(modifier = Modifier.weight(1f)) {
                        MediumGridItem(
                            imageAssetIds = playlist.imageAssetIds.filterNotNull(),
                            itemCount = playlist.viewListItem.itemCount,
                            title = playlist.viewListItem.title,
                            onClick = { onPlaylistItemClick(playlist) },
                        )
                    }
                }
            }
        }
    }

    // The view-all card and the flat create card follow the rows in the caller's column.
    if (showViewAll && onViewAllClick != null) {
        // The view-all card needs both the flag and a callback.
        MediumViewAllCard(R.string.playlists_view_all_description, onClick = onViewAllClick)
    }

    MediumFlatEmptyPlaylistItem(data, imageAssetIds)
}

/**
 * One playlist tile: a square image clipped to the large shape, then the title and the track
 * count.
 */
@Composable
fun MediumGridItem(
    imageAssetIds: List<ImageAssetId>,
    itemCount: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // The whole tile, text included, is clickable.
    Column(modifier = modifier.clickable { onClick() }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.Center,
        ) {
            CompositeImages(
                imageAssetIds,
                Modifier
                    .fillMaxSize()
                    .clip(MaterialTheme.shapes.large),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
        ) {
            Text(
                text = title,
                color = color,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // itemCount is both the plural quantity and the format argument. For example, 1 picks
            // the singular form and fills in "1".
            Text(
                text = pluralStringResource(R.plurals.playlist_tracks, itemCount, itemCount),
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * One playlist takes one share of the row and the create card two, so the playlist gets a third of
 * the width left after the 16 dp gap. The list must not be empty, since index 0 is read.
 */
@Composable
fun MediumOnePlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onItemClick: (PlaylistCardData) -> Unit,
) {
    // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val playlist = playlists[0]
        MediumGridItem(
            modifier = Modifier.weight(1f),
            imageAssetIds = playlist.imageAssetIds.filterNotNull(),
            itemCount = playlist.viewListItem.itemCount,
            title = playlist.viewListItem.title,
            onClick = { onItemClick(playlist) },
        )
        MediumEmptyPlaylistItem(
            modifier = Modifier.weight(2f),
            data = data,
            imageAssetIds = imageAssetIds,
        )
    }
}

@Composable
fun MediumTwoPlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onItemClick: (PlaylistCardData) -> Unit,
) {
    // One row of two; no view-all card.
    MediumGrid(playlists, listOf(SubList(0, 2)), data, imageAssetIds, onPlaylistItemClick = onItemClick)
}

@Composable
fun MediumThreePlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onItemClick: (PlaylistCardData) -> Unit,
) {
    // One row of three; no view-all card.
    MediumGrid(playlists, listOf(SubList(0, 3)), data, imageAssetIds, onPlaylistItemClick = onItemClick)
}

@Composable
fun MediumFourPlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onItemClick: (PlaylistCardData) -> Unit,
) {
    // Two rows of two; no view-all card.
    MediumGrid(playlists, listOf(SubList(0, 2), SubList(2, 4)), data, imageAssetIds, onPlaylistItemClick = onItemClick)
}

/**
 * Five playlists: a row of two above a row of three. No view-all card is shown.
 */
@Composable
fun MediumFivePlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    onItemClick: (PlaylistCardData) -> Unit,
) {
    MediumGrid(playlists, listOf(SubList(0, 2), SubList(2, 5)), data, imageAssetIds, onPlaylistItemClick = onItemClick)
}

/**
 * Six or more playlists: two rows of three. Only this layout shows the view-all card.
 */
@Composable
fun MediumSixPlaylists(
    playlists: List<PlaylistCardData>,
    data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>,
    showViewAll: Boolean,
    onItemClick: (PlaylistCardData) -> Unit,
    onViewAllClick: () -> Unit,
) {
    // The flag and both callbacks are passed in MediumGrid's parameter order.
    MediumGrid(playlists, listOf(SubList(0, 3), SubList(3, 6)), data, imageAssetIds, showViewAll, onItemClick, onViewAllClick)
}

/**
 * Zero state for medium windows: the whole row is clickable and calls data.onClick. The subtitle
 * is shown as a plain string, without HTML parsing.
 */
@Composable
fun MediumZeroPlaylists(data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { data.onClick() },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = data.subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge,
            )
            Button(onClick = { data.onClick() }) {
                Text(text = stringResource(R.string.playlist_add_button))
            }
        }
        // The image box is 340 dp wide at 16:9, which makes it 191.25 dp tall. The grid receives
        // the full list and reads at most six ids.
        if (imageAssetIds.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .width(340.dp)
                    .aspectRatio(16f / 9f)
                    .clip(MaterialTheme.shapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                GridItemImageGrid(modifier = Modifier.fillMaxSize(), imageAssetIds = imageAssetIds)
            }
        }
    }
}

/**
 * Sample create-card data built from string resources, with the add-button string as both title
 * and subtitle. The remembered empty lambda stays the same object across recompositions.
 */
@Composable
fun getTestEmptyPlaylist(): CreateNewPlaylistsData = CreateNewPlaylistsData(
    imageAssetId = ImageAssetId("fb40c6fc8907092dc2021c8653bf994c509436fa"),
    title = stringResource(R.string.playlist_add_button),
    subtitle = stringResource(R.string.playlist_add_button),
    onClick = remember { {} },
)

/**
 * Sample list holding one hymn item. The playlist id is random and the date is the current time,
 * so the results differ between calls.
 */
fun getTestPlaylistItems(): List<PlaylistItem> = listOf(
    PlaylistItem(
        id = PlaylistId(random().toString()),
        position = 0,
        assetId = AudioAssetId("1234"),
        title = "The Spirit of God",
        publication = "Hymns",
        mediaType = AudioPlaybackVoiceType.AUDIO_VOCAL,
        locale = LocaleIso3("eng"),
        imageAssetId = ImageAssetId("1718a1c76fe011ec9419eeeeac1eed19ef764d7a"),
        added = Clock.System.now(),
        sourceType = CatalogItemSourceType.DEFAULT,
    )
)
