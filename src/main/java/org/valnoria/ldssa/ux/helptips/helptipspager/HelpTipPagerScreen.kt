/*
 * Shows a collection of help tips as a horizontal pager inside the app scaffold, with a subtitle
 * giving the one-based page position. The view model's UI state supplies the collection, the tip
 * list, the neighbouring collections and the saved pager position. The pager reports each page
 * change back through the same UI state. A bottom bar steps between pages, and on the last page it
 * can open the next collection instead. Tip text is HTML whose inline icon keys resolve through a
 * shared map. Separate composables wrap an ExoPlayer for tip videos: the player toggles on tap and
 * is released when it leaves composition.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowLeft
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Class
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material.icons.filled.ReplayCircleFilled
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorFill
import org.valnoria.ldssa.ui.compose.ClickableIcon
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.htmlToInlineIcons
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun HelpTipPagerScreen(
    navController: NavController,
    viewModel: HelpTipPagerViewModel = hiltViewModel(),
) {
    // uiState exposes flows that are cast to StateFlow, so collectAsStateWithLifecycle can read
    // their current value without being given an initial one.
    val uiState = viewModel.uiState
    val tipCollection by (uiState.tipCollectionFlow as StateFlow<HelpTipCollection?>).collectAsStateWithLifecycle()
    val tipPagerPosition by (uiState.tipPagerPositionFlow as StateFlow<Int>).collectAsStateWithLifecycle()
    // Until the collection is loaded, nothing is composed, so neither the scaffold nor navigation
    // handling is active.
    tipCollection?.let { collection ->
        MainAppScaffoldWithNavBar(
            title = collection.title,
            subtitle = stringResource(
                R.string.tips_page_position,
                tipPagerPosition + 1,
                collection.tipsCount
            ),
            onNavigationClick = { navController.popBackStack() },
        ) {
            HelpTipPagerContent(uiState)
        }
        // Composed after the scaffold and only when a collection is present, so the view model's
        // navigation events are followed only while the screen has content.
        HandleNavigation(
            viewModelNav = viewModel,
            controller = navController
        )
    }
}

@Composable
fun HelpTipPagerContent(
    uiState: HelpTipPagerUiState
) {
    // The page list is null until the tips of the collection are read.
    val tipPageList = (uiState.tipPageFlow as StateFlow<List<HelpTip>?>).collectAsStateWithLifecycle().value.orEmpty()
    // Only nextCollection is ever used by PagerIndicator; previousCollection is passed through
    // without being read there.
    val nextCollection by (uiState.nextCollectionFlow as StateFlow<HelpTipCollection?>).collectAsStateWithLifecycle()
    val previousCollection by (uiState.previousCollectionFlow as StateFlow<HelpTipCollection?>).collectAsStateWithLifecycle()
    val tipPagerPosition by (uiState.tipPagerPositionFlow as StateFlow<Int>).collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // initialPage is read only when the state is first created, which may be before the list
    // arrives, while pageCount follows the list size (zero pages while the list is empty).
    val tipPagerState = rememberPagerState(
        initialPage = tipPagerPosition,
        pageCount = { tipPageList.size })

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // BoxScope.align can't be reached from inside the Column below
        val indicatorModifier = Modifier.align(Alignment.BottomCenter)

        // Runs again each time a new page list arrives, moving to the stored position once pages
        // exist, because initialPage may have been applied while the pager had no pages.
        LaunchedEffect(tipPageList) {
            tipPagerState.scrollToPage(tipPagerPosition)
        }

        // Keyed on targetPage as well as currentPage, so this also runs when a scroll starts
        // toward a new page. Only currentPage (and its tip) is passed on.
        LaunchedEffect(tipPagerState.currentPage, tipPagerState.targetPage) {
            // getOrNull yields null for the tip when the list is empty, for example currentPage 0
            // with no pages.
            uiState.onUpdateTipPagerPosition(tipPagerState.currentPage, tipPageList.getOrNull(tipPagerState.currentPage))
        }

        Column {
            // weight(1f) gives the pager all Column height not taken by the indicator bar.
            HorizontalPager(
                state = tipPagerState,
                modifier = Modifier.weight(1f),
            ) { position ->
                TipPageTitleAndDescription(
                    tip = tipPageList[position],
                    onTipButtonClick = { helpTip -> uiState.onHelpTipButtonClick(helpTip) }
                )
            }

            PagerIndicator(
                count = tipPagerState.pageCount,
                currentPage = tipPagerState.currentPage,
                previousCollection = previousCollection,
                nextCollection = nextCollection,
                modifier = indicatorModifier,
                onPreviousClick = {
                    coroutineScope.launch {
                        // Steps one page back from the current page, ending exactly on that page
                        // because the offset fraction is 0.
                        tipPagerState.animateScrollToPage(
                            page = tipPagerState.currentPage - 1,
                            pageOffsetFraction = 0f
                        )
                    }
                },
                onNextClick = {
                    coroutineScope.launch {
                        // Steps one page forward; on the last page PagerIndicator shows either
                        // this arrow or the next-collection button, never both.
                        tipPagerState.animateScrollToPage(
                            page = tipPagerState.currentPage + 1,
                            pageOffsetFraction = 0f
                        )
                    }
                },
                onCollectionClick = { collection -> uiState.onNextCollectionClick(collection.id) }
            )
        }
    }
}


/**
 * Lays out a 55.dp bar: a back arrow on the left, page dots in the middle, and on the right either
 * a forward arrow or, on the last page when a next collection exists, a button naming that
 * collection.
 */
