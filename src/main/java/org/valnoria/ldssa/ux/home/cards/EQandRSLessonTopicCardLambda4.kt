/*
 * Re-invokes the compact or medium lesson-topic card when its scope recomposes: classId 0 calls
 * CompactCard and any other value calls MediumCard, each with the stored state and data.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// Recomposition callback for the compact and medium cards
class EQandRSLessonTopicCardLambda4(val state: EldersQuorumLessonTopicCardUiState, val data: EldersQuorumReliefSocietyLessonData, changed: Int, val classId: Int) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, recomposeFlags: Int) {
        when (classId) {
            // The constructor's changed argument is not kept; both branches pass
            // updateChangedFlags(1), so only the lowest bit is set.
            0 -> EQandRSLessonTopicCardKt.CompactCard(
                state,
                data,
                composer,
                AnchoredGroupPath.updateChangedFlags(1)
            )
            else -> EQandRSLessonTopicCardKt.MediumCard(
                state,
                data,
                composer,
                AnchoredGroupPath.updateChangedFlags(1)
            )
        }
    }
}
