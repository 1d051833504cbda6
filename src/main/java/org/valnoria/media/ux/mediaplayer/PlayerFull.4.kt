package org.valnoria.media.ux.mediaplayer

import android.content.Context
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlin.math.max
import org.valnoria.media.ui.orImageRenditions

/**
 * Player state for the full-screen layouts. It tracks the current item's metadata and whether
 * playback is loading, and it reacts to player callbacks from the controller.
 */
class AnchoredMediaPlayerUiState(
    controller: MediaController,
) : AnchoredMediaPlayerController(controller) {
    /**
     * Holds the classification of the most recent player error, as updated by onPlayerError.
     */
    private val errorKind = MccMcPlayerErrorKind()

    /**
     * Emits only when the metadata changes, so a switch to an item with equal metadata does not
     * recompose the player. Starts as null until the controller reports an item.
     */
    val currentMediaItemFlow = controller.currentMediaItemFlow()
        .distinctUntilChangedBy { it?.mediaMetadata }
        .stateInActive(controller.scope, null)

    /**
     * Starts as true, so the player counts as loading until the first playback state change
     * arrives. After that, only STATE_BUFFERING keeps it true; READY, IDLE and ENDED all switch it
     * to false.
     */
    internal val isLoadingMachine: StateMachine<Boolean, AnchoredMediaPlayerEvent, Unit> =
        stateMachine(initialState = true) {
            state<Boolean> {
                on<AnchoredMediaPlayerEvent.OnStateChanged>(transitionTo = { it, _ -> it.playbackState == Player.STATE_BUFFERING })
            }
        }
    /**
     * Read from the machine on each access, so callers always see the latest transition.
     */
    val isLoading
        get() = isLoadingMachine.state

    fun launchMediaRouteSelector(context: Context) {
        val castContext = CastContextCompat.getSharedInstance(context)
        val dialogFragment = MediaRouteChooserDialogFragment()
        // The chooser lists only the routes matched by the cast context's merged selector.
        dialogFragment.routeSelector = castContext.mergedSelector
        // Null when the context is not backed by an activity; the chooser dialog needs that
        // activity's supportFragmentManager.
        val fragmentActivity = context.getActivity()
        if (fragmentActivity != null) {
            try {
                // show() throws IllegalStateException once the fragment manager has saved its
                // state. The exception is logged so the player does not crash.
                dialogFragment.show(fragmentActivity.supportFragmentManager, "MediaRouteChooserDialogFragment")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Cannot launch MediaRouteSelector without a FragmentActivity", e)
            }
        } else {
                Log.e(TAG, "Cannot launch MediaRouteSelector without a FragmentActivity")
        }
    }

    fun closeToMiniPlayer() {
        // Goes through the inherited open/closed state machine, so the close follows that
        // machine's transitions.
        isOpenedMachine.action(AnchoredMediaPlayerEvent.Close)
    }

    /**
     * The base handler runs first, and then the error is passed to errorKind for classification.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        errorKind.update(error)
    }

    /**
     * The base class sees the new state before the loading machine is updated.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        isLoadingMachine.action(AnchoredMediaPlayerEvent.OnStateChanged(playbackState = playbackState))
    }

    /**
     * True from creation until a non-buffering state is first reported, and again during every
     * later buffering phase.
     */
    val isIgnoringBackNavigation
        get() = !isLoadingMachine.isState(false)
}

/**
 * simpleName is null only for anonymous classes; the literal keeps the log tag non-null either
 * way.
 */
internal val TAG = AnchoredMediaPlayerUiState::class.simpleName ?: "AnchoredMediaPlayerUiState"

