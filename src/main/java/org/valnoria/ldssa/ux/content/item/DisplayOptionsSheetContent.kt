/*
 * Draws the display-options bottom sheet in one of two modes chosen by the constructor. Mode 0
 * delegates to DisplayOptionsBottomSheet. Mode 1 collects contentDisplayOptionsExtraFlow with the
 * lifecycle and draws nothing until a settings value arrives. With settings present, normal mode
 * builds a footnotes row as a hand-built layout node: a measure policy, composition locals, key
 * hash and modifier are set in order, followed by a Text, a Spacer and a Switch. Simple reader
 * mode shows a TextButton instead. Both modes keep their group calls balanced.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.glance.ImageKt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenSharedLambda
import unnamed.StudyPlanCalloutKt

class DisplayOptionsSheetContent : (Composer, Int) -> Unit {
    /**
     * The value is 1 from the one-argument constructor and 0 from the two-argument one. invoke
     * branches on it.
     */
    val mode: Int
    val state: ContentUiState

    constructor(state: ContentUiState) {
        mode = 1
        this.state = state
    }

    // The second argument only selects this constructor, which shows the bottom sheet itself.
    constructor(state: ContentUiState, @Suppress("UNUSED_PARAMETER") variant: Int) {
        mode = 0
        this.state = state
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // The caller's changed argument is not forwarded. The bottom sheet always receives
            // updateChangedFlags(1).
            0 -> DisplayOptionsBottomSheet(state, composer, updateChangedFlags(1))
            else -> {
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. When it is skipped, the else branch jumps to the group end.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // A null settings value composes no groups at all, so the sheet stays empty
                    // until the flow emits settings.
                    val displayOptionsExtraSettings =
                        ImageKt.collectAsStateWithLifecycle(state.contentDisplayOptionsExtraFlow as StateFlow<*>, composer, 0)
                            .value as ContentDisplayOptionsExtraSettings?
                    if (displayOptionsExtraSettings != null) {
                        // The toggle and the Switch both show the negation of this value, so "on"
                        // means footnotes are shown. For example, hideFootnotes = true draws the
                        // switch as off.
                        val hideFootnotesEnabled = displayOptionsExtraSettings.hideFootnotes
                        // In simple reader mode an empty group with key 376089448 stands in for
                        // the row. The same key is reused at the end for the button's absent
                        // branch.
                        if (GLConfig.simpleReaderMode) {
                            composer.startReplaceGroup(376089448)
                        } else {
                            composer.startReplaceGroup(403103592)
                            // `or` is used instead of `||` so both changedInstance calls always
                            // run and record their values. Short-circuiting would leave the second
                            // slot unrecorded.
                            val settingsChanged =
                                composer.changedInstance(state) or composer.changedInstance(displayOptionsExtraSettings)
                            var onToggle = composer.rememberedValue()
                            // onToggle is rebuilt when either state or the settings instance
                            // changes. Otherwise the remembered lambda is reused.
                            if (settingsChanged || onToggle === Composer.Empty) {
                                onToggle = HelpTipsScreenSharedLambda(9, state, displayOptionsExtraSettings)
                                composer.updateRememberedValue(onToggle)
                            }
                            // The row is 48 high with 16 of start padding. The whole row is one
                            // toggleable with Role.Switch, so tapping anywhere on it invokes
                            // onToggle.
                            @Suppress("UNCHECKED_CAST")
                            val modifier = SelectableKt.`toggleable_oSLSa3U$default`(
                                OffsetKt.`padding_qDBjuR0$default`(
                                    SizeKt.height_3ABfNKs(Modifier, 48f),
                                    16f,
                                    0f,
                                    0f,
                                    0f,
                                    14,
                                ),
                                hideFootnotesEnabled.not(),
                                Role.Switch,
                                onToggle as (Boolean) -> Unit,
                            )
                            // Children are laid out from the start edge and centred vertically.
                            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                                Arrangement.Start,
                                Alignment.CenterVertically,
                                composer,
                                48,
                            )
                            val compositeKeyHashCode = composer.compositeKeyHashCode
                            // Fold the 64-bit key hash into the Int stored on the node.
                            val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                            // A node is created on first insertion. On recomposition the existing
                            // node is reused.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(ComposeUiNode.Constructor)
                            } else {
                                composer.useNode()
                            }
                            // The measure policy, composition locals, key hash and modifier must
                            // be applied after the node is opened and before its children are
                            // emitted.
                            AnchoredGroupPath.set_impl(
                                composer,
                                rowMeasurePolicy,
                                ComposeUiNode.SetMeasurePolicy,
                            )
                            AnchoredGroupPath.set_impl(
                                composer,
                                localMap,
                                ComposeUiNode.SetResolvedCompositionLocals,
                            )
                            val propertyValue3 = ComposeUiNode.SetCompositeKeyHash
                            // The key hash is applied only when inserting or when it differs from
                            // the remembered hash, which avoids a redundant update on every
                            // recomposition.
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                composer.updateRememberedValue(compositeKeyHash)
                                composer.apply(compositeKeyHash, propertyValue3)
                            }
                            AnchoredGroupPath.set_impl(
                                composer,
                                materialized,
                                ComposeUiNode.SetModifier,
                            )
                            // The label comes from R.string.show_footnotes and is centred
                            // vertically within the row.
                            TextKt.Text_Nvy7gAk(
                                StudyPlanCalloutKt.stringResource(
                                    R.string.show_footnotes,
                                    composer,
                                ),
                                VerticalAlignElement(Alignment.CenterVertically),
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                262140,
                            )
                            // The spacer puts 8 of space between the label and the switch.
                            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 8f))
                            // The Switch gets a null change callback, so input goes through the
                            // row's toggleable modifier and the switch only displays the state.
                            SwitchKt.Switch(
                                hideFootnotesEnabled.not(),
                                null,
                                null,
                                false,
                                null,
                                composer,
                                48,
                                124,
                            )
                            // endNode closes the node opened by startReusableNode above.
                            composer.endNode()
                        }
                        // This closes whichever group was opened, either the empty simple-reader
                        // group or the row group.
                        composer.endReplaceGroup()
                        if (GLConfig.simpleReaderMode) {
                            composer.startReplaceGroup(404473978)
                            // The click lambda is rebuilt only when state is a different instance.
                            val stateChanged = composer.changedInstance(state)
                            var onClick = composer.rememberedValue()
                            if (stateChanged || onClick === Composer.Empty) {
                                // In simple reader mode the button's action is built from state.
                                onClick = ContentScreenStateAction(state, 10)
                                composer.updateRememberedValue(onClick)
                            }
                            @Suppress("UNCHECKED_CAST")
                            CardKt.TextButton(
                                onClick as () -> Unit,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                simpleReaderTextButtonContent,
                                composer,
                                805306368,
                                510,
                            )
                        } else {
                            // This empty group keeps the structure the same when no button is
                            // shown.
                            composer.startReplaceGroup(376089448)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    // When execution is not needed, the previous output is kept by skipping to the
                    // group end.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
