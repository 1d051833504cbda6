/*
 * Builds the table of small icons that help-tip text can show inline, keyed by the id each tip
 * uses to place an icon. Most entries come from a drawable or a vector image with a localized
 * content description, and the last one embeds a whole composable instead of an icon. One tag icon
 * has no library equivalent, so it is drawn from path data here and kept after its first use. A
 * shared placeholder fixes how much room an inline item takes in a line of text.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.window.layout.WindowMetricsCalculator
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.HighlightColorType

/**
 * Must run inside composition because it reads isSystemInDarkTheme and LocalContentColor, and it
 * builds a new map on every call rather than remembering one.
 */
@Composable
fun generateTipsInlineIconMap(): Map<String, InlineTextContent> {
    // Each key is the id that text must reference to show that entry. If two keys matched, mapOf
    // would keep the later pair. The "screens" entry embeds HelpTipPagerScreenComposable in the
    // same placeholder size as the icons.
    return mapOf(
        createInlineIconDrawablePair(
            id = "annotation_note",
            drawableId = R.drawable.ic_annotation_note_24,
            contentDescriptionId = R.string.note,
        ),
        createInlineIconDrawablePair(
            id = "define",
            drawableId = R.drawable.ic_define_24,
            contentDescriptionId = R.string.define,
        ),
        createInlineIconDrawablePair(
            id = "highlight",
            drawableId = R.drawable.ic_annotation_mark_24,
            contentDescriptionId = R.string.mark,
        ),
        createInlineIconDrawablePair(
            id = "highlight_style",
            drawableId = R.drawable.ic_highlight_style_a_24,
            contentDescriptionId = R.string.highlight_style,
            modifier = Modifier.background(
                HighlightColorType.YELLOW.let { type ->
                    val darkTheme = isSystemInDarkTheme()
                    // CLEAR maps to a transparent background. Any other type takes its dark or
                    // light fill according to the system theme, so the swatch behind the icon
                    // follows the theme.
                    if (type == HighlightColorType.CLEAR) Color.Transparent else if (darkTheme) type.darkFillColor else type.lightFillColor
                },
                RectangleShape
            ),
            tint = LocalContentColor.current,
        ),
        createInlineIconPair(
            id = "add",
            imageVector = Icons.Default.Add,
            contentDescriptionId = R.string.add,
        ),
        createInlineIconPair(
            id = "book",
            imageVector = Icons.Default.Notebook,
            contentDescriptionId = R.string.notebook,
        ),
        createInlineIconPair(
            id = "bookmark",
            imageVector = Icons.Default.BookmarkBorder,
            contentDescriptionId = R.string.add_bookmark,
        ),
        createInlineIconPair(
            id = "delete",
            imageVector = Icons.Default.Delete,
            contentDescriptionId = R.string.delete,
        ),
        createInlineIconPair(
            id = "download",
            imageVector = Icons.Default.FileDownload,
            contentDescriptionId = R.string.accessibility_download_video,
        ),
        createInlineIconPair(
            id = "drag_handle",
            imageVector = Icons.Outlined.DragHandle,
            contentDescriptionId = R.string.accessibility_drag_handle,
        ),
        createInlineIconPair(
            id = "link",
            imageVector = Icons.Default.Link,
            contentDescriptionId = R.string.link,
            modifier = Modifier.padding(1.dp),
        ),
        createInlineIconPair(
            id = "overflow_menu",
            imageVector = Icons.Default.MoreVert,
            contentDescriptionId = R.string.accessibility_overflow_menu,
        ),
        createInlineIconPair(
            id = "play",
            imageVector = Icons.Default.PlayArrow,
            contentDescriptionId = R.string.accessibility_audio_play_pause,
        ),
        createInlineIconPair(
            id = "search",
            imageVector = Icons.Default.Search,
            contentDescriptionId = R.string.search,
        ),
        createInlineIconPair(
            id = "share",
            imageVector = Icons.Default.Share,
            contentDescriptionId = R.string.share,
        ),
        createInlineIconPair(
            id = "tag",
            imageVector = ldsTag,
            contentDescriptionId = R.string.tag,
        ),
        "screens" to InlineTextContent(
            placeholder = helpTipIconPlaceholder(),
            children = { HelpTipPagerScreenComposable() }
        ),
    )
}

/**
 * Cache behind ldsTag. It stays null until the getter first runs.
 */
private var _ldsTag: ImageVector? = null

// Outlined tag icon, built on first use and cached
private val ldsTag: ImageVector
    get() {
        // Returns the stored icon, so the path data below is built at most once after it has been
        // cached.
        _ldsTag?.let { return it }
        // materialIcon provides the standard 24 by 24 Material viewport, so every coordinate below
        // is in that space.
        val icon = materialIcon(name = "Outlined.LdsTag") {
            // This one path holds two closed contours, with the second one enclosing the first.
            // They are filled together, so changing either one alters the thickness of the
            // outline.
            materialPath {
                moveTo(3.451f, 9.633f)
                lineTo(3.499f, 3.726f)
                curveTo(3.504f, 3.627f, 3.627f, 3.504f, 3.752f, 3.499f)
                lineTo(9.633f, 3.451f)
                curveTo(9.963f, 3.437f, 10.469f, 3.635f, 10.684f, 3.849f)
                lineTo(20.224f, 13.39f)
                curveTo(20.658f, 13.824f, 20.659f, 14.527f, 20.224f, 14.961f)
                lineTo(14.961f, 20.224f)
                curveTo(14.527f, 20.658f, 13.824f, 20.659f, 13.39f, 20.224f)
                lineTo(3.849f, 10.684f)
                curveTo(3.635f, 10.469f, 3.437f, 9.963f, 3.451f, 9.659f)
                lineTo(3.451f, 9.633f)
                close()
                moveTo(1.952f, 9.594f)
                curveTo(1.921f, 10.318f, 2.277f, 11.233f, 2.789f, 11.745f)
                lineTo(12.329f, 21.285f)
                curveTo(13.349f, 22.305f, 15.002f, 22.305f, 16.021f, 21.285f)
                lineTo(21.285f, 16.021f)
                curveTo(22.305f, 15.001f, 22.305f, 13.349f, 21.285f, 12.329f)
                lineTo(11.745f, 2.789f)
                curveTo(11.233f, 2.277f, 10.318f, 1.921f, 9.594f, 1.952f)
                lineTo(3.713f, 1.999f)
                curveTo(2.785f, 2.039f, 2.039f, 2.785f, 2.0f, 3.687f)
                lineTo(1.951f, 9.621f)
                lineTo(1.952f, 9.594f)
                close()
            }
            // Draws a ring of radius 1.5 around (6.7, 6.7). It moves from the centre to (5.2,
            // 6.7), arcs 3.0 across to (8.2, 6.7), then arcs back. Two half arcs are needed
            // because one arc whose start and end are the same point draws nothing.
            materialPath {
                moveTo(6.7f, 6.7f)
                moveToRelative(-1.5f, 0.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f)
            }
        }
        // Stores the icon before returning it, so later reads take the early return above.
        _ldsTag = icon
        return icon
    }

/**
 * Makes a square placeholder 1.3 em on each side, so in 16sp text it is 20.8sp wide and tall.
 * AboveBaseline puts its bottom on the text baseline.
 */
fun helpTipIconPlaceholder() =
    Placeholder(
        width = 1.3.em,
        height = 1.3.em,
        placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
    )
