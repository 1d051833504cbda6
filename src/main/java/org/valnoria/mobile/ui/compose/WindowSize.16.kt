/*
 * Compose building blocks for one screen: two views that show an ExoPlayer and report a tap by
 * index, a top bar, a list item that can be dimmed, helpers that limit panning of scaled content,
 * and builders for icons placed inside text. Both player views share one pattern: a remembered
 * click lambda, a factory that attaches the player, and an onRelease that detaches it.
 * computeDragBounds produces the DragBounds that Offset.coerceIn clamps an offset to, so a caller
 * computes the bounds for the current scale and size first, then clamps each new offset.
 */
package org.valnoria.mobile.ui.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.math.abs
import kotlinx.datetime.LocalDateTime
import org.valnoria.ldssa.ux.image.DragBounds
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.OverflowMenu

@Composable
fun TipVideoPlayerLandscape(index: Int, player: ExoPlayer, onSelected: (Int) -> Unit, context: android.content.Context) {
    // Keyed on index and player, so clickable keeps the same lambda across recompositions until
    // either changes. The player is paused before onSelected runs, so playback has already stopped
    // when the selection handler sees the new index.
    val onSelectedIndexChanged = remember(index, player) {
        {
            player.pause()
            onSelected(index)
        }
    }

    // onRelease detaches the ExoPlayer passed in from the view when this view leaves composition,
    // so that player can still be used afterwards. The view fills the height, and its width is 0.8
    // times that height: a height of 500 gives a width of 400.
    AndroidView(
        factory = remember(context, player) {
            { _: Context ->
                PlayerView(context).apply { this.player = player }
            }
        },
        modifier = Modifier
            .fillMaxHeight(1f)
            .aspectRatio(0.8f)
            .zIndex(1f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onSelectedIndexChanged
            ),
        onRelease = remember(player) {
            { view: PlayerView ->
                view.player = null
            }
        },
    )
}

@Composable
fun TipVideoPlayerPortrait(index: Int, player: ExoPlayer, onSelected: (Int) -> Unit, context: android.content.Context) {
    // Same click rule as the landscape view: it pauses first, then reports this index, and it is
    // rebuilt only when index or player changes.
    val onSelectedIndexChanged = remember(index, player) {
        {
            player.pause()
            onSelected(index)
        }
    }
    // onRelease detaches the passed player from the view when the view leaves composition. The
    // width fills the parent, and the height is the width divided by 0.8: a width of 400 gives a
    // height of 500.
    AndroidView(
        factory = remember(context, player) {
            { _: Context ->
                PlayerView(context).apply { this.player = player }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8f)
            .zIndex(1f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onSelectedIndexChanged
            ),
        onRelease = remember(player) {
            { view: PlayerView ->
                view.player = null
            }
        },
    )
}

/**
 * SpaceBetween places the close button at the start and the overflow menu at the end. The close
 * icon has no content description, so nothing is read for it apart from what IconButton supplies.
 */
@Composable
fun TopBar(
    onClick: () -> Unit,
    items: List<AppBarMenuItem>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onClick
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        // minimumInteractiveComponentSize enlarges the menu's touch target to at least the
        // Material minimum interactive size.
        OverflowMenu(items, modifier = Modifier.minimumInteractiveComponentSize())
    }
}

/**
 * Dimming only changes opacity. The item stays clickable either way, and the index appears
 * unchanged as supporting text under the fixed "Select Hymn" headline.
 */
@Composable
fun UnselectedHymnListItem(index: Int, dimmed: Boolean, onClick: () -> Unit) {
    ListItem(
        headlineContent = {
            Text(text = "Select Hymn")
        },
        modifier = when (dimmed) {
            // alpha is applied before clickable. Half opacity therefore covers the whole row,
            // while the click area stays the same.
            true -> Modifier.alpha(0.5f)
            false -> Modifier
        }.clickable { onClick() },
        supportingContent = { Text(text = index.toString()) },
        leadingContent = {
            Icon(Icons.Outlined.Movie, contentDescription = null)
        },
    )
}

// Keeps the offset inside the given drag bounds on both axes.
internal fun Offset.coerceIn(bounds: DragBounds): Offset {
    // coerceIn needs each min to be no greater than its max. Bounds from computeDragBounds always
    // meet this because their limits are a negated and a plain absolute value. Example: with x
    // bounds of -150..150, an x of 200 becomes 150.
    return Offset(x.coerceIn(bounds.minX, bounds.maxX), y.coerceIn(bounds.minY, bounds.maxY))
}

// The content may be dragged by half of the extra size that the scale adds on each axis.
internal fun computeDragBounds(scale: Float, size: IntSize): DragBounds {
    // Example: at scale 2 with width 300, the excess is 1 and maxX is 150, so x may range from
    // -150 to 150. At scale 1 the bounds collapse to zero. Because of abs, a scale of 0.5 with
    // width 300 still gives symmetric bounds of ±75.
    val scaleExcess = scale - 1
    val maxX = abs(size.width * scaleExcess / 2f)
    val maxY = abs(size.height * scaleExcess / 2f)
    return DragBounds(-maxX, maxX, -maxY, maxY)
}

@Composable
fun createInlineIconDrawablePair(id: String, @DrawableRes resId: Int, @StringRes labelRes: Int, modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.primary): Pair<String, InlineTextContent> {
    // The id is returned as the pair's key, so it must match the inline content id used in the
    // annotated text. The default tint is read from the theme when the caller omits color.
    return id to InlineTextContent(helpTipIconPlaceholder()) {
        Icon(
            painter = painterResource(resId),
            contentDescription = stringResource(labelRes),
            modifier = modifier,
            tint = color
        )
    }
}

@Composable
fun createInlineIconPair(id: String, vector: ImageVector, @StringRes labelRes: Int, modifier: Modifier = Modifier): Pair<String, InlineTextContent> {
    // The theme's primary color is read here, in composable scope, and captured by the inline
    // content. Unlike the drawable variant, the tint cannot be overridden.
    val primary = MaterialTheme.colorScheme.primary
    return id to InlineTextContent(helpTipIconPlaceholder()) {
        Icon(
            imageVector = vector,
            contentDescription = stringResource(labelRes),
            modifier = modifier,
            tint = primary
        )
    }
}