@Composable
fun PagerIndicator(
    count: Int,
    currentPage: Int,
    nextCollection: HelpTipCollection?,
    previousCollection: HelpTipCollection?,
    modifier: Modifier,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onCollectionClick: (collection: HelpTipCollection) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .height(55.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(8.dp)
    ) {
        // The back arrow is shown on every page, including the first.
        ClickableIcon(
            Icons.AutoMirrored.Filled.ArrowLeft,
            stringResource(org.valnoria.ldssa.R.string.accessibility_previous),
            Modifier.Companion.size(36.dp),
            onClick = onPreviousClick
        )

        // Page dots are shown on every page but the last one
        if (count - 1 != currentPage) {
            // With count 4 and currentPage 3 the check above fails, so no dots appear; on pages 0
            // to 2 four dots are drawn with the current one dark. With count 0 and currentPage 0
            // the check passes but the loop draws nothing.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (page in 0 until count) {
                    val color = if (currentPage == page) Color.DarkGray else Color.LightGray
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(color)
                    )
                }
            }
        }

        // On the last page, offer to continue with the next collection
        if (count - 1 == currentPage && nextCollection != null) {
            // A rounded button naming the next collection replaces the forward arrow;
            // nextCollection is a non-null parameter here, so the click lambda passes it without a
            // null check.
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically,
                modifier = Modifier
                    .Companion
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable {
                        onCollectionClick.invoke(nextCollection)
                    }
            ) {
                Text(
                    text = stringResource(
                        org.valnoria.ldssa.R.string.next_tip_collection_button_text,
                        nextCollection.title
                    ),
                    modifier = Modifier.padding(start = 16.dp)
                )
                // contentDescription is null because the text beside it already names the action.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
            }
        } else {
            // Shown on every page before the last, and on the last page when there is no next
            // collection.
            ClickableIcon(
                Icons.AutoMirrored.Filled.ArrowRight,
                stringResource(org.valnoria.ldssa.R.string.accessibility_next),
                Modifier.size(36.dp),
                onClick = onNextClick
            )
        }
    }
}


/**
 * Renders one tip: an HTML title, an HTML description with inline icons, and a button only when
 * the tip has both button text and a link.
 */
@Composable
fun TipPageTitleAndDescription(
    modifier: Modifier = Modifier,
    tip: HelpTip,
    onTipButtonClick: (HelpTip) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 55.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = tip.title.htmlToAnnotatedString(),
            style = MaterialTheme.typography.titleLarge,
        )

        Text(
            text = tip.description.orEmpty().htmlToInlineIcons(),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics(mergeDescendants = true) { },
            inlineContent = generateTipsInlineIconMap()
        )

        val tipButtonText = tip.buttonText
        val tipButtonLink = tip.buttonLink
        // Both values are copied into locals first so the null check smart-casts them; the click
        // passes the whole tip, not just the link.
        if (tipButtonText != null && tipButtonLink != null) {
            Button(
                modifier = Modifier.padding(vertical = 16.dp),
                onClick = {
                    onTipButtonClick.invoke(tip)
                }
            ) {
                Text(text = tipButtonText)
            }
        }
    }
}

/**
 * Owns one ExoPlayer for the given asset URI, draws replay or play overlay icons from observed
 * playback state, and picks a width-filling or height-filling player view by orientation.
 */
