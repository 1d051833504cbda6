/*
 * Packs several unrelated composable bodies into one two-argument function type. Each constructor
 * fixes classId, two payload objects and a boolean, and invoke switches on classId to cast them
 * back and call the matching composable. The caller passes the composer as the first argument and,
 * for some branches, a changed-flags Int as the second. Branches 0, 3, 5, 6 and 8 read that Int
 * and can skip their whole group; the others ignore it and forward a fixed flag value. Every cast
 * assumes the constructor used matched the branch, so a mismatch throws ClassCastException.
 */
package androidx.compose.material3

import android.content.Context
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.room.RoomDatabaseLambda3
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import io.reactivex.exceptions.CompositeException
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.menu.CommonMenuLambda9
import org.valnoria.ldssa.util.ContentRendererLambda0
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBarKtLambda1
import org.valnoria.ldssa.ux.search.SearchMainScreenKt
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDataItem

/**
 * Composable content shared by several call sites; [classId] selects which body runs.
 * The first constructor argument is not stored.
 */
class TimePickerLambda30(
    ignored: Int,
    @JvmField val classId: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg2: Any?,
    @JvmField val flag: Boolean
) : (Any?, Any?) -> Unit {
    /**
     * Routes to branch 0 with state in arg0 and focusManager in arg2. The parameter order differs
     * from the field order, so flag moves from second position to last.
     */
    constructor(state: AnalogTimePickerState, flag: Boolean, focusManager: FocusOwner) : this(0, 0, state, focusManager, flag)

    /**
     * Routes to branch 3, with the tag state in arg0, the internal state in arg2 and firstTag as
     * flag.
     */
    constructor(state: TagSelectionDialogUiState, internalState: TagSelectionDialogInternalUiState, firstTag: Boolean) : this(0, 3, state, internalState, firstTag)

    /**
     * Uses classId 10, which no branch matches, so it falls through to the else branch. The
     * trailing Int is discarded, and the font family lands in arg0 ahead of the callback.
     */
    constructor(isBold: Boolean, genericFontFamily: GenericFontFamily, function0: Function0<Unit>, ignored: Int) : this(0, 10, genericFontFamily, function0, isBold)

    /**
     * This is the general form for the remaining branches: the caller supplies classId directly,
     * and the boolean comes first.
     */
    constructor(z: Boolean, arg0: Any?, arg1: Any?, classId: Int) : this(0, classId, arg0, arg1, z)

    /**
     * Every branch casts p1 to ComposerImpl; p2 is cast to the changed Int only in the branches
     * that guard on it.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val state = arg0 as AnalogTimePickerState?
                val focusManager = arg2 as FocusOwner?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                val extraHours = TimePickerKt.ExtraHours
                // shouldExecute gets false when the low two bits of changed equal 2, so the
                // composer may skip the body and jump to the group end. For example, changed = 2
                // gives 2 and 3 = 2 and may be skipped, while changed = 3 gives 3 and the body
                // runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val size = extraHours._size
                    // Emits one ClockText per entry of ExtraHours, in list order, each with its
                    // own semantics element.
                    for (index in 0 until size) {
                        val hour = extraHours.get(index)
                        // The semantics lambda is keyed on the loop index. It is rebuilt only when
                        // the index at this slot differs or nothing was remembered yet, so
                        // recomposing the same list reuses the previous instance.
                        val indexChanged = composer.changed(index)
                        var remembered = composer.rememberedValue()
                        if (indexChanged || remembered === Composer.Companion.Empty) {
                            remembered = ContentRendererLambda0(index, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        // The same flag and focusManager go to every ClockText, together with the
                        // shared state.
                        TimePickerKt.ClockText(AppendedSemanticsElement(remembered as Function1<*, *>, false), state, hour, flag, focusManager, composer, 0)
                    }
                } else {
                    // Skipping keeps the previously emitted clock texts unchanged.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val defaults = arg0 as ExposedDropdownMenuDefaults
                val modifier = arg2 as Modifier?
                val composer = p1 as ComposerImpl
                // Branches 1, 2, 4, 7, 9 and the else branch never read p2. They pass
                // updateChangedFlags(1) instead, so their target receives a value derived from the
                // same constant on every call.
                defaults.TrailingIcon(AnchoredGroupPath.updateChangedFlags(1), composer, modifier, flag)
            }
            2 -> {
                val word = arg0 as String?
                val onToggled = arg2 as Function1<*, *>?
                val composer = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                HtmlTextKt.DaySelectionToggle(word, flag, onToggled, composer, changedFlags)
            }
            3 -> {
                val state2 = arg0 as TagSelectionDialogUiState?
                val internalState = arg2 as TagSelectionDialogInternalUiState?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // With flag true, only the bottom edge gets 16 of padding and the other three
                    // edges stay 0; with flag false there is no padding.
                    val bottomPadding = if (flag) 16f else 0f
                    LinkDialogKt.TagSelectionDialogContent(state2, internalState, OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, 0.0f, bottomPadding, 7), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier2 = arg0 as Modifier?
                val onClick = arg2 as Function0<*>?
                val composer = p1 as ComposerImpl
                CompositeException.WrappedPrintStream.TransparentHighlightColorButton(AnchoredGroupPath.updateChangedFlags(1), composer, modifier2, onClick, flag)
            }
            5 -> {
                val onClick2 = arg0 as Function0<*>?
                val imageVector = arg2 as ImageVector?
                val composer2 = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer2.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // When flag is false, an empty replace group is still opened, so the single
                    // endReplaceGroup below always closes a matching group.
                    if (flag) {
                        composer2.startReplaceGroup(1432532576)
                        // The click wrapper is remembered per onClick2 instance and rebuilt only
                        // when that callback changes.
                        val clickChanged = composer2.changed(onClick2)
                        var remembered = composer2.rememberedValue()
                        if (clickChanged || remembered === Composer.Companion.Empty) {
                            remembered = CommonMenuLambda9(10, onClick2)
                            composer2.updateRememberedValue(remembered)
                        }
                        // The icon content is a remembered composable lambda that draws
                        // imageVector inside the button.
                        CardKt.IconButton(remembered as Function0<*>, null, false, null, null, Expect_jvmKt.rememberComposableLambda(-1199564316, MainAppScaffoldWithNavBarKtLambda1(imageVector, 0), composer2), composer2, 1572864, 62)
                    } else {
                        composer2.startReplaceGroup(1427094711)
                    }
                    composer2.endReplaceGroup()
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            6 -> {
                val onClick3 = arg0 as Function0<*>?
                val image = arg2 as ImageAssetId?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits a row node holding the checkbox and an optional thumbnail
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(16f), Alignment.Companion.CenterVertically, composer, 54)
                    // Folds the 64-bit composite key hash into an Int by xoring the high half into
                    // the low half; for example, 0x1_00000002 becomes 2 xor 1 = 3.
                    val keyHashCode = composer.compositeKeyHashCode
                    val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    // The composition locals and materialized modifier are captured before the
                    // node starts because they are written into it right after it is created or
                    // reused.
                    val map = composer.currentCompositionLocalScope()
                    val modifierCompanion = Modifier.Companion
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // A new node is created only while inserting; during recomposition the
                    // existing node is reused, and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The hash setter runs only for a new node or when the remembered hash
                    // differs, so an unchanged hash is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The Checkbox change callback is remembered per onClick3 and survives
                    // recomposition while that callback stays the same; flag is the checked state.
                    val clickChanged = composer.changed(onClick3)
                    var remembered = composer.rememberedValue()
                    if (clickChanged || remembered === Composer.Companion.Empty) {
                        remembered = RoomDatabaseLambda3(12, onClick3)
                        composer.updateRememberedValue(remembered)
                    }
                    CheckboxKt.Checkbox(flag, remembered as Function1<*, *>, null, false, null, composer, 0)
                    // The thumbnail appears only for a non-null image; otherwise an empty replace
                    // group keeps the group structure balanced with endReplaceGroup.
                    if (image != null) {
                        composer.startReplaceGroup(-1785086458)
                        // The image request uses the composition's LocalContext and takes the
                        // asset id as its data.
                        val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                        builder.data(image)
                        // The thumbnail is 36 wide with aspect ratio 1, so it renders as a 36 by
                        // 36 square. It is clipped to the extraSmall shape, backed by
                        // surfaceVariant, and cropped from the top center.
                        AsyncImageKt.AsyncImage_10Xjiaw(
                            builder.build(),
                            null,
                            ImageKt.background_bw27NRU(
                                ClipKt.clip(
                                    OffsetKt.aspectRatio(SizeKt.width_3ABfNKs(modifierCompanion, 36f), 1.0f, false),
                                    (composer.consume(ShapesKt.LocalShapes) as Shapes).extraSmall
                                ),
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                                ColorKt.RectangleShape
                            ),
                            Alignment.Companion.TopCenter,
                            ContentScale.Companion.Crop,
                            composer,
                            1769520,
                            1944
                        )
                    } else {
                        composer.startReplaceGroup(-1793600329)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node after the checkbox and optional thumbnail have been
                    // emitted into it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val item = arg0 as NoteSearchResult?
                val onClick4 = arg2 as Function0<*>?
                val composer = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                SearchMainScreenKt.NoteSearchResult(item, flag, onClick4, composer, changedFlags)
            }
            8 -> {
                val imageVectorOn = arg0 as ImageVector?
                val imageVectorOff = arg2 as ImageVector?
                val composer3 = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer3.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // flag picks between the two vectors. Each choice has its own replace group,
                    // so toggling flag swaps the icon group rather than updating it in place.
                    if (flag) {
                        composer3.startReplaceGroup(-1236709694)
                        IconKt.Icon_ww6aTOc(imageVectorOn, null, null, 0L, composer3, 48, 12)
                    } else {
                        composer3.startReplaceGroup(-1236707836)
                        IconKt.Icon_ww6aTOc(imageVectorOff, null, null, 0L, composer3, 48, 12)
                    }
                    composer3.endReplaceGroup()
                } else {
                    composer3.skipToGroupEnd()
                }
            }
            9 -> {
                val item2 = arg0 as MultiSelectDataItem?
                val onClick5 = arg2 as Function1<*, *>?
                val composer = p1 as ComposerImpl
                // Unlike the other forwarding branches, this one passes updateChangedFlags(385)
                // rather than updateChangedFlags(1).
                val changedFlags = AnchoredGroupPath.updateChangedFlags(385)
                InputDialogKt.MultiSelectDialogItem(item2, flag, onClick5, composer, changedFlags)
            }
            else -> {
                // Reached for classId 10, built by the constructor with a trailing Int, and for
                // any other id not matched above.
                val genericFontFamily = arg0 as GenericFontFamily?
                val onClick6 = arg2 as Function0<*>?
                val composer = p1 as ComposerImpl
                val changedFlags = AnchoredGroupPath.updateChangedFlags(1)
                DraggableListItemKt.FontButton(flag, genericFontFamily, onClick6, composer, changedFlags)
            }
        }
    }
}
