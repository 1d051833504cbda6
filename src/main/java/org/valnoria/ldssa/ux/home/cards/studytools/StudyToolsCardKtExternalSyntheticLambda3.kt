package org.valnoria.ldssa.ux.home.cards.studytools

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.UnsignedKt

/**
 * Recomposition callback of the study tools card.
 * [classId] 0 redraws the medium card, any other value the compact card.
 */
class StudyToolsCardKtExternalSyntheticLambda3(
    val state: StudyToolsCardUiState,
    changed: Int,
    val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(impl: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // The changed value passed to invoke is not forwarded; both branches derive flags
                // from the constant 1 and pass state through unchanged.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                UnsignedKt.MediumCard(state, impl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                UnsignedKt.CompactCard(state, impl, updateChangedFlags)
            }
        }
    }
}
