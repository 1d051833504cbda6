/*
 * Forwards each reported study plan overlay position, a Float, to the viewer state unchanged.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class StudyPlanOverlayPositionLambda(private val state: ContentViewerUiState) :
    Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        state.onStudyPlanOverlayPositionReported(p1)
    }
}
