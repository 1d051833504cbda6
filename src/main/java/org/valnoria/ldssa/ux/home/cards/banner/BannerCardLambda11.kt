/*
 * Lays out a column of a horizontal banner pager and, when there is more than one banner, a row of
 * page-indicator dots under it, all driven by the shared pagerState. The pager gets its semantics
 * from the two texts and click handlers and its page content from BannerCardLambda20, which takes
 * the banners, display flags, instant, the Dp argument and the banner click handler. The dots read
 * pagerState.currentPage on each composition, so they follow the pager as it scrolls. Each layout
 * node opened here must be closed in the same order it was started.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.room.Room
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.seescore.SeeScorePageLambda21

/**
 * Composable body with a trailing Dp argument; the captured fields are the values it was created
 * with, and each composition reads them afresh.
 */
class BannerCardLambda11(
    @JvmField val `$pagerState`: PagerState,
    @JvmField val `$firstText`: String?,
    @JvmField val `$onFirstClick`: () -> Unit,
    @JvmField val `$secondText`: String?,
    @JvmField val `$onSecondClick`: () -> Unit,
    @JvmField val `$bannersPerPage`: Int,
    @JvmField val `$banners`: List<Banner>,
    @JvmField val `$isFeatured`: Boolean,
    @JvmField val `$windowSize`: WindowSize,
    @JvmField val `$showBadge`: Boolean,
    @JvmField val `$instant`: Instant,
    @JvmField val `$onBannerClick`: (Banner) -> Unit,
) : Function3<Dp, Composer?, Int, Unit> {
    override fun invoke(paddingValues: Dp, composer: Composer?, `$changed`: Int) {
        val impl = composer as ComposerImpl
        var `$changed` = `$changed`
        // When bits 0x6 are clear the caller has not said whether the Dp changed, so the composer
        // is asked and 0x4 (changed) or 0x2 (same) is recorded; bit 0x1 forces a run.
        if (`$changed` and 0x6 == 0) {
            `$changed` = `$changed` or if (impl.changed(paddingValues.value)) 0x4 else 0x2
        }
        // Skips the whole body only when the masked flags equal 0x12, meaning the Dp is known
        // unchanged and the run is not forced; otherwise it recomposes.
        if (impl.shouldExecute(`$changed` and 0x13 != 0x12, `$changed` and 0x1)) {
            val spacing = 8f
            // Column node holding the pager and the page indicator
            val policy = ColumnKt.columnMeasurePolicy(
                Arrangement.spacedBy_0680j_4(spacing),
                Alignment.Companion.Start,
                impl,
                6,
            )
            val compositeKeyHashCode = impl.compositeKeyHashCode
            // Folds the 64-bit composite key hash into an Int by XORing its high and low halves.
            val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalScope()
            val companion = Modifier.Companion
            val modifier = ZIndexModifierKt.materializeModifier(impl, companion)
            val constructor = ComposeUiNode.Companion.Constructor
            // startReusableNode pairs with the end(true) at the bottom; a new node is created only
            // while inserting, otherwise the existing one is reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(impl, localMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered one, which avoids redundant node updates.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash)
                impl.apply(keyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(impl, modifier, setModifier)

            // Any change in a text or click handler invalidates the cached semantics block; each
            // changed() call also advances the composer's slot, so none of them may be removed or
            // reordered.
            val invalid = impl.changed(`$firstText`) or
                impl.changed(`$onFirstClick`) or
                impl.changed(`$secondText`) or
                impl.changed(`$onSecondClick`)
            var semanticsBlock: Any? = impl.rememberedValue()
            // Composer.Empty means nothing was remembered yet, as on first composition, so the
            // block is built and stored.
            if (invalid || semanticsBlock === Composer.Companion.Empty) {
                semanticsBlock = SeeScorePageLambda21(`$firstText`, `$onFirstClick`, `$secondText`, `$onSecondClick`, 2)
                impl.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val pagerModifier = TestTagKt.testTag(
                SemanticsModifierKt.semantics(companion, false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
                "FEATURED_MESSAGES_SECTION",
            )
            val contentPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(16f, 0.0f, 2)
            val bannersPerPage = `$bannersPerPage`
            // A value of 2 selects TwoBannersPerPage; 1, 3 or any other value falls back to
            // PageSize.Fill.
            val pageSize: PageSize = if (bannersPerPage == 2) BannerCardKt.TwoBannersPerPage else PageSize.Fill
            val banners = `$banners`
            // Page count is the number of banners, independent of bannersPerPage.
            val pageCount = banners.size
            // Wrapping the page lambda in rememberComposableLambda keeps the same lambda instance
            // across recompositions while updating what it captured.
            val pageContent = Expect_jvmKt.rememberComposableLambda(
                868154222,
                BannerCardLambda20(
                    banners,
                    `$isFeatured`,
                    `$windowSize`,
                    `$showBadge`,
                    `$instant`,
                    paddingValues,
                    `$onBannerClick`,
                ),
                impl,
            )
            val pagerState = `$pagerState`
            // Passes the 8 dp spacing, page count, content padding, page size, pager state, page
            // content and tagged modifier to Room.HorizontalPager__8jOkeI.
            Room.HorizontalPager__8jOkeI(
                spacing,
                pageCount,
                196992,
                16320,
                null,
                null,
                null,
                contentPadding,
                pageSize,
                pagerState,
                impl,
                pageContent,
                null,
                pagerModifier,
                null,
                false,
            )
            // Indicator only shown for two or more banners; an empty or single-item list composes
            // an empty replace group instead, so both branches leave the slot table in the same
            // shape.
            if (banners.size > 1) {
                impl.startReplaceGroup(-1689327471)
                // Page indicator row, one dot per banner
                val horizontal = Alignment.Companion.CenterHorizontally
                val element = HorizontalAlignElement(horizontal)
                // The row gets HorizontalAlignElement so it is centred horizontally inside the
                // column whose default alignment is Start.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, impl, 0)
                val rowCompositeKeyHashCode = impl.compositeKeyHashCode
                val rowKeyHash = (rowCompositeKeyHashCode xor (rowCompositeKeyHashCode ushr 32)).toInt()
                val rowLocalMap = impl.currentCompositionLocalScope()
                val rowModifier = ZIndexModifierKt.materializeModifier(impl, element)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
                AnchoredGroupPath.set_impl(impl, rowLocalMap, setResolvedCompositionLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    impl.updateRememberedValue(rowKeyHash)
                    impl.apply(rowKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(impl, rowModifier, setModifier)
                impl.startReplaceGroup(-2060254011)
                val dotCount = banners.size
                for (index in 0 until dotCount) {
                    // The color scheme is read per dot; every dot starts at full primary color.
                    var dotColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    // Dots of pages not currently shown are dimmed
                    if (pagerState.currentPage != index && (bannersPerPage != 2 || pagerState.currentPage + 1 != index)) {
                        dotColor = Color.`copy_wmQWz5c$default`(0.38f, dotColor)
                    }
                    // Each dot is an 8 dp circle filled with dotColor, with 2 dp of padding around
                    // it, so dots sit 4 dp apart.
                    BoxKt.Box(
                        SizeKt.size_3ABfNKs(
                            ImageKt.background_bw27NRU(
                                ClipKt.clip(OffsetKt.padding_3ABfNKs(companion, 2f), RoundedCornerShapeKt.CircleShape),
                                dotColor,
                                ColorKt.RectangleShape,
                            ),
                            spacing,
                        ),
                        impl,
                        0,
                    )
                }
                // Closes, in order, the loop's replace group, the row node and the indicator's
                // replace group.
                impl.end(false)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1701275243)
                impl.end(false)
            }
            // Closes the column node started above.
            impl.end(true)
            return
        }
        // Nothing relevant changed, so the previous output for this group is kept as is.
        impl.skipToGroupEnd()
    }
}
