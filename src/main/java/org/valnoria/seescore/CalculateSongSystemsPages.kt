/*
 * Measures the last page of laid-out score systems in dp and decides whether a footer fits below
 * them. It writes the results into the caller's mutable states. onPagesCalculated receives the
 * final page count before pagesReady is set to true, so code that waits on pagesReady sees every
 * value already written.
 */
package org.valnoria.seescore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt
import uk.co.dolphin_com.sscore.SSystem

@Suppress("LongParameterList")
internal fun calculateSongSystemsPages(
    lastPageTotalSystemsHeight: MutableIntState,
    pages: List<List<SSystem>>,
    lastPageLastSystemHeight: MutableIntState,
    localDensity: Density,
    spaceAvailable: MutableState<Boolean>,
    boxHeightDp: Float,
    pageCount: MutableIntState,
    footerContent: (@Composable (() -> Unit))?,
    onPagesCalculated: ((Int) -> Unit)?,
    pagesReady: MutableState<Boolean>
) {
    // Each system's height is converted from pixels to dp and rounded on its own; pages and its
    // last page must be non-empty, because last() throws otherwise.
    lastPageTotalSystemsHeight.intValue = pages.last()
        .sumOf { with(localDensity) { it.bounds().height.toDp() }.value.roundToInt() }
    lastPageLastSystemHeight.intValue =
        with(localDensity) { pages.last().last().bounds().height.toDp() }.value.roundToInt()
    // Example: a box of 800 with systems of 300 and 200 gives 800 - 500 = 300, which is more than
    // 200, so space is available.
    spaceAvailable.value =
        (boxHeightDp.roundToInt() - lastPageTotalSystemsHeight.intValue) > lastPageLastSystemHeight.intValue
    // the footer gets its own page when it does not fit below the last page's systems
    pageCount.intValue = pages.size + (if (footerContent != null && !spaceAvailable.value) 1 else 0)
    onPagesCalculated?.invoke(pageCount.intValue)
    pagesReady.value = true
}
