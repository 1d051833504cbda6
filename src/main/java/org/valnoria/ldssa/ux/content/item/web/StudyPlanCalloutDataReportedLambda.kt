/*
 * Passes each study plan callout data object to the viewer state's report handler, unchanged.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import unnamed.ContentViewerUiState

internal class StudyPlanCalloutDataReportedLambda(private val state: ContentViewerUiState) :
    Function1<StudyPlanCalloutDataDto, Unit> {
    override fun invoke(p1: StudyPlanCalloutDataDto) {
        state.onStudyPlanCalloutDataReported(p1)
    }
}
