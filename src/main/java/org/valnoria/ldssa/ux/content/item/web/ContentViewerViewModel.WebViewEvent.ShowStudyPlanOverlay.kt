package org.valnoria.ldssa.ux.content.item.web

/**
 * secondaryText may be null; primaryText is required and location is an Int.
 */
data class ShowStudyPlanOverlay(
    val primaryText: String,
    val secondaryText: String?,
    val completed: Boolean,
    val location: Int,
) : WebViewEvent()
