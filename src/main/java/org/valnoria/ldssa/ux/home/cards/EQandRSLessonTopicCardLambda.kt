/*
 * Wraps a lessons-row composable as a two-argument function object, so a composer can later run it
 * with the lesson data, click handler and change flags captured when the object was built.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// Recomposes the compact (classId 0) or medium lessons row with the captured change flags.
class EQandRSLessonTopicCardLambda(
    private val data: EldersQuorumReliefSocietyLessonData,
    private val onLessonClick: (String) -> Unit,
    private val changed: Int,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        composer: ComposerImpl,
        flags: Int,
    ) {
        // Any nonzero classId, negatives included, falls through to the medium row.
        when (classId) {
            0 -> {
                // Both branches pass the captured changed value with its lowest bit forced on,
                // after AnchoredGroupPath.updateChangedFlags processes it.
                CompactMultipleLessonsRow(
                    eldersQuorumLessonData = data,
                    onLessonClick = onLessonClick,
                    composer = composer,
                    changed = AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }

            else -> {
                MediumMultipleLessonsRow(
                    eldersQuorumLessonData = data,
                    onLessonClick = onLessonClick,
                    composer = composer,
                    changed = AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }
        }
    }
}