@Composable
fun TipVideoPlayer(
    videoAsset: String,
    orientation: Int,
) {
    val context = LocalContext.current
    // Starts as STATE_READY and is then kept in step by the listener below, so each playback state
    // change recomposes the overlays.
    var playerState by remember { mutableIntStateOf(Player.STATE_READY) }
    // Set to true when a tap starts playback and false when a tap pauses it; the play overlay is
    // shown only while it is false.
    var videoCompleted by remember { mutableStateOf(true) }

    val mediaItem = MediaItem.fromUri(videoAsset.toUri())
    // A new player is built only when the context or media item changes; the DisposableEffect
    // keyed on the player releases the one it replaces.
    val player = remember(context, mediaItem) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItems(ImmutableList.of(mediaItem))
            // Playback starts on its own once prepare() has loaded the item, and it stops at the
            // end instead of looping.
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(
                object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        playerState = playbackState
                    }
                }
            )
            prepare()
        }
    }

    // Video Player
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // player.isPlaying is read directly during composition rather than observed, so it is read
        // again only when playerState or videoCompleted changes.
        when (playerState) {
            Player.STATE_ENDED -> {
                // zIndex 2f draws the overlay above the player view at 1f; the icons have no click
                // handling of their own.
                Icon(
                    imageVector = Icons.Filled.ReplayCircleFilled,
                    contentDescription = stringResource(org.valnoria.ldssa.R.string.accessibility_video_player_replay),
                    modifier = Modifier
                        .size(60.dp)
                        .zIndex(2f)
                        .alpha(0.6f),
                )
            }

            Player.STATE_READY -> {
                // After a tap pause, isPlaying is false and videoCompleted is false, so the play
                // icon appears over the paused frame.
                if (!player.isPlaying && !videoCompleted) {
                    Icon(
                        imageVector = Icons.Filled.PlayCircleFilled,
                        contentDescription = stringResource(org.valnoria.ldssa.R.string.accessibility_audio_play_pause),
                        modifier = Modifier
                            .size(60.dp)
                            .zIndex(2f)
                            .alpha(0.6f),
                    )
                }
            }
        }

        // Any orientation other than portrait, including undefined, uses the landscape layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            TipVideoPlayerPortrait(playerState, player, { videoCompleted = it }, context)
        } else {
            TipVideoPlayerLandscape(playerState, player, { videoCompleted = it }, context)
        }
    }

    // Dispose
    DisposableEffect(player) {
        onDispose {
            // Releases the player's decoders and resources when the player is replaced or
            // TipVideoPlayer leaves composition.
            player.release()
        }
    }
}


/**
 * Hosts the shared player in a PlayerView that fills the width, with height taken from the 0.8
 * aspect ratio, for example 320.dp wide and 400.dp tall.
 */
@Composable
fun TipVideoPlayerPortrait(
    playerState: Int,
    player: ExoPlayer,
    onClick: (Boolean) -> Unit,
    context: Context
) {
    // The factory runs once per view, so the player is attached only when the PlayerView is
    // created.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8f)
            .zIndex(1f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // Toggles playback, restarting from the beginning once the video has ended
                if (player.isPlaying) {
                    player.pause()
                    onClick(false)
                } else {
                    // From STATE_ENDED the player must seek back to 0, or play() would leave it at
                    // the end of the video.
                    if (playerState == Player.STATE_ENDED) player.seekTo(0)
                    player.play()
                    onClick(true)
                }
            },
        onRelease = {
            player.pause()
        }
    )
}

/**
 * Same tap behaviour as the portrait variant, but it fills the height and derives the width, for
 * example 400.dp tall and 320.dp wide.
 */
@Composable
fun TipVideoPlayerLandscape(
    playerState: Int,
    player: ExoPlayer,
    onClick: (Boolean) -> Unit,
    context: Context
) {
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
            }
        },
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(0.8f)
            .zIndex(1f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // Toggles playback, restarting from the beginning once the video has ended
                if (player.isPlaying) {
                    player.pause()
                    onClick(false)
                } else {
                    // Seeking to 0 first lets a tap after the end replay the video from the start.
                    if (playerState == Player.STATE_ENDED) player.seekTo(0)
                    player.play()
                    onClick(true)
                }
            },
        onRelease = {
            player.pause()
        }
    )
}

/**
 * Tints a vector icon and resolves its accessibility label from a string resource id.
 */
@Composable
fun HelpTipInlineIcon(
    imageVector: ImageVector,
    contentDescriptionId: Int,
    modifier: Modifier,
    color: Color
) {
    Icon(
        imageVector = imageVector,
        contentDescription = stringResource(contentDescriptionId),
        modifier = modifier,
        tint = color
    )
}

/**
 * Drawable-resource counterpart of HelpTipInlineIcon, with the same tinting and label lookup.
 */
@Composable
fun HelpTipInlineIconDrawable(
    resId: Int,
    contentDescriptionId: Int,
    modifier: Modifier,
    color: Color
) {
    Icon(
        painter = painterResource(id = resId),
        contentDescription = stringResource(contentDescriptionId),
        modifier = modifier,
        tint = color
    )
}


