/*
 * Lays out score systems as horizontally paged content inside a BoxWithConstraints: the box's
 * maximum height, converted to pixels, decides how systems are grouped into pages, and that
 * grouping is remembered until the systems list changes. Several remembered state holders, reset
 * on every regrouping, are handed to a launched measuring effect, and nothing is drawn until its
 * allowHorizontalScroll state turns true. After that a pager state is either taken from
 * udf1PagerState or created here with a computed starting page, and SeeScorePageItemLambda draws
 * each pager page.
 */
package org.valnoria.seescore

import androidx.compose.foundation.`ScrollKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.`PagerState$scrollToPage$2`
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Density
import androidx.room.Room

import coil.disk.`DiskLruCache$launchCleanup$1`

import kotlinx.coroutines.CoroutineScope

import uk.co.dolphin_com.sscore.SSystem
import uk.co.dolphin_com.sscore.TypefaceLoader

class SeeScorePageHorizontalLambda(
    val density: Density,
    val systems: List<SSystem>,
    val content: Function2<*, *, *>,
    val valueChange: Function1<*, *>,
    val isPaged: Boolean,
    val udf1PagerState: PagerState?,
    val heightState: ParcelableSnapshotMutableFloatState,
    val uiScope: CoroutineScope,
    val title: String,
    val fontSize: Float,
    val musicTypefaceLoader: TypefaceLoader,
    val textTypefaceLoader: TypefaceLoader,
    val backgroundColor: Long,
) : Function3<BoxWithConstraintsScopeImpl, ComposerImpl, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScopeImpl, composer: ComposerImpl, changed: Int) {
        var flags = changed
        // When neither bit in 6 says anything about scope, the composer is asked: bit value 4 if
        // scope changed, 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // The first argument is false only when, of bits 0, 1 and 4 (0x13), exactly bits 1 and 4
        // are set; only then may the composer skip the body and go to skipToGroupEnd.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val maxHeight = scope.getMaxHeight_D9Ej5fM()
            val maxHeightPx = density.toPx_0680j_4(maxHeight)
            val systemsChanged = composer.changed(systems)
            var pagesValue = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Pages are regrouped only when systems changes or nothing is remembered yet, so a new
            // maxHeight alone does not regroup them.
            if (systemsChanged || pagesValue === empty) {
                // Splits the systems into pages whose summed height fits the available height
                var cumulativeHeight = heightState.floatValue
                val pageList = ArrayList<List<SSystem>>()
                pagesValue = pageList
                val pageSystems = ArrayList<SSystem>()
                systems.forEachIndexed { index, system ->
                    val height = systems[index].bounds().height
                    cumulativeHeight += height
                    // The non-empty check stops a system taller than the whole space from
                    // producing an empty page; such a system sits alone on its page instead.
                    if (cumulativeHeight > maxHeightPx && pageSystems.isNotEmpty()) {
                        // toList copies the buffer, so clearing pageSystems below leaves the
                        // stored page intact.
                        pageList.add(pageSystems.toList())
                        pageSystems.clear()
                        pageSystems.add(system)
                        cumulativeHeight = height
                    } else {
                        pageSystems.add(system)
                    }
                }
                // Adds the last partial page; an empty systems list gives an empty page list.
                if (pageSystems.isNotEmpty()) {
                    pageList.add(pageSystems.toList())
                }
                composer.updateRememberedValue(pagesValue)
            }
            val pages = pagesValue as List<*>

            // This and the next four holders are keyed on pages, so each regrouping resets
            // allowHorizontalScroll to false, numSystemsPerPage to 1, measuredSystemIndex and
            // numSystemsPerPageMeasured to 0 and measureCompleted to false.
            val allowScrollChanged = composer.changed(pages)
            var allowScrollValue = composer.rememberedValue()
            if (allowScrollChanged || allowScrollValue === empty) {
                allowScrollValue = AnchoredGroupPath.`mutableStateOf$default`(false)
                composer.updateRememberedValue(allowScrollValue)
            }
            val allowHorizontalScroll = allowScrollValue as MutableState<*>

            val perPageChanged = composer.changed(pages)
            var perPageValue = composer.rememberedValue()
            if (perPageChanged || perPageValue === empty) {
                perPageValue = ParcelableSnapshotMutableIntState(1)
                composer.updateRememberedValue(perPageValue)
            }
            val numSystemsPerPage = perPageValue as ParcelableSnapshotMutableIntState

            val indexChanged = composer.changed(pages)
            var indexValue = composer.rememberedValue()
            if (indexChanged || indexValue === empty) {
                indexValue = ParcelableSnapshotMutableIntState(0)
                composer.updateRememberedValue(indexValue)
            }
            val measuredSystemIndex = indexValue as ParcelableSnapshotMutableIntState

            val measuredChanged = composer.changed(pages)
            var measuredValue = composer.rememberedValue()
            if (measuredChanged || measuredValue === empty) {
                measuredValue = ParcelableSnapshotMutableIntState(0)
                composer.updateRememberedValue(measuredValue)
            }
            val numSystemsPerPageMeasured = measuredValue as ParcelableSnapshotMutableIntState

            val completedChanged = composer.changed(pages)
            var completedValue = composer.rememberedValue()
            if (completedChanged || completedValue === empty) {
                completedValue = AnchoredGroupPath.`mutableStateOf$default`(false)
                composer.updateRememberedValue(completedValue)
            }
            val measureCompleted = completedValue as MutableState<*>

            // Bitwise or is used so every changed call runs and records its slot, rather than
            // stopping at the first true result.
            val effectChanged = composer.changed(measuredSystemIndex) or composer.changedInstance(pages) or
                composer.changed(density) or composer.changed(numSystemsPerPageMeasured) or
                composer.changed(measureCompleted) or composer.changed(maxHeight) or
                composer.changed(numSystemsPerPage) or composer.changed(content) or
                composer.changed(valueChange) or composer.changed(allowHorizontalScroll)
            var measureEffect = composer.rememberedValue()
            if (effectChanged || measureEffect === empty) {
                measureEffect = SongSystemsHorizontalEffect(
                    measuredSystemIndex, pages, numSystemsPerPageMeasured, density, measureCompleted, maxHeight,
                    numSystemsPerPage, content, valueChange, allowHorizontalScroll, null
                )
                composer.updateRememberedValue(measureEffect)
            }
            // The effect's only key is pages, so it restarts only on regrouping; a rebuilt lambda
            // with the same pages does not relaunch it.
            AnchoredGroupPath.LaunchedEffect(composer, pages, measureEffect as Function2<*, *, *>)

            // The measuring effect is the only code here that receives allowHorizontalScroll;
            // until it becomes true just an empty group is composed.
            if (allowHorizontalScroll.value as Boolean) {
                composer.startReplaceGroup(-241935805)
                // Paged mode repeats the pages so the pager can scroll in both directions
                val pageCount: Int
                // With numSystemsPerPage 3, repeatCount is 333 and pageCount 999; with 7 they are
                // 142 and 994, a multiple of numSystemsPerPage in each case.
                if (isPaged && numSystemsPerPage.intValue > 1) {
                    val repeatCount = 1000 / numSystemsPerPage.intValue
                    pageCount = numSystemsPerPage.intValue * repeatCount
                } else {
                    pageCount = numSystemsPerPage.intValue
                }
                val middlePage = if (pageCount % 2 == 0) pageCount / 2 else (pageCount - 1) / 2
                val currentPage = if (udf1PagerState != null) {
                    udf1PagerState.currentPage
                } else if (isPaged && pageCount > 1) {
                    // Rounds the middle page down to a multiple of numSystemsPerPage: 999 gives
                    // middle 499, and 499 / 3 * 3 is 498.
                    middlePage / numSystemsPerPage.intValue * numSystemsPerPage.intValue
                } else {
                    0
                }
                val pagerState: PagerState
                // Without an outside pager state one is remembered here, its page count supplied
                // by a provider lambda rebuilt only when pageCount changes.
                if (udf1PagerState == null) {
                    composer.startReplaceGroup(-146339774)
                    val pageCountChanged = composer.changed(pageCount)
                    var pageCountProvider = composer.rememberedValue()
                    if (pageCountChanged || pageCountProvider === empty) {
                        pageCountProvider = `ScrollKt$$ExternalSyntheticLambda0`(pageCount, 1)
                        composer.updateRememberedValue(pageCountProvider)
                    }
                    pagerState = PagerStateKt.rememberPagerState(
                        currentPage, 2, composer, pageCountProvider as Function0<*>
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-146340208)
                    composer.end(false)
                    pagerState = udf1PagerState
                }
                if (udf1PagerState == null) {
                    composer.startReplaceGroup(-241299096)
                    // Moves the locally created pager to currentPage each time systems changes; an
                    // outside pager state gets no such move.
                    val scrollChanged = composer.changed(pagerState) or composer.changed(currentPage)
                    var scrollAction = composer.rememberedValue()
                    if (scrollChanged || scrollAction === empty) {
                        scrollAction = `PagerState$scrollToPage$2`(pagerState, currentPage, null, 2)
                        composer.updateRememberedValue(scrollAction)
                    }
                    AnchoredGroupPath.LaunchedEffect(composer, systems, scrollAction as Function2<*, *, *>)
                } else {
                    composer.startReplaceGroup(-257700452)
                }
                composer.end(false)
                val currentPageIndex = pagerState.currentPage
                val pageChanged = composer.changed(null) or composer.changed(pagerState)
                var pageEffect = composer.rememberedValue()
                if (pageChanged || pageEffect === empty) {
                    pageEffect = `DiskLruCache$launchCleanup$1`(pagerState, null, 26)
                    composer.updateRememberedValue(pageEffect)
                }
                // Keyed on the pager's current page, so this effect is restarted on every page
                // change.
                AnchoredGroupPath.LaunchedEffect(composer, currentPageIndex, pageEffect as Function2<*, *, *>)
                val modifier: FillElement = SizeKt.FillWholeMaxSize
                val pagerPageCount = numSystemsPerPage.intValue
                val alignment: BiasAlignment.Vertical = Alignment.Companion.Top
                // Each pager page is composed by SeeScorePageItemLambda with the grouped pages,
                // numSystemsPerPage, measureCompleted and the shared heightState; the pager fills
                // the whole box with its pages aligned to the top.
                Room.HorizontalPager__8jOkeI(
                    0.0f, pagerPageCount, 1572912, 16300, null, null, null, null, null, pagerState, composer,
                    Expect_jvmKt.rememberComposableLambda(
                        527249890,
                        SeeScorePageItemLambda(
                            isPaged, numSystemsPerPage, pagerState, uiScope, content, pages, title, heightState,
                            fontSize, musicTypefaceLoader, textTypefaceLoader, backgroundColor, measureCompleted
                        ),
                        composer
                    ),
                    alignment, modifier, null, false
                )
            } else {
                // Opens an empty group so the end call below closes a group on either branch.
                composer.startReplaceGroup(-257700452)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
