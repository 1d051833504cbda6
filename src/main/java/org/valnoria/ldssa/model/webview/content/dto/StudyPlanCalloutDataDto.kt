/*
 * Carries top, bottom and left float coordinates for a study plan callout; with no defaults,
 * decoding needs all three.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class StudyPlanCalloutDataDto(
    val topPx: Float,
    val bottomPx: Float,
    val leftPx: Float,
)
