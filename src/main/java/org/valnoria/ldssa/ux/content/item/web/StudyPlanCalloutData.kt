/*
 * Immutable holder of a callout's top, height and left integer positions.
 */
package org.valnoria.ldssa.ux.content.item.web

data class StudyPlanCalloutData(
    val top: Int,
    val height: Int,
    val left: Int,
)