@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedLandscape(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem by currentMediaItemFlow.collectAsStateWithLifecycle()
    val coverImageAssetId = currentMediaItem?.getImageAssetId()
    val coverImageRenditions = currentMediaItem?.getImageRenditions()
    val coverImageAssetIdFallback = currentMediaItem?.getImageAssetIdFallback()
    val coverImageRenditionsFallback = currentMediaItem?.getImageRenditionsFallback()
    // Picks the image source in this order: primary asset id, primary renditions, fallback asset
    // id, fallback renditions. An asset id whose value is empty counts as absent. At most one of
    // fullImageAssetId and fullRenditions is non-null, so orImageRenditions never gets both.
    val fullImageAssetId = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> coverImageAssetId
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> null
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> coverImageAssetIdFallback
        else -> null
    }
    // Mirrors the branches of fullImageAssetId one for one. Both when blocks must change together,
    // or the image source and the renditions can disagree.
    val fullRenditions = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> null
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> coverImageRenditions
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> null
        else -> coverImageRenditionsFallback
    }

    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Image
        Column(
            modifier = modifier
                .fillMaxWidth(0.5f)
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context = context).apply {
                    data(orImageRenditions(
                        imageAssetId = fullImageAssetId,
                        orRenditions = fullRenditions,
                    ))
                    crossfade(true)
                }.build()

                // weight(1f) gives the image the height left after PlayerInfo, and aspectRatio(1f)
                // then keeps it square. Crop fills that square without letterboxing.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )

                // Sits below the image inside the weighted column, so the image shrinks to make
                // room for it.
                PlayerInfo(onChangePlayerSize)
            }
            // Sits outside the weighted column, so the controls keep their full height and the
            // image column absorbs any shortage.
            PlayerControls()
        }
        // Queue list
        PlayingNextContent(
            modifier = Modifier.weight(1f),
        )
    }
}

@Preview
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedLandscape2(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
    helpContentHeightMax: Dp = 500.dp,
) {
    // Always null here, so PlayerMetadata gets null metadata in this layout.
    val currentMediaItem: MediaItem? = null

    // AutoLinkText styling
    val autoLinkTextStyling = AutoLinkTextStyling(
        linkTextColor = MaterialTheme.colorScheme.primary,
    )

    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(PxMd, PxNone),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Controls
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(PxMd),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.padding(PxMd, PxNone),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = "expand",
                    onClick = onChangePlayerSize
                )
                PlayerTopControls(
                    setHideSlider = { },
                    hideSlider = false,
                    modifier = Modifier.weight(1f),
                )
                Badge(
                    modifier = Modifier.height(18.dp),
                ) {
                    Text(
                        modifier = Modifier.autoSize(),
                        text = "ERROR: Asset WMHB-00001",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onError,
                        autoSize = true,
                        maxLines = 1,
                    )
                }
                IconButton(
                    imageVector = Icons.Default.Feedback,
                    contentDescription = "feedback",
                    onClick = {}
                )
                IconButton(
                    imageVector = Icons.Default.Message,
                    contentDescription = "help",
                    onClick = {}
                )
                IconButton(
                    imageVector = Icons.Default.OpenInBrowser,
                    contentDescription = "open in browser",
                    onClick = {}
                )
            }

            PlayerMetadata(
                mediaMetadata = currentMediaItem?.mediaMetadata,
                mediumTextStyle = MaterialTheme.typography.titleLarge,
                durationTextStyle = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(PxXxl, PxNone),
                shouldUnderlineSelected = false,
            )
            PlayerControls(modifier = Modifier)
            // Help Content
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = helpContentHeightMax),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
                shape = RectangleShape,
                border = BorderStroke(borderWidth, MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(
                    modifier = Modifier.padding(PxMd),
                    verticalArrangement = Arrangement.spacedBy(PxSm),
                ) {
                    // verticalScroll needs a bounded height; the card's heightIn max provides it.
                    AutoLinkText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        text = "helpContent",
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                        autoLinkTextStyling = autoLinkTextStyling
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextButton(
                            text = "Close",
                            onClick = {},
                        )
                        TextButton(
                            text = "Collapse",
                            onClick = { },
                        )
                    }
                }
            }
        }
        // Queue list
        PlayingNextContent(
            modifier = Modifier.fillMaxWidth().weight(1f),
            shouldUnderlineSelected = false,
        )
    }
}

