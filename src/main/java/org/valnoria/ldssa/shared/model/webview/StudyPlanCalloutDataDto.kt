/*
 * Serializable holder for a callout's top, bottom and left pixel offsets.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class StudyPlanCalloutDataDto(
    val topPx: Float,
    val bottomPx: Float,
    val leftPx: Float,
)
