/*
 * Supplies composable bodies chosen by classId. Case 0 builds the image viewer's gesture and
 * transform modifier chain. Most other cases render one button label, a sort-type name, a
 * navigation-bar spacer or a caption, and the last case draws a centered add icon. In case 0 the
 * drag handler, transform handler, double-tap handler, size callback and graphics-layer block all
 * share one remembered scale state, offset state and size state. Gestures write those states, and
 * the layer block reads them when it next runs. Sort-type and caption cases return a String, case
 * 0 returns a Modifier, and every other case returns Unit after emitting UI.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.DerivedHeightModifier
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`SliderKt$sliderTapModifier$1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntSize
import coil.decode.DecodeUtils
import kotlin.ResultKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import unnamed.StudyPlanCalloutKt

/**
 * Shared composable lambdas; [classId] selects which body runs.
 * Case 0 is the pan-and-zoom modifier of the image viewer.
 */
class ImageViewerScreenLambda0(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast per case, so a caller that passes the wrong type for the chosen
     * classId fails with a ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The Modifier companion is the empty base chain used by case 11 and the add-icon case.
        val companion = Modifier
        val unit = Unit
        // The result type depends on the case: a Modifier for case 0, a String for cases 16 to 24,
        // 27 and 28, and Unit everywhere else.
        return when (classId) {
            0 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as ComposerImpl
                // Opens a replace group around the remembered slots. The composer.end(false)
                // before the return closes it, and the start and end must stay paired or the slot
                // table goes out of step.
                composer.startReplaceGroup(-59138341)
                // Each rememberedValue call reads the next slot of this group in turn. The order
                // must be the same on every composition: scale, offset, size, pan handler, zoom
                // handler, double-tap handler, size callback, layer block. Reordering them or
                // making one conditional would hand a value to the wrong reader.
                var scaleValue = composer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot that has never been written. The 1.0f scale is
                // therefore created only on the first composition, and the same state object is
                // read back afterwards.
                if (scaleValue === empty) {
                    scaleValue = ParcelableSnapshotMutableFloatState(1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scaleState = scaleValue as ParcelableSnapshotMutableFloatState
                var offsetValue = composer.rememberedValue()
                if (offsetValue === empty) {
                    // Offset(0L) packs 0f into both halves, so the image starts at the origin with
                    // no pan.
                    offsetValue = AnchoredGroupPath.`mutableStateOf$default`(Offset(0L))
                    composer.updateRememberedValue(offsetValue)
                }
                val offsetState = offsetValue as MutableState<Any?>
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    // Starts as a zero size until the size callback reports the measured size. The
                    // transform callback computes its drag bounds from this value.
                    sizeValue = AnchoredGroupPath.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableState<Any?>
                var panHandler = composer.rememberedValue()
                if (panHandler === empty) {
                    // The argument order offset, size, scale selects the drag constructor of
                    // PanAndZoomPointerHandler. It is remembered with no keys, so the same
                    // instance is passed on every recomposition.
                    panHandler = PanAndZoomPointerHandler(offsetState, sizeState, scaleState)
                    composer.updateRememberedValue(panHandler)
                }
                // Modifiers wrap in call order: pan, zoom and double-tap input, then the size
                // callback, then the graphics layer. The layer is innermost, so the input handlers
                // and the size callback see the untransformed bounds, not the scaled image.
                val panModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, "Pan",
                    panHandler as PointerInputEventHandler)
                // zoom limits 0.75..4.0
                val zoomLimitsChanged = composer.changed(0.75f) or composer.changed(4.0f)
                // This slot is refreshed when changed reports a new 0.75f or 4.0f. Both are
                // constants, so that is true only on the first composition. Passing scale first
                // selects the transform-gesture constructor, whose callback clamps scale to the
                // same 0.75 to 4.0 range.
                var zoomHandler = composer.rememberedValue()
                if (zoomLimitsChanged || zoomHandler === empty) {
                    zoomHandler = PanAndZoomPointerHandler(scaleState, offsetState, sizeState)
                    composer.updateRememberedValue(zoomHandler)
                }
                val zoomModifier = SuspendingPointerInputFilterKt.pointerInput(panModifier, "Zoom",
                    zoomHandler as PointerInputEventHandler)
                // The double-tap keys are constants just like the zoom keys, so the handler is
                // built once and then reused.
                val enabledChanged = composer.changed(true)
                // Uses or rather than || so that every changed call runs and takes its slot, even
                // when an earlier one is already true.
                val doubleTapChanged = composer.changed(1.0f) or enabledChanged or composer.changed(0L)
                var doubleTapHandler = composer.rememberedValue()
                if (doubleTapChanged || doubleTapHandler === empty) {
                    // The double-tap handler gets the same scale and offset state objects that the
                    // layer block reads.
                    doubleTapHandler = `SliderKt$sliderTapModifier$1`(3, scaleState, offsetState)
                    composer.updateRememberedValue(doubleTapHandler)
                }
                val doubleTapModifier = SuspendingPointerInputFilterKt.pointerInput(zoomModifier, "doubleTap",
                    doubleTapHandler as PointerInputEventHandler)
                // Case 0 of ImageViewerScreenLambda1 stores each reported IntSize into sizeState,
                // and the transform callback reads that value to bound the offset.
                var onSizeChanged = composer.rememberedValue()
                if (onSizeChanged === empty) {
                    onSizeChanged = ImageViewerScreenLambda1(sizeState, 0)
                    composer.updateRememberedValue(onSizeChanged)
                }
                val sizeModifier = RulerKt.onSizeChanged(doubleTapModifier, onSizeChanged as (IntSize) -> Unit)
                var layerBlock = composer.rememberedValue()
                if (layerBlock === empty) {
                    // Case 0 of ImageViewerScreenLambda2 copies the current offset and scale into
                    // the layer's translation and scale. The states are read inside the layer
                    // block, so a change updates the layer instead of recomposing this group.
                    layerBlock = ImageViewerScreenLambda2(offsetState, scaleState)
                    composer.updateRememberedValue(layerBlock)
                }
                val layerModifier = ColorKt.graphicsLayer(sizeModifier, layerBlock as GraphicsLayerScope.() -> Unit)
                // Closes the replace group opened at the start of case 0.
                composer.end(false)
                layerModifier
            }
            // Cases 1 to 10 and 13 to 15 differ only in the string resource shown. Several
            // resources appear in more than one case, such as share, playlist_add_button,
            // view_all_hymns and start_new_plan.
            1 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                // The first argument is false only when flags masked with 0x11 equal 16. Flags 16
                // give 16 and the body is skipped, while flags 17 or 0 give true and the label is
                // composed. The lowest bit of flags is passed as the second argument.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.see_how, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the Text composed earlier. It
                    // has to stand in for the body so the group stays balanced.
                    composer.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.share, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            3 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.playlist_add_button, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.playlist_add_button, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.share, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            6 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.view_all_hymns, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.view_all_hymns, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            8 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.start_new_plan, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            9 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.start_new_plan, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            10 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.share, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            11 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val text = StudyPlanCalloutKt.stringResource(R.string.more_items, composer)
                    // The header is full width, with 16 dp padding on the start, top and end and 8
                    // dp at the bottom, in PaddingValues order start, top, end, bottom.
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val padding = 16f
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(text, modifier, 0L, null,
                        PaddingValuesImpl(padding, padding, padding, 8f), composer, 24624, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            12 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                // Case 12 emits nothing. When its body would run it does no work, and otherwise it
                // only skips the group.
                if (!composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    composer.skipToGroupEnd()
                }
                unit
            }
            13 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.save, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            14 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.playlists_audio_types, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            15 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.enable, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Cases 16 to 24 share one body under different group keys. Each maps the
            // SearchSortType to a string resource through toStringResId and returns the resolved
            // text instead of drawing it.
            16 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(-858451634)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            17 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(205042260)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            18 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(287959179)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            19 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(-1525833524)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            20 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(955341069)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            21 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(1622722959)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            22 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(-191069744)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            23 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(-2004862447)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            24 -> {
                val type = receiver as SearchSortType
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(476312146)
                val text = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(type), composer)
                composer.end(false)
                text
            }
            25 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // spacer as tall as the navigation bar insets
                    val navigationBars = `Arrangement$End$1`.current(composer).navigationBars
                    OffsetKt.Spacer(composer, DerivedHeightModifier(navigationBars))
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Same navigation-bar spacer as case 25.
            26 -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val navigationBars = `Arrangement$End$1`.current(composer).navigationBars
                    OffsetKt.Spacer(composer, DerivedHeightModifier(navigationBars))
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            // Returns the title of the UpsProxyCalling. The replace group holds no slots but is
            // still opened and closed.
            27 -> {
                val calling = receiver as UpsProxyCalling
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(-1062460877)
                val title = calling.title
                composer.end(false)
                title
            }
            28 -> {
                val testUnit = receiver as UpsTestUnit
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(692072833)
                val unitNumber = testUnit.unitNumber
                // Joins the unit's own string form and its unitNumber with " - ". For example, a
                // unit whose string form is X with number 12 gives "X - 12".
                val text = "$testUnit - $unitNumber"
                composer.end(false)
                text
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val flags = flagsArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // centered Box holding the "add" icon
                    val element = SizeKt.FillWholeMaxSize
                    // Center alignment with propagateMinConstraints false, so the 32 dp icon keeps
                    // its own size inside the full-size box.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xoring its high and low
                    // halves. For example, 0x0000000100000002 becomes 3.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the layout node group. A node is created only while inserting;
                    // otherwise the existing node is reused and the setters below just update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // Places the add vector at 32 dp with the custom_plan string as its content
                    // description, as the box's only child.
                    IconKt.Icon_ww6aTOc(DecodeUtils.getAdd(),
                        StudyPlanCalloutKt.stringResource(R.string.custom_plan, composer),
                        SizeKt.size_3ABfNKs(companion, 32f), 0L, composer, 384, 8)
                    // end(true) closes the node group opened by startReusableNode. It must come
                    // after the icon so the icon is composed as the box's child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