/**
 * Pairs an alternate-text key with inline content that draws a vector icon in the standard
 * placeholder; the default tint is the theme's primary colour, read where the function is called.
 */
@Composable
fun createInlineIconPair(
    key: String,
    imageVector: ImageVector,
    contentDescriptionId: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
): Pair<String, InlineTextContent> {
    return Pair(
        key,
        InlineTextContent(
            placeholder = helpTipIconPlaceholder()
        ) {
            HelpTipInlineIcon(
                imageVector = imageVector,
                contentDescriptionId = contentDescriptionId,
                modifier = modifier,
                color = color
            )
        }
    )
}

/**
 * Same as createInlineIconPair but draws a drawable resource instead of a vector.
 */
@Composable
fun createInlineIconDrawablePair(
    key: String,
    resId: Int,
    contentDescriptionId: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
): Pair<String, InlineTextContent> {
    return Pair(
        key,
        InlineTextContent(
            placeholder = helpTipIconPlaceholder()
        ) {
            HelpTipInlineIconDrawable(
                resId = resId,
                contentDescriptionId = contentDescriptionId,
                modifier = modifier,
                color = color
            )
        }
    )
}

/**
 * Builds the key-to-icon map used by tip descriptions. It is rebuilt on each composition of the
 * caller, so the theme-dependent colours follow the current theme. toMap keeps the last pair when
 * a key repeats.
 */
@Composable
fun generateTipsInlineIconMap(): Map<String, InlineTextContent> {
    return listOf(
        createInlineIconDrawablePair(
            "annotation_note",
            R.drawable.ic_annotation_note_24,
            org.valnoria.ldssa.R.string.note
        ),
        createInlineIconDrawablePair(
            "define",
            R.drawable.ic_define_24,
            org.valnoria.ldssa.R.string.define
        ),
        createInlineIconDrawablePair(
            "highlight",
            R.drawable.ic_annotation_mark_24,
            org.valnoria.ldssa.R.string.mark
        ),

        createInlineIconDrawablePair(
            "highlight_style",
            R.drawable.ic_highlight_style_a_24,
            org.valnoria.ldssa.R.string.highlight_style,
            modifier = Modifier.background(HighlightColorType.YELLOW.getColorFill(isSystemInDarkTheme())),
            color = LocalContentColor.current
        ),

        createInlineIconPair(
            "add",
            Icons.Filled.Add,
            org.valnoria.ldssa.R.string.add
        ),
        createInlineIconPair(
            "book",
            Icons.Filled.Class,
            org.valnoria.ldssa.R.string.notebook
        ),
        createInlineIconPair(
            "bookmark",
            Icons.Filled.BookmarkBorder,
            org.valnoria.ldssa.R.string.add_bookmark
        ),
        createInlineIconPair(
            "delete",
            Icons.Filled.Delete,
            org.valnoria.ldssa.R.string.delete
        ),
        createInlineIconPair(
            "download",
            Icons.Filled.FileDownload,
            org.valnoria.ldssa.R.string.accessibility_download_video
        ),
        createInlineIconPair(
            "drag_handle",
            Icons.Outlined.DragHandle,
            org.valnoria.ldssa.R.string.accessibility_drag_handle
        ),
        createInlineIconPair(
            "link",
            Icons.Filled.Link,
            org.valnoria.ldssa.R.string.link,
            modifier = Modifier.padding(1.dp)
        ),
        createInlineIconPair(
            "overflow_menu",
            Icons.Filled.MoreVert,
            org.valnoria.ldssa.R.string.accessibility_overflow_menu
        ),
        createInlineIconPair(
            "play",
            Icons.Filled.PlayArrow,
            org.valnoria.ldssa.R.string.accessibility_audio_play_pause
        ),
        createInlineIconPair(
            "search",
            Icons.Filled.Search,
            org.valnoria.ldssa.R.string.search
        ),
        createInlineIconPair(
            "share",
            Icons.Filled.Share,
            org.valnoria.ldssa.R.string.share
        ),
        createInlineIconPair(
            "tag",
            Icons.Filled.LocalOffer,
            org.valnoria.ldssa.R.string.tag
        ),
        Pair("screens", InlineTextContent(
            placeholder = helpTipIconPlaceholder()
        ) {
            // Built directly rather than through a helper, so this entry composes
            // DraftIndicatorBadge in the same placeholder size.
            DraftIndicatorBadge()
        })
    ).toMap()
}

/**
 * Width and height are 1.3em, relative to the surrounding text size, so 14.sp body text gives
 * about an 18.2.sp square, centred on the text line.
 */
fun helpTipIconPlaceholder(): Placeholder = Placeholder(1.3.em, 1.3.em, PlaceholderVerticalAlign.TextCenter)
