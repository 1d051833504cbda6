package org.valnoria.ldssa.ux.home.cards

import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState

// Forwards a lesson uri to the state's click handler
class EQandRSLessonTopicCardLambda3(val state: EldersQuorumLessonTopicCardUiState, val classId: Int) : (String) -> Unit {
    override fun invoke(uri: String) {
        // Every classId forwards the uri exactly as received, empty or not.
        when (classId) {
            else -> state.onLessonClick(uri)
        }
    }
}
