/*
 * Replays one SongSystemsHorizontal call: the stored arguments and the supplied composer are
 * passed to SongSystemsHorizontal_B9xY6lo in their original order.
 */
package org.valnoria.seescore

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

import uk.co.dolphin_com.sscore.TypefaceLoader

/**
 * Recomposes SongSystemsHorizontal with the arguments it was first called with.
 */
class SeeScorePageSongLambda(
    val ssSystems: List<*>,
    val typefaceLoader: TypefaceLoader,
    val textTypefaceLoader: TypefaceLoader,
    val contentTopPadding: Float,
    val color: Long,
    val pagerState: PagerState?,
    val title: String,
    val onScroll: Function1<*, *>,
    val content: Function2<*, *, *>,
    val isPaged: Boolean,
    val pageIndex: Int,
    changed: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, flags: Int) {
        // The flag word passed on is always updateChangedFlags(1); neither the changed constructor
        // value nor invoke's flags reach the call.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(1)
        SeeScorePageKt.SongSystemsHorizontal_B9xY6lo(
            ssSystems, typefaceLoader, textTypefaceLoader, contentTopPadding, color, pagerState, title, onScroll,
            content, isPaged, pageIndex, composer, updatedChanged
        )
    }
}
