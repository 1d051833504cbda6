/*
 * Stores the full argument list of one SeeScorePageContent call so it can be replayed: invoke
 * passes the stored values, the supplied composer and two refreshed flag words to
 * SeeScorePageContent_i7e1aWM. Both flag words come from values captured at construction, not from
 * the flags argument given to invoke.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import uk.co.dolphin_com.sscore.TypefaceLoader

/**
 * Recomposes SeeScorePageContent with the arguments it was first called with.
 */
class SeeScorePageContentLambda(
    val onScroll: Function1<*, *>,
    val typefaceLoader: TypefaceLoader,
    val fontScale: Float,
    val modifier: Modifier,
    val pagerState: PagerState?,
    val title: String,
    val color: Long,
    val backgroundColor: Long,
    val scrollState: ScrollState,
    val isPaged: Boolean,
    val enabled: Boolean,
    val backAction: Function0<*>,
    val onValueChange: Function1<*, *>,
    val content: Function2<*, *, *>,
    val changed: Int,
    val changed1: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Bit 0 is set on the first flag word before it is refreshed, while the second word is
        // refreshed as stored.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val updatedChanged1 = AnchoredGroupPath.updateChangedFlags(changed1)
        SeeScorePageKt.SeeScorePageContent_i7e1aWM(
            onScroll, typefaceLoader, fontScale, modifier, pagerState, title, color, backgroundColor, scrollState,
            isPaged, enabled, backAction, onValueChange, content, composer, updatedChanged, updatedChanged1
        )
    }
}
