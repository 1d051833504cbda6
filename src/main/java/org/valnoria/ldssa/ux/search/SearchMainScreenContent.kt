/*
 * Calls one of four composables chosen by classId, casting the untyped primary and secondary
 * fields to the parameter types that composable takes and passing flag and defaults through. The
 * Composer comes from the invoke call, while the incoming flags argument is ignored in favor of
 * the stored changed value.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ux.animation.MediaPlayingAnimation
import org.valnoria.ldssa.ux.content.directory.music.PlaylistAlbumArt
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.PlayingNextContent

/**
 * Recomposes one of several composables, selected by [classId], with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class SearchMainScreenContent(
    val primary: Any?,
    val flag: Boolean,
    val secondary: Any?,
    val changed: Int,
    val defaults: Int,
    val classId: Int,
) : (Composer, Int) -> Unit {

    /**
     * Reorders its arguments so the state becomes primary and the modifier becomes secondary, and
     * fixes classId at 3, which reaches the else branch and renders PlayingNextContent.
     */
    constructor(
        state: AnchoredMediaPlayerUiState,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(
        state,
        flag,
        modifier,
        changed,
        defaults,
        3,
    )

    /**
     * Each branch ORs 1 into the stored changed value before passing it to updateChangedFlags, so
     * a stored 4 becomes 5 and the lowest bit is always set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Every classId other than 0, 1 and 2 renders PlayingNextContent.
        when (classId) {
            0 -> {
                val result = primary as SearchResult
                val function = secondary as () -> Unit
                SearchResultListItem(result, flag, function, composer, updateChangedFlags(changed or 1), defaults)
            }
            1 -> {
                val modifier = primary as Modifier
                val filter = secondary as BlendModeColorFilter
                MediaPlayingAnimation(modifier, flag, filter, composer, updateChangedFlags(changed or 1), defaults)
            }
            2 -> {
                // Casting to List<Nothing> checks only that primary is a List; the element types
                // are not checked.
                val list = primary as List<Nothing>
                val modifier = secondary as Modifier
                PlaylistAlbumArt(list, flag, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            else -> {
                val state = primary as AnchoredMediaPlayerUiState
                val modifier = secondary as Modifier
                PlayingNextContent(state, modifier, flag, composer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }
}
