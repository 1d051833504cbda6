/*
 * Bundles several composable bodies into one callable that takes a receiver, a composer and a
 * change-flags integer, and picks the body by the integer fixed at construction. Every body reads
 * or writes the same MutableState, which the caller owns and may share, so the selector and the
 * type held in the state must agree or the casts throw. Each body first asks the composer whether
 * it must run, and otherwise skips to the end of its group. Several bodies build a column layout
 * node step by step, then fill it with an optional title and optional content read from the state.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.`TabRowDefaults$$ExternalSyntheticLambda2`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ux.annotations.note.NoteEditorScreenKt
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsBottomSheetUiData
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData
import org.valnoria.media.ux.mediaplayer.PlayerFullStateLambda
import org.valnoria.mobile.about.ux.about.AcknowledgementsKt
import org.slf4j.helpers.Util
import unnamed.StudyPlanCalloutKt

/**
 * Composable lambdas sharing one [MutableState]; [classId] selects which of them runs.
 */
class MainActivityStateLambda(val state: MutableState<Any?>, val classId: Int) :
    Function3<Any?, Any?, Any?, Any> {
    /**
     * Returns Unit on every path; the value exists only to fit the three-argument function type.
     * In every branch composerArg must be a ComposerImpl and flags an Int. Receiver is read only
     * when classId is 0, where it must be a Dp. Any classId outside 0 through 6, negatives
     * included, falls to the icon button branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        // The composer returns this marker from rememberedValue when nothing has been stored at
        // this slot yet; it is compared by identity below.
        val empty = Composer.Companion.Empty
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                val dp = receiver as Dp
                val composer = composerArg as ComposerImpl
                var changed = flags as Int
                // When the bits masked by 6 are zero, the caller gave no verdict on the Dp, so the
                // composer is asked directly: an unchanged value ORs in 2 and a changed one ORs in
                // 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(dp.value)) 2 else 4
                }
                // Traced: flags 0 with an unchanged Dp becomes 2, and 2 and 0x13 is 2, not 18, so
                // the first argument is true. Only a masked value of exactly 18 passes false and
                // lets the composer skip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val value = dp.value
                    // Copies the incoming Dp into the shared state on each executed pass, so
                    // readers of state see the last value handed to this lambda.
                    state.value = Dp(value)
                } else {
                    // On a skip nothing here runs, so state keeps whatever value was written
                    // before.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                // Same gate as the other branches: the masked value must differ from 16 for the
                // first argument to be true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The target is 180 when state holds true and 0 when it holds false; any
                    // non-Boolean in state throws here. The animated value moves toward the target
                    // across recompositions instead of jumping.
                    val rotation = AnimateAsStateKt.animateFloatAsState(
                        if (state.value as Boolean) 180.0f else 0.0f, null, "Trailing Icon Rotation", composer, 3072, 22
                    )
                    val keyboardArrowDown = Util.getKeyboardArrowDown()
                    val modifier = SizeKt.size_3ABfNKs(companion, SplitButtonDefaults.TrailingIconSize)
                    // The rotation block is rebuilt when the composer reports rotation as changed,
                    // and on the first pass while the slot still holds the empty marker. Otherwise
                    // the remembered block is reused.
                    val rotationChanged = composer.changed(rotation)
                    var rotate = composer.rememberedValue()
                    if (rotationChanged || rotate === empty) {
                        rotate = `TabRowDefaults$$ExternalSyntheticLambda2`(rotation, 4)
                        composer.updateRememberedValue(rotate)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rotateBlock = rotate as (GraphicsLayerScope) -> Unit
                    // The rotation goes through a graphics layer placed on top of the fixed
                    // trailing icon size, so the icon turns without changing its measured size.
                    IconKt.Icon_ww6aTOc(
                        keyboardArrowDown, "Localized description",
                        ColorKt.graphicsLayer(modifier, rotateBlock), 0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both calls require state to hold NoteEditorUiState.Ready; any other value
                    // throws a ClassCastException before anything is emitted. The editor is
                    // emitted first, then the print handling gets that state's printDataFlow.
                    NoteEditorScreenKt.EditorContent(state.value as NoteEditorUiState.Ready, composer, 0)
                    HtmlTextKt.HandlePrintUiState((state.value as NoteEditorUiState.Ready).printDataFlow, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column layout node, emitted inline
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by XORing the high half into the low
                    // half. For 0x0000000100000002, shifting right by 32 gives 1, the XOR gives
                    // 0x0000000100000003, and toInt keeps 3.
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A new node is built only while the composer is inserting; on recomposition
                    // the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are set on the
                    // node in this order. The key hash is pushed only on insertion or when it
                    // differs from the remembered value.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    composer.startReplaceGroup(-499993229)
                    // State must be null or a SearchViewModel.BottomSheetUiData. When it is null,
                    // the replace group is closed at once and the column stays empty.
                    val sheet = state.value as SearchViewModel.BottomSheetUiData?
                    if (sheet != null) {
                        val title = StudyPlanCalloutKt.stringResource(sheet.bottomSheetTitleBarText, composer)
                        val titleLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                        // The same 16 is the first padding value of the title and the height of
                        // the spacer below it.
                        val padding = 16f
                        TextKt.Text_Nvy7gAk(
                            title,
                            OffsetKt.`padding_qDBjuR0$default`(companion, padding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 48, 0, 131068
                        )
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, padding))
                        // State is read a second time for the content. The two replace group keys
                        // differ by one, so the null and non-null content paths stay distinct
                        // groups.
                        val contentSheet = state.value as SearchViewModel.BottomSheetUiData?
                        if (contentSheet == null) {
                            composer.startReplaceGroup(-499557898)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-499557897)
                            `ColumnScope$_CC`.m(0, composer, contentSheet.bottomSheetContent, false)
                        }
                        composer.end(false)
                    } else {
                        composer.end(false)
                    }
                    // Closes the column node opened by startReusableNode on every path through the
                    // sheet checks.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column whose children sit 16 apart, aligned to the start.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(16f), Alignment.Companion.Start, composer, 6
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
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
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // State must be null or an AudioSettingsBottomSheetUiData. A null here means
                    // either no data or data without a title; both skip the text but still open
                    // and close an empty replace group.
                    val titleRes = (state.value as AudioSettingsBottomSheetUiData?)?.bottomSheetTitleBarText
                    if (titleRes == null) {
                        composer.startReplaceGroup(-758500638)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-758500637)
                        // The title gets 32 as its first padding value. Unlike the search sheet
                        // branch, it passes no typography from the theme.
                        TextKt.Text_Nvy7gAk(
                            StudyPlanCalloutKt.stringResource(titleRes, composer),
                            OffsetKt.`padding_VpY3zN4$default`(companion, 32f, 0.0f, 2), 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                        )
                        composer.end(false)
                    }
                    // Content is read from state again instead of reusing the title read. When it
                    // is absent, the group opened here is closed by the shared end below with
                    // nothing inside. Each branch uses its own key, so switching between absent
                    // and present content replaces the group instead of reusing its slots.
                    val content = (state.value as AudioSettingsBottomSheetUiData?)?.bottomSheetContent
                    if (content == null) {
                        composer.startReplaceGroup(-758360270)
                    } else {
                        composer.startReplaceGroup(1638104751)
                        // The content runs inside this column node, so anything it emits is laid
                        // out as further children spaced 16 apart.
                        content.invoke(composer, 0)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(16f), Alignment.Companion.Start, composer, 6
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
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
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // Same layout as the audio sheet branch, but state must be null or a
                    // MediaLibraryBottomSheetUiData.
                    val titleRes = (state.value as MediaLibraryBottomSheetUiData?)?.bottomSheetTitleBarText
                    if (titleRes == null) {
                        composer.startReplaceGroup(-377607279)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-377607278)
                        // Uses the other Text overload, which takes no typography argument.
                        TextKt.Text__4IGK_g(
                            StudyPlanCalloutKt.stringResource(titleRes, composer),
                            OffsetKt.`padding_VpY3zN4$default`(companion, 32f, 0.0f, 2), 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 48, 0, 131068
                        )
                        composer.end(false)
                    }
                    val content = (state.value as MediaLibraryBottomSheetUiData?)?.bottomSheetContent
                    if (content == null) {
                        composer.startReplaceGroup(-377468895)
                    } else {
                        composer.startReplaceGroup(-12176416)
                        content.invoke(composer, 0)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(16f), Alignment.Companion.Start, composer, 6
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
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
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // Same body as branch 5 with its own group keys; it also reads
                    // MediaLibraryBottomSheetUiData from state.
                    val titleRes = (state.value as MediaLibraryBottomSheetUiData?)?.bottomSheetTitleBarText
                    if (titleRes == null) {
                        composer.startReplaceGroup(56788425)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(56788426)
                        TextKt.Text__4IGK_g(
                            StudyPlanCalloutKt.stringResource(titleRes, composer),
                            OffsetKt.`padding_VpY3zN4$default`(companion, 32f, 0.0f, 2), 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 48, 0, 131068
                        )
                        composer.end(false)
                    }
                    val content = (state.value as MediaLibraryBottomSheetUiData?)?.bottomSheetContent
                    if (content == null) {
                        composer.startReplaceGroup(56926809)
                    } else {
                        composer.startReplaceGroup(-690900312)
                        content.invoke(composer, 0)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val changed = flags as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The click handler is remembered with no key, so it is created on the first
                    // pass and the same instance is reused on every later recomposition. It
                    // captures this object's state.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = PlayerFullStateLambda(state, 25)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    // The icon content is a fixed lambda, so the remembered handler is the only
                    // input that comes from this instance.
                    CardKt.IconButton(
                        onClickAction, null, false, null, null,
                        AcknowledgementsKt.`_lambda$_1463206543`, composer, 1572870, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
