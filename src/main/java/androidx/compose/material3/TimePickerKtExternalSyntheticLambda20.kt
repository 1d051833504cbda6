/*
 * Stores up to five captured values in shared slots. When invoked with a composer, it casts them
 * to the types of the branch the selector picks and calls one composable. The targets are the time
 * selector, a box with constraints, a pinnable lazy item, a playlist image, draggable grid or list
 * items, a help-tip banner, a tip page title, or a labeled button group. Slots have no fixed
 * meaning: which one holds the modifier, target, content or flags depends on the constructor used.
 * A selector paired with slot contents of other types fails with a ClassCastException at the cast.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import io.ktor.http.ContentTypesKt

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKt
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt

// `$r8$classId` selects which merged lambda body runs.
class `TimePickerKt$$ExternalSyntheticLambda20` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * Holds the modifier in every branch except 2, where it holds the item key.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Int
    /**
     * Holds the branch's main target: the state, alignment, pinned item list, image id, drag
     * state, collection, tip or label.
     */
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Int
    /**
     * Holds the colors in branch 0 and the content or callback lambda in every other branch.
     */
    @JvmField val `f$4`: Any?

    constructor(
        modifier: Modifier,
        selection: Int,
        state: TimePickerState,
        flags: Int,
        colors: TimePickerColors,
        ignoredClassId: Int
    ) {
        // Always sets selector 0, the time-selector branch. The selection goes in the first
        // integer slot and the flags in the second.
        this.`$r8$classId` = 0
        this.`f$0` = modifier
        this.`f$1` = selection
        this.`f$2` = state
        this.`f$3` = flags
        this.`f$4` = colors
    }

    /**
     * The first integer argument becomes the changed flags and the second the defaults value. This
     * matches branches 1, 3, 6, 7 and 8, which OR the flags with 1 and pass the defaults last.
     */
    constructor(modifier: Modifier, target: Any?, function: Function<*>, flags: Int, defaults: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = modifier
        this.`f$2` = target
        this.`f$4` = function
        this.`f$1` = flags
        this.`f$3` = defaults
    }

    /**
     * Always sets selector 2, the pinnable item branch. The index is stored in the first integer
     * slot and the flags in the second.
     */
    constructor(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: ComposableLambdaImpl, flags: Int) {
        this.`$r8$classId` = 2
        this.`f$0` = key
        this.`f$1` = index
        this.`f$2` = pinnedItemList
        this.`f$4` = content
        this.`f$3` = flags
    }

    /**
     * Fills the slots the way branches 4, 5 and the final branch read them: index in the first
     * integer slot, flags in the second.
     */
    constructor(target: Any?, index: Int, modifier: Modifier, content: ComposableLambdaImpl, flags: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$2` = target
        this.`f$1` = index
        this.`f$0` = modifier
        this.`f$4` = content
        this.`f$3` = flags
    }

    /**
     * Same slot layout as the constructor that takes the modifier first; only the argument order
     * differs.
     */
    constructor(target: Any?, modifier: Modifier, function: Function<*>, flags: Int, defaults: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$2` = target
        this.`f$0` = modifier
        this.`f$4` = function
        this.`f$1` = flags
        this.`f$3` = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val modifier = `f$0` as Modifier
                val state = `f$2` as TimePickerState
                val colors = `f$4` as TimePickerColors
                val composerImpl = composer as ComposerImpl
                // This branch passes the constant 3079 as changed flags. The stored flags go to
                // the time selector as an ordinary argument instead.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3079)
                TimePickerKt.TimeSelector_SAnMeKU(modifier, `f$1`, state, `f$3`, colors, composerImpl, updateChangedFlags)
            }
            1 -> {
                val modifier = `f$0` as Modifier
                val alignment = `f$2` as Alignment
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                // The box receives the flags with the lowest bit set, so 4 becomes 5, and gets the
                // defaults value unchanged as its last argument.
                OffsetKt.BoxWithConstraints(
                    modifier, alignment, content, composerImpl,
                    AnchoredGroupPath.updateChangedFlags(`f$1` or 1), `f$3`
                )
            }
            2 -> {
                val pinnedItemList = `f$2` as LazyLayoutPinnedItemList
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                // The key is forwarded untyped, exactly as stored. The flags get their lowest bit
                // set.
                LazyLayoutKt.LazyLayoutPinnableItem(`f$0`, `f$1`, pinnedItemList, content, composerImpl, updateChangedFlags)
            }
            3 -> {
                val id = `f$2` as ImageAssetId
                val modifier = `f$0` as Modifier
                val function = `f$4` as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                // The image branch needs an ImageAssetId in the target slot and a one-argument
                // callback in the lambda slot.
                HtmlTextKt.PlaylistImageWithPalette(
                    id, modifier, function, composerImpl,
                    AnchoredGroupPath.updateChangedFlags(`f$1` or 1), `f$3`
                )
            }
            4 -> {
                val state = `f$2` as GridDragDropState
                val modifier = `f$0` as Modifier
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                // The callee takes state, index, modifier and content in an order that differs
                // from the slot order.
                ContentTypesKt.DraggableGridItem(state, `f$1`, modifier, content, composerImpl, updateChangedFlags)
            }
            5 -> {
                val state = `f$2` as ListDragDropState
                val modifier = `f$0` as Modifier
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                // Same shape as the grid branch but with a list drag state.
                io.ktor.util.TextKt.DraggableListItem(state, `f$1`, modifier, content, composerImpl, updateChangedFlags)
            }
            6 -> {
                val collection = `f$2` as HelpTipCollection
                val modifier = `f$0` as Modifier
                val function = `f$4` as Function0<Unit>
                val composerImpl = composer as ComposerImpl
                // The banner takes a no-argument callback, unlike the one-argument callbacks of
                // branches 3 and 7.
                HelpTipsScreenKt.FeaturedHelpTipBanner(
                    collection, modifier, function, composerImpl,
                    AnchoredGroupPath.updateChangedFlags(`f$1` or 1), `f$3`
                )
            }
            7 -> {
                val modifier = `f$0` as Modifier
                val tip = `f$2` as HelpTip
                val function = `f$4` as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                // The modifier comes before the tip in this call, the reverse of the image and
                // banner branches.
                HelpTipPagerScreenKt.TipPageTitleAndDescription(
                    modifier, tip, function, composerImpl,
                    AnchoredGroupPath.updateChangedFlags(`f$1` or 1), `f$3`
                )
            }
            8 -> {
                // The target slot must hold a String in this branch.
                val label = `f$2` as String
                val modifier = `f$0` as Modifier
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                ShareImageScreenKt.LabelButtonGroup(
                    label, modifier, content, composerImpl,
                    AnchoredGroupPath.updateChangedFlags(`f$1` or 1), `f$3`
                )
            }
            else -> {
                // Casts to the list drag state type from the media package, not the one used in
                // branch 5. Passing the other type throws here.
                val state = `f$2` as org.valnoria.media.ui.compose.draggable.ListDragDropState
                val modifier = `f$0` as Modifier
                val content = `f$4` as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                DraggableListItemKt.DraggableListItem(state, `f$1`, modifier, content, composerImpl, updateChangedFlags)
            }
        }
        return Unit
    }
}
