/*
 * Immutable holder of overlay texts, a completed flag and an integer location.
 */
package org.valnoria.ldssa.ux.content.item.web

data class StudyPlanOverlayData(
    val primaryText: String,
    val secondaryText: String,
    val completed: Boolean,
    val location: Int,
)