@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedPortrait(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem by currentMediaItemFlow.collectAsStateWithLifecycle()
    val coverImageAssetId = currentMediaItem?.getImageAssetId()
    val coverImageRenditions = currentMediaItem?.getImageRenditions()
    val coverImageAssetIdFallback = currentMediaItem?.getImageAssetIdFallback()
    val coverImageRenditionsFallback = currentMediaItem?.getImageRenditionsFallback()
    // Same image-source order as the landscape layout: primary asset id, primary renditions,
    // fallback asset id, fallback renditions.
    val fullImageAssetId = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> coverImageAssetId
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> null
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> coverImageAssetIdFallback
        else -> null
    }
    // Must stay in step branch for branch with fullImageAssetId above.
    val fullRenditions = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> null
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> coverImageRenditions
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> null
        else -> coverImageRenditionsFallback
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The IntrinsicSize.Min height makes the image column and the info/controls column share
        // one height, so the square image is sized by the controls beside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context = context).apply {
                    data(orImageRenditions(
                        imageAssetId = fullImageAssetId,
                        orRenditions = fullRenditions,
                    ))
                    crossfade(true)
                }.build()

                // Takes the row height through weight(1f), and aspectRatio(1f) sets the width from
                // it.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PlayerInfo(onChangePlayerSize)
                // IntrinsicSize.Min keeps the controls as narrow as their content, which leaves
                // the weighted image column the rest of the row.
                PlayerControls(
                    modifier = Modifier.width(IntrinsicSize.Min)
                )
            }
        }

        // Has no weight, so it fills whatever height remains below the image row.
        PlayingNextContent()
    }
}

@Preview
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedPortrait2(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    // Always null, so both PlayerMetadata calls below get null metadata.
    val currentMediaItem: MediaItem? = null

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(PxMd, PxNone),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context = context).apply {
                data("https://media.example/gallery/sample.jpg")
                crossfade(true)
            }.build()

            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(0.5f)
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Max)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    model = imageRequest,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(PxNone, PxNone, PxNone, PxNone),
            horizontalArrangement = Arrangement.spacedBy(PxMd, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .padding(PxMd, PxNone, PxNone, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.ExpandLess,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.Chat,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = "open in browser",
                        onClick = {  }
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(PxMd, PxNone, PxNone, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PlayerMetadata(
                        mediaMetadata = currentMediaItem?.mediaMetadata,
                        mediumTextStyle = MaterialTheme.typography.labelLarge,
                        durationTextStyle = MaterialTheme.typography.labelSmall,
                        modifier = Modifier,
                        shouldUnderlineSelected = false,
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .padding(PxNone, PxNone, PxMd, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.ExpandLess,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.Chat,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = "open in browser",
                        onClick = {  }
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    PlayerControls(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(IntrinsicSize.Min)
                    )
                }
            }
        }

        PlayingNextContent(
            modifier = Modifier.weight(1f),
            shouldUnderlineSelected = false,
        )
    }
}

@Composable
internal fun AnchoredMediaPlayerUiState.PlayingNextContent(
    modifier: Modifier = Modifier,
    shouldUnderlineSelected: Boolean = false,
) {
    val mediaItems = controller.mediaItems
    val lazyListState = rememberLazyListState()
    val currentMediaIndex = controller.currentMediaItemIndex

    // scroll to current media item on first render
    LaunchedEffect(Unit) {
        // Scrolls to the item before the current one so one played item stays visible above it.
        // For example, current index 5 scrolls to 4. max(0, …) clamps both index 0 and a -1 index
        // (no current item) to the top.
        val targetIndex = max(0, currentMediaIndex - 1)
        lazyListState.scrollToItem(index = targetIndex)
    }

    // The outer border frames the whole queue. clip keeps scrolled rows from drawing outside it.
    LazyColumn(
        modifier = modifier.fillMaxWidth()
            .clip(RectangleShape)
            .border(width = borderWidth, color = MaterialTheme.colorScheme.outlineVariant, shape = RectangleShape),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keys are built from mediaId, and LazyColumn throws on duplicate keys, so the queue must
        // never hold two items with the same mediaId. The key also keeps each row's state tied to
        // its item when the queue is reordered.
        itemsIndexed(
            items = mediaItems,
            key = { _, mediaItem -> "play-next-content-${mediaItem.mediaId}" }
        ) { index, mediaItem ->
            val isSelectedRow = controller.currentMediaItemIndex == index

            Tile(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                border = if (isSelectedRow)
                    BorderStroke(width = borderWidth, color = MaterialTheme.colorScheme.onSurfaceVariant)
                else null,
                verticalArrangement = Arrangement.spacedBy(PxXxs),
            ) {
                PlayerMetadata(
                    mediaMetadata = mediaItem.mediaMetadata,
                    durationTextStyle = MaterialTheme.typography.labelMedium,
                    mediumTextStyle = MaterialTheme.typography.bodyMedium,
                    shouldUnderlineSelected = shouldUnderlineSelected,
                    modifier = Modifier,
                )
            }
        }
    }
}
