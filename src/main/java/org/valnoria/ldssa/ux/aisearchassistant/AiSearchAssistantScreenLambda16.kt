/*
 * Renders one item of a paged list or pager, with classId choosing between two bodies and deciding
 * how the captured values and the index in p2 are cast. With classId 0 it draws a chat message
 * from LazyPagingItems, caching four AiSearchAssistantScreenLambda0 callbacks in the composer so
 * they are rebuilt only when the state or message instance changes. Other classIds draw a help tip
 * page from a MutableState list: a column in portrait, a row otherwise, showing a video, a
 * thumbnail or nothing. On each path every start call on the composer is matched by an end call.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import kotlin.collections.MapsKt__MapsKt
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenLambda27
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerUiState

/**
 * firstCapture and secondCapture have no fixed type; each branch casts them, so a caller must pass
 * the pair that matches its classId or the cast throws ClassCastException.
 */
public class AiSearchAssistantScreenLambda16(
    private val classId: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p2 is the item index, p3 the composer and, for classId 0, p4 the changed flags; the result
     * is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (classId) {
            0 -> {
                // Row of the paged chat message list
                val items = firstCapture as LazyPagingItems<*>
                val state = secondCapture as AiSearchAssistantUiState
                val index = p2 as Int
                val composer = p3 as ComposerImpl
                var changed = p4 as Int
                // If neither bit of 0x30 is set, the index's change state is recorded here: 32
                // when the composer reports the index changed, 16 otherwise. For example, changed
                // = 0 with a new index becomes 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // shouldExecute uses the masked flags and the low bit to decide whether to
                // compose; when it declines, skipToGroupEnd keeps the previous output for this
                // row.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // Indexing LazyPagingItems can return null, for example for a placeholder that
                    // has not loaded; that row then opens an empty group with a different key and
                    // shows nothing.
                    val message = items[index] as AiSearchMessage?
                    if (message != null) {
                        composer.startReplaceGroup(-1101188377)
                        val empty = Composer.Companion.Empty
                        // Each of the four callbacks is looked up by rememberedValue in a fixed
                        // order, so the slots line up only if the order and count of these reads
                        // stay the same on every pass.
                        val satisfiedChanged = composer.changedInstance(state) or composer.changedInstance(message)
                        var onSatisfiedClick = composer.rememberedValue()
                        if (satisfiedChanged || onSatisfiedClick === empty) {
                            // The callback is rebuilt only when state or message is a different
                            // instance or the slot is still Empty on first composition, so
                            // MessageItem gets stable callbacks across recompositions.
                            onSatisfiedClick = AiSearchAssistantScreenLambda0(state, message, 0)
                            composer.updateRememberedValue(onSatisfiedClick)
                        }
                        val dissatisfiedChanged = composer.changedInstance(state) or composer.changedInstance(message)
                        var onDissatisfiedClick = composer.rememberedValue()
                        if (dissatisfiedChanged || onDissatisfiedClick === empty) {
                            onDissatisfiedClick = AiSearchAssistantScreenLambda0(state, message, 1)
                            composer.updateRememberedValue(onDissatisfiedClick)
                        }
                        val copyChanged = composer.changedInstance(state) or composer.changedInstance(message)
                        var onCopyClick = composer.rememberedValue()
                        if (copyChanged || onCopyClick === empty) {
                            onCopyClick = AiSearchAssistantScreenLambda0(state, message, 2)
                            composer.updateRememberedValue(onCopyClick)
                        }
                        val shareChanged = composer.changedInstance(state) or composer.changedInstance(message)
                        var onShareClick = composer.rememberedValue()
                        if (shareChanged || onShareClick === empty) {
                            onShareClick = AiSearchAssistantScreenLambda0(state, message, 3)
                            composer.updateRememberedValue(onShareClick)
                        }
                        // The four cached callbacks are passed to MessageItem in satisfied,
                        // dissatisfied, copy, share order, matching classIds 0 to 3.
                        MapsKt__MapsKt.MessageItem(
                            message,
                            onSatisfiedClick as Function0<*>,
                            onDissatisfiedClick as Function0<*>,
                            onCopyClick as Function0<*>,
                            onShareClick as Function0<*>,
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-1106519881)
                    }
                    // Closes whichever replace group was opened above, for a message or for a null
                    // item; dropping this call would leave the composer's groups unbalanced.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Help tip page, laid out by screen orientation
                val tips = firstCapture as MutableState<*>
                val uiState = secondCapture as HelpTipPagerUiState
                val page = p2 as Int
                val composer = p3 as ComposerImpl
                // The page index must be within the current list size, or the list lookup throws;
                // reading tips.value here also ties this page to the state holding the tips.
                val tip = (tips.value as List<*>)[page] as HelpTip
                val orientation = (composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration).orientation
                val empty = Composer.Companion.Empty
                val companion = Modifier.Companion
                // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT; portrait stacks media
                // and text in one vertically scrolled column, and any other value uses a row in
                // which only the text scrolls.
                if (orientation == 1) {
                    composer.startReplaceGroup(-437814848)
                    // The whole column fills the screen and scrolls as one, so the media and a
                    // long description are reached with the same gesture.
                    val modifier = ImageKt.`scroll$default`(
                        SizeKt.FillWholeMaxSize,
                        ImageKt.rememberScrollState(0, 1, composer),
                        true,
                    )
                    val horizontal = Alignment.Companion.CenterHorizontally
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring its upper half into the
                    // lower half; for example 0x0000000100000002 gives 0x00000003.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode is paired with end(true) after the children; createNode
                    // runs only while inserting, and the existing node is reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // Animation.m runs only on insertion or when the remembered value no longer
                    // equals keyHash, so an unchanged key skips the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The HLS URL is preferred, with videoDistributionUrl as the fallback; only
                    // when both are null is the thumbnail tried, and with no thumbnail either the
                    // media slot is an empty group.
                    var videoUrl = tip.hlsDistributionUrl
                    val thumbnailImageAssetId = tip.thumbnailImageAssetId
                    if (videoUrl == null) {
                        videoUrl = tip.videoDistributionUrl
                    }
                    if (videoUrl != null) {
                        composer.startReplaceGroup(1382989805)
                        HelpTipPagerScreenKt.TipVideoPlayer(1, 48, composer, videoUrl)
                        composer.end(false)
                    } else {
                        if (thumbnailImageAssetId != null) {
                            composer.startReplaceGroup(1383165978)
                            val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                            builder.data = thumbnailImageAssetId
                            // Aspect ratio 0.8 is width over height, so a full-width image 400
                            // units wide is laid out 500 units tall.
                            AsyncImageKt.AsyncImage_10Xjiaw(
                                builder.build(),
                                null,
                                OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), 0.8f, false),
                                null,
                                null,
                                composer,
                                432,
                                2040,
                            )
                        } else {
                            composer.startReplaceGroup(1374682177)
                        }
                        composer.end(false)
                    }
                    // The image-click callback is cached like the message callbacks and rebuilt
                    // only when uiState is a different instance.
                    val uiStateChanged = composer.changedInstance(uiState)
                    var onImageClick = composer.rememberedValue()
                    if (uiStateChanged || onImageClick === empty) {
                        onImageClick = HelpTipPagerScreenLambda27(uiState, 1)
                        composer.updateRememberedValue(onImageClick)
                    }
                    // Portrait passes a null modifier, because scrolling comes from the enclosing
                    // column.
                    HelpTipPagerScreenKt.TipPageTitleAndDescription(null, tip, onImageClick as Function1<*, *>, composer, 0, 1)
                    // end(true) closes the column's node and end(false) closes the portrait
                    // replace group; the same pair ends the row branch.
                    composer.end(true)
                    composer.end(false)
                } else {
                    // The row fills the screen without scrolling itself, placing media and text
                    // side by side with top alignment.
                    composer.startReplaceGroup(-436519513)
                    val element = SizeKt.FillWholeMaxSize
                    val vertical = Alignment.Companion.Top
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    var videoUrl = tip.hlsDistributionUrl
                    val thumbnailImageAssetId = tip.thumbnailImageAssetId
                    if (videoUrl == null) {
                        videoUrl = tip.videoDistributionUrl
                    }
                    if (videoUrl != null) {
                        composer.startReplaceGroup(-1055586699)
                        HelpTipPagerScreenKt.TipVideoPlayer(2, 48, composer, videoUrl)
                        composer.end(false)
                    } else {
                        if (thumbnailImageAssetId != null) {
                            composer.startReplaceGroup(-1055409534)
                            val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                            builder.data = thumbnailImageAssetId
                            // Here the image fills the height instead, so at 0.8 an image 500
                            // units tall is 400 units wide.
                            AsyncImageKt.AsyncImage_10Xjiaw(
                                builder.build(),
                                null,
                                OffsetKt.aspectRatio(SizeKt.fillMaxHeight(companion, 1.0f), 0.8f, false),
                                null,
                                null,
                                composer,
                                432,
                                2040,
                            )
                        } else {
                            composer.startReplaceGroup(-1065072854)
                        }
                        composer.end(false)
                    }
                    // Only the title and description scroll in the row layout, and each page gets
                    // its own scroll state starting at 0.
                    val textModifier = ImageKt.`scroll$default`(companion, ImageKt.rememberScrollState(0, 1, composer), true)
                    val uiStateChanged = composer.changedInstance(uiState)
                    var onImageClick = composer.rememberedValue()
                    if (uiStateChanged || onImageClick === empty) {
                        onImageClick = HelpTipPagerScreenLambda27(uiState, 2)
                        composer.updateRememberedValue(onImageClick)
                    }
                    HelpTipPagerScreenKt.TipPageTitleAndDescription(textModifier, tip, onImageClick as Function1<*, *>, composer, 0, 0)
                    composer.end(true)
                    composer.end(false)
                }
            }
        }
        return Unit
    }
}
