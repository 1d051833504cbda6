/*
 * Packs several unrelated composable bodies into one Function2 whose invoke takes a ComposerImpl
 * and a changed-flags Int, and picks a body by classId. The constructors fill the same four slots
 * (primary, secondary, selected and callback), and each branch casts them to the types it needs,
 * so a caller must pair a classId with arguments of matching types or the casts throw
 * ClassCastException. Branch 0 lays out the clock-dial numbers of an analog time picker, and
 * branch 3 emits a banner card column inline. The remaining branches hand the slots to a single
 * screen composable. Only branches 0 and 3 read the flags argument to decide whether to skip; the
 * others ignore it.
 */
package androidx.compose.material3

import android.content.Context
import androidx.collection.MutableIntList
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.media3.common.MediaItem
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import io.reactivex.exceptions.CompositeException
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.util.ContentRendererLambda0
import org.valnoria.ldssa.ux.content.item.ContentScreenKt
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardKt
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardLambda30
import org.valnoria.ldssa.ux.home.cards.banner.UiDataForBanner
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminScreenKt
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllUiState
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt
import org.valnoria.mobile.about.ux.feedback.FeedbackScreenKt
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

// Several composable lambdas merged into one class; classId selects which one runs.
class TimePickerLambda23 : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the invoke branch: 0 through 6 each select a case, and any other value, including
     * the 7 set by the third constructor, falls to the else branch.
     */
    val classId: Int
    /**
     * First argument slot, cast per branch to that branch's subject, such as the hour list,
     * highlight type, pager state, banner, UI state or display-options background.
     */
    val primary: Any?
    val secondary: Any?
    val selected: Boolean
    /**
     * Third argument slot, whose type depends on the branch: a FocusOwner in branch 0, a List in
     * branch 2, and a Function0 or Function1 callback in the rest.
     */
    val callback: Any?

    constructor(o: Any?, o2: Any?, o3: Any?, z: Boolean, i: Int) {
        // classId comes from the last argument, and the third argument o3 lands in callback, not
        // secondary.
        classId = i
        primary = o
        secondary = o2
        selected = z
        callback = o3
    }

    /**
     * Same slot mapping as the first constructor, but the boolean comes third, the callback
     * fourth, and classId is taken from the final argument i1.
     */
    constructor(o: Any?, o2: Any?, z: Boolean, o3: Any?, i: Int, i1: Int) {
        classId = i1
        primary = o
        secondary = o2
        selected = z
        callback = o3
    }

    /**
     * Always selects the else branch through classId 7; the first Function1 goes to secondary and
     * the second to callback, matching the order the else branch passes them on.
     */
    constructor(background: DisplayOptionsBackground, z: Boolean, function: Function1<*, *>, function1: Function1<*, *>, i: Int) {
        classId = 7
        primary = background
        selected = z
        secondary = function
        callback = function1
    }

    /**
     * The casts are unchecked because slot types depend on classId. o must be the ComposerImpl,
     * and o3, where read, is the changed-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o3: Any?) {
        when (classId) {
            0 -> {
                val list = primary as MutableIntList
                val state = secondary as AnalogTimePickerState
                val owner = callback as FocusOwner
                val impl = o as ComposerImpl
                val intValue = o3 as Int
                // Bits 0–1 of the flags equal to 2 mean no parameter changed, so the composer may
                // skip the body and jump to the group end instead.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The replace group brackets the loop so its per-index remembered values sit
                    // in their own slot range; the end(false) after the loop closes it.
                    impl.startReplaceGroup(1866272197)
                    val size = list._size
                    var index = 0
                    val enabled = selected
                    val companion = Modifier.Companion
                    while (index < size) {
                        // In 24-hour mode, unless the selection is 1, each list value is reduced
                        // modulo 12 for the outer ring: a list value of 15 is shown as 3, while in
                        // 12-hour mode it would pass through unchanged.
                        val hours = if (state.state.is24hour() && state.state.getSelection_yecRtBI() != 1)
                            list.get(index) % 12 else list.get(index)
                        // The semantics block is rebuilt only when the index stored in this slot
                        // differs from the current one, or on first composition when the slot is
                        // still Empty.
                        val changed = impl.changed(index)
                        var properties = impl.rememberedValue()
                        if (changed || properties === Composer.Companion.Empty) {
                            properties = ContentRendererLambda0(index, 3)
                            impl.updateRememberedValue(properties)
                        }
                        // Each dial number gets its own ClockText with the shared state, the
                        // enabled flag taken from selected, and the focus owner.
                        TimePickerKt.ClockText(
                            SemanticsModifierKt.semantics(companion, false, properties as Function1<SemanticsPropertyReceiver, Unit>),
                            state, hours, enabled, owner, impl, 0
                        )
                        index++
                    }
                    impl.end(false)
                    // The inner ring is drawn only while selecting hours (selection 0) in 24-hour
                    // mode; in every other case just the outer ring above exists.
                    if (state.state.getSelection_yecRtBI() == 0 && state.state.is24hour()) {
                        impl.startReplaceGroup(2020640431)
                        // The inner ring is tagged with the InnerCircle layout id and sized to the
                        // full dial container, then drawn with a transparent circular background.
                        val modifier = SizeKt.size_3ABfNKs(
                            RulerKt.layoutId(companion, LayoutId.InnerCircle),
                            TimePickerTokens.ClockDialContainerSize
                        )
                        val shape = RoundedCornerShapeKt.CircleShape
                        // CircularLayout places the TimePickerLambda30 content on a circle scaled
                        // by InnerCircleToSizeRatio; that lambda receives the same state, enabled
                        // flag and focus owner.
                        TimePickerKt.CircularLayout(
                            ImageKt.background_bw27NRU(modifier, Color.Transparent, shape),
                            TimePickerKt.InnerCircleToSizeRatio,
                            Expect_jvmKt.rememberComposableLambda(-1385767514, TimePickerLambda30(state, enabled, owner), impl),
                            impl, 432
                        )
                    } else {
                        // An empty replace group on this path keeps the single end(false) below
                        // balanced whichever branch runs.
                        impl.startReplaceGroup(1954426601)
                    }
                    impl.end(false)
                } else {
                    // The skip path also covers branch 3's own flag check further down.
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val type = primary as HighlightColorType
                val modifier = secondary as Modifier
                val function = callback as Function0<*>
                val impl = o as ComposerImpl
                // Branches 1, 2, 4, 5, 6 and else ignore o3 and pass a fixed value through
                // AnchoredGroupPath.updateChangedFlags as the callee's flags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                CompositeException.WrappedPrintStream.HighlightColorButton(type, modifier, selected, function, impl, updateChangedFlags)
            }
            2 -> {
                val state = primary as PagerState
                val item = secondary as MediaItem
                val impl = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // The callback slot holds a List here, not a function; it is passed with the pager
                // state, media item and selected flag.
                ContentScreenKt.HandlePagerAutoAdvance(state, item, selected, callback as List<*>, impl, updateChangedFlags)
            }
            3 -> {
                val banner = primary as Banner
                val uiData = secondary as UiDataForBanner
                val function = callback as Function1<*, *>
                val impl = o as ComposerImpl
                val intValue = o3 as Int
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The column stacks its children with 8 dp between them, aligned to the start
                    // edge.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(8f), Alignment.Companion.Start, impl, 6)
                    val compositeKeyHashCode = impl.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by XOR-ing its high and low halves: a
                    // key whose high half is 1 and low half is 2 yields 3.
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val map = impl.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val modifier = ZIndexModifierKt.materializeModifier(impl, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens a layout node, creating a new one on first insertion and reusing the
                    // existing node on recomposition; the end(true) below closes it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The hash is written only on insertion or when it differs from the remembered
                    // value, so an unchanged key does no node update.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        Animation.m(hash, impl, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.Companion.SetModifier)
                    // The image request is built with the Android Context from LocalContext and
                    // loads the banner's landscape image asset id.
                    val builder = ImageRequest.Builder(impl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                    builder.data = banner.landscapeImageAssetId
                    // The image fills the width at a 1.7777778 (16:9) aspect ratio, is cropped
                    // from the top centre, and has a surfaceVariant rectangle behind it.
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        builder.build(), null,
                        ImageKt.background_bw27NRU(
                            OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), 1.7777778f, false),
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape
                        ),
                        Alignment.Companion.TopCenter, ContentScale.Companion.Crop,
                        impl, 1769520, 1944
                    )
                    // Text and buttons sit under the image with 16 dp padding; their trailing
                    // content is a remembered BannerCardLambda30 holding the banner, UI data,
                    // selected flag and callback.
                    BannerCardKt.BannerTextAndButtons(
                        banner, uiData, OffsetKt.padding_3ABfNKs(companion, 16f), 0,
                        Expect_jvmKt.rememberComposableLambda(1294789772, BannerCardLambda30(banner, uiData, selected, function, 1), impl),
                        impl, 24960
                    )
                    // The argument true marks this end as closing the node opened by
                    // startReusableNode, not a plain group.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val state = primary as EQRSLessonAdminUiState
                val list = secondary as List<*>
                val function = callback as Function0<*>
                val impl = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                // Branches 4 and 5 share a shape: a UI state, a list, the selected flag and a
                // Function0, with the same fixed flag value.
                EQRSLessonAdminScreenKt.EldersQuorumAndReliefSocietyLessonTopicSelectionContent(state, list, selected, function, impl, updateChangedFlags)
            }
            5 -> {
                val state = primary as SacramentMeetingHymnsViewAllUiState
                val list = secondary as List<*>
                val function = callback as Function0<*>
                val impl = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                SacramentMeetingHymnsViewAllScreenKt.SacramentMeetingHymnsSelectionContent(state, list, selected, function, impl, updateChangedFlags)
            }
            6 -> {
                val function = primary as Function0<*>
                val function1 = secondary as Function0<*>
                val function2 = callback as Function0<*>
                val impl = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Three Function0 callbacks are passed around the selected flag, keeping the
                // primary, secondary, flag and callback order.
                FeedbackScreenKt.FeedbackActions(function, function1, selected, function2, impl, updateChangedFlags)
            }
            else -> {
                val background = primary as DisplayOptionsBackground
                val function = secondary as Function1<*, *>
                val function1 = callback as Function1<*, *>
                val impl = o as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Passes the background, the flag, then the two Function1 callbacks in slot order
                // secondary, callback.
                DraggableListItemKt.PdfDisplayOptionsBackgroundOptions(background, selected, function, function1, impl, updateChangedFlags)
            }
        }
    }
}
