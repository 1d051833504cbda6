package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class StudyPlansCardContent(
    val state: StudyPlansCardUiState,
    changed: Int,
    // 0 composes the medium card, anything else the compact one
    val classId: Int
) : (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, changed: Int) {
        // Both branches get the same state, and the changed values from the constructor and from
        // invoke are dropped in favour of 1. A composer that is not a ComposerImpl makes the cast
        // throw.
        when (classId) {
            0 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumCard(
                state,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            else -> org.valnoria.ldssa.ux.home.cards.studyplans.CompactCard(
                state,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )
        }
    }
}
