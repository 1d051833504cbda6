/*
 * Lays out the full player for compact landscape screens as one column: a top bar holding a
 * caller-supplied icon button and an overflow menu, then a row with the player column and, for
 * non-radio items, the playing next list. The menu items and the current media item are collected
 * with lifecycle awareness from flows on AnchoredMediaPlayerUiState. The current item's player
 * style type decides three things: whether cover art is drawn, how the info column aligns, and
 * whether the list appears. Each layout node is opened, given its measure policy, composition
 * locals, key hash and modifier in that order, and later closed with composer.end, so starts and
 * ends must stay balanced. iconButtonContentLambda must be assigned before the first composition,
 * because reading an unset lateinit throws.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.ImageKt
import androidx.media3.common.MediaItem
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import coil3.request.ImageRequestsKt
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ui.CoverArtImageKt
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt
import org.tukaani.xz.common.MediaItemExtras

// Content of the icon button at the start of the top bar
lateinit var iconButtonContentLambda: ComposableLambdaImpl

/**
 * Reports whether each parameter changed through 3-bit slots in i: state uses bits 1-3, function
 * bits 4-6 and modifier bits 7-9. Bit 0 forces the body to run.
 */
fun PlayerCompactLandscape(state: AnchoredMediaPlayerUiState, function: () -> Unit, modifier: Modifier, composer: ComposerImpl, i: Int) {
    val horizontal = Alignment.CenterHorizontally
    composer.startRestartGroup(346094423)
    // A slot that is zero in i means the caller did not know whether the parameter changed, so the
    // composer is asked. It records 4 for changed or 2 for unchanged in the state slot, and the
    // matching 32/16 and 256/128 for the other two parameters.
    var changed2 = if (i and 6 == 0) (if (composer.changedInstance(state)) 4 else 2) or i else i
    if (i and 48 == 0) changed2 = changed2 or if (composer.changedInstance(function)) 32 else 16
    if (i and 384 == 0) changed2 = changed2 or if (composer.changed(modifier)) 256 else 128
    // The body is skipped only when all three parameters report unchanged and the force bit is
    // clear. For example, 2 | 16 | 128 = 146, and 146 and 147 gives 146, so the layout is skipped
    // unless bit 0 is set.
    if (composer.shouldExecute(changed2 and 147 != 146, changed2 and 1)) {
        val collectAsStateWithLifecycle = ImageKt.collectAsStateWithLifecycle(state.playerMenuItemsFlow, composer, 0)
        val collectAsStateWithLifecycle2 = ImageKt.collectAsStateWithLifecycle(state.currentMediaItemFlow, composer, 0)
        val value: MediaItem? = collectAsStateWithLifecycle2.value
        // With no current item the style type is null, which never equals RADIO. In that case the
        // layout takes the non-radio path: start alignment, no cover art and the playing next list
        // shown.
        val playerStyleType: MediaLibraryPlayerStyleType? = if (value != null) MediaItemExtras.getPlayerStyleType(value) else null
        // Fills the whole space the caller allows and pads the column for the soft keyboard
        // insets.
        val then: Modifier = ZIndexModifierKt.composed(modifier.then(SizeKt.FillWholeMaxSize), `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`(4))
        val start = Alignment.Start
        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        // Folds the 64-bit composite key hash into an Int by xoring its high and low halves. For
        // example, 0x1_0000_0002 becomes 1 xor 2 = 3.
        val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val currentCompositionLocalMap = composer.currentCompositionLocalScope()
        val materializeModifier = ZIndexModifierKt.materializeModifier(composer, then)
        val constructor = ComposeUiNode.Companion.Constructor
        composer.startReusableNode()
        // A new node is created only on first insertion. On recomposition the existing node is
        // reused and only its properties are updated below.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, which
        // avoids needless writes on recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.SetModifier
        AnchoredGroupPath.set_impl(composer, materializeModifier, setModifier)

        // Top bar: icon button and overflow menu
        val companion = Modifier.Companion
        val topBarModifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val centerVertically = Alignment.CenterVertically
        // SpaceBetween places the icon button at the start and the overflow menu at the end of the
        // full-width bar.
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
        val compositeKeyHashCode2 = composer.compositeKeyHashCode
        val keyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
        val currentCompositionLocalMap2 = composer.currentCompositionLocalScope()
        val materializeModifier2 = ZIndexModifierKt.materializeModifier(composer, topBarModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap2, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != keyHash2) {
            Animation.m(keyHash2, composer, keyHash2, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializeModifier2, setModifier)
        // Moves the function parameter's change bits from bits 4-6 down to IconButton's first slot
        // at bits 1-3. For example, 32 shr 3 = 4, meaning changed, and 16 shr 3 = 2, meaning
        // unchanged.
        CardKt.IconButton(function, null, false, null, iconButtonContentLambda, composer, changed2 shr 3 and 14 or 196608, 30)
        val menuItems = collectAsStateWithLifecycle.value
        val minimumInteractiveTopAlignmentLine: HorizontalAlignmentLine = InteractiveComponentSizeKt.MinimumInteractiveTopAlignmentLine
        // Uses the latest menu items collected from playerMenuItemsFlow, so the menu follows the
        // flow on each recomposition.
        OverflowMenuKt.OverflowMenu_zkFDczg(menuItems, MinimumInteractiveModifier, null, 0L, false, 0.0f, null, composer, 48, 124)
        // Closes the top bar row opened above.
        composer.end(true)

        // Content row: player column and, unless radio, the playing next list
        val contentWidth = SizeKt.fillMaxWidth(companion, 1.0f)
        val padding = 16f
        // Adds 16 of padding to the full-width content row.
        val contentModifier = OffsetKt.`padding_VpY3zN4$default`(contentWidth, padding, 0.0f, 2)
        val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
        val compositeKeyHashCode3 = composer.compositeKeyHashCode
        val keyHash3 = (compositeKeyHashCode3 xor (compositeKeyHashCode3 ushr 32)).toInt()
        val currentCompositionLocalMap3 = composer.currentCompositionLocalScope()
        val materializeModifier3 = ZIndexModifierKt.materializeModifier(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, rowMeasurePolicy2, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap3, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != keyHash3) {
            Animation.m(keyHash3, composer, keyHash3, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializeModifier3, setModifier)
        val fillHeight = SizeKt.fillMaxHeight(companion, 1.0f)
        val rowScope = RowScopeInstance
        // A weight of 1 with fill true gives the player column a full share of the row. It splits
        // the width evenly with the playing next list, or takes the whole width when the list is
        // absent for radio.
        val playerColumnModifier = with(rowScope) { fillHeight.weight(1.0f, true) }
        // Places the info column and the controls 8 apart and centers the group vertically within
        // the full height.
        val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_D5KLDUw_2(8f, centerVertically), start, composer, 6)
        val compositeKeyHashCode4 = composer.compositeKeyHashCode
        val keyHash4 = (compositeKeyHashCode4 xor (compositeKeyHashCode4 ushr 32)).toInt()
        val currentCompositionLocalMap4 = composer.currentCompositionLocalScope()
        val materializeModifier4 = ZIndexModifierKt.materializeModifier(composer, playerColumnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, columnMeasurePolicy2, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap4, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != keyHash4) {
            Animation.m(keyHash4, composer, keyHash4, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializeModifier4, setModifier)
        val infoWidth = SizeKt.fillMaxWidth(companion, 1.0f)
        // Weights must be greater than zero and are capped at Float.MAX_VALUE, as Modifier.weight
        // requires. With the constant 1 neither the throw nor the cap ever triggers.
        if (!(1.0f > 0.0)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // With fill false, the info column takes at most its weighted share of the height and may
        // be shorter.
        val infoModifier = infoWidth.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false))
        val spacing = Arrangement.spacedBy_0680j_4(padding)
        val radio = MediaLibraryPlayerStyleType.RADIO
        // Radio items center their cover art and text horizontally. All other styles, including
        // null, align to the start.
        val columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(spacing, if (playerStyleType == radio) horizontal else start, composer, 6)
        val compositeKeyHashCode5 = composer.compositeKeyHashCode
        val keyHash5 = (compositeKeyHashCode5 xor (compositeKeyHashCode5 ushr 32)).toInt()
        val currentCompositionLocalMap5 = composer.currentCompositionLocalScope()
        val materializeModifier5 = ZIndexModifierKt.materializeModifier(composer, infoModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, columnMeasurePolicy3, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap5, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != keyHash5) {
            Animation.m(keyHash5, composer, keyHash5, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materializeModifier5, setModifier)
        if (playerStyleType == radio) {
            // The two branches use different group keys, so the composer keeps the cover art's
            // remembered state separate from the empty branch when the style changes.
            composer.startReplaceGroup(-2071664204)
            val assetIdItem: MediaItem? = collectAsStateWithLifecycle2.value
            // All four sources are read from the same collected item. A null item makes every
            // source null.
            var imageAssetId: ImageAssetId? = if (assetIdItem != null) MediaItemExtras.getImageAssetId(assetIdItem) else null
            val renditionsItem: MediaItem? = collectAsStateWithLifecycle2.value
            var imageRenditions: ImageRenditions? = if (renditionsItem != null) MediaItemExtras.getImageRenditions(renditionsItem) else null
            val fallbackItem: MediaItem? = collectAsStateWithLifecycle2.value
            val imageAssetIdFallback: ImageAssetId? = if (fallbackItem != null) MediaItemExtras.getImageAssetIdFallback(fallbackItem) else null
            val fallbackRenditionsItem: MediaItem? = collectAsStateWithLifecycle2.value
            val renditions = if (fallbackRenditionsItem != null) MediaItemExtras.getImageRenditionsFallback(fallbackRenditionsItem) else null
            // Use the first present of: image id, renditions, fallback image id, fallback renditions
            if (imageAssetId == null || imageAssetId.value.length <= 0) {
                val renditionsText = imageRenditions?.imageRenditions
                // A null renditions text and an empty one both count as absent.
                if (renditionsText == null || renditionsText.length == 0) {
                    if (imageAssetIdFallback != null && imageAssetIdFallback.value.length > 0) {
                        imageAssetId = imageAssetIdFallback
                        imageRenditions = null
                    } else {
                        // The fallback renditions are taken without an emptiness check. They may
                        // be null, leaving both sources null.
                        imageRenditions = renditions
                        imageAssetId = null
                    }
                } else {
                    imageAssetId = null
                }
            } else {
                imageRenditions = null
            }
            // The request is built with the Android context from composition and cross-fades the
            // image in once it loads.
            val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext))
            builder.data = CoverArtImageKt.orImageRenditions(imageAssetId, imageRenditions)
            ImageRequestsKt.crossfade(builder)
            val request = builder.build()
            val imagePadding = OffsetKt.`padding_VpY3zN4$default`(companion, 48f, 0.0f, 2)
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The cover art is square, inset by 48 on the sides and clipped to the theme's small
            // shape. The surfaceVariant background shows behind it. Crop fills the square and
            // keeps the top center when the image is cut.
            AsyncImageKt.AsyncImage_10Xjiaw(
                request,
                null,
                androidx.compose.foundation.ImageKt.background_bw27NRU(
                    ClipKt.clip(
                        OffsetKt.aspectRatio(imagePadding.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false)), 1.0f, false),
                        composer.consume(ShapesKt.LocalShapes).small
                    ),
                    composer.consume(ColorSchemeKt.LocalColorScheme).surfaceVariant,
                    ColorKt.RectangleShape
                ),
                Alignment.TopCenter,
                ContentScale.Crop,
                composer,
                1769520,
                1944
            )
        } else {
            // Non-radio items emit an empty group here, so no cover art is drawn.
            composer.startReplaceGroup(-2086840626)
        }
        // Closes whichever replace group was opened above.
        composer.end(false)
        val styleItem: MediaItem? = collectAsStateWithLifecycle2.value
        // Aligns the player info to the start for non-radio or null items and centers it for
        // radio, matching the info column's alignment above.
        val infoAlignment = if ((if (styleItem != null) MediaItemExtras.getPlayerStyleType(styleItem) else null) != radio) start else horizontal
        val changedState = changed2 and 14
        // Masking with 126 passes the state and function change bits (bits 1-6) through unchanged
        // as PlayerInfo's first two parameters.
        PlayerInfo(state, function, null, infoAlignment, composer, changed2 and 126, 4)
        // Closes the info column, so the controls below sit underneath it inside the player
        // column.
        composer.end(true)
        // Only the state change bits are passed, because the controls take no function parameter.
        PlayerControls(state, null, composer, changedState, 2)
        composer.end(true)
        if (playerStyleType != radio) {
            composer.startReplaceGroup(496024176)
            // The playing next list sits beside the player column at full height, aligned to the
            // top, with a weight of 1.
            PlayingNextContent(state, with(rowScope) { SizeKt.fillMaxHeight(companion, 1.0f).weight(1.0f, true).align(Alignment.Top) }, false, composer, changedState, 4)
        } else {
            composer.startReplaceGroup(478347418)
        }
        composer.end(false)
        // Closes the content row. The following end closes the outer column, which balances the
        // first node started.
        composer.end(true)
        composer.end(true)
    } else {
        // When nothing changed and no recomposition is forced, the previous output is kept as is.
        composer.skipToGroupEnd()
    }
    val scope: RecomposeScopeImpl? = composer.endRestartGroup()
    if (scope != null) {
        // When this call read state, the scope re-invokes it on invalidation with bit 0 set, which
        // forces the body to run even if every parameter is unchanged.
        scope.block = { nextComposer, _ -> PlayerCompactLandscape(state, function, modifier, nextComposer as ComposerImpl, i or 1) }
    }
}
