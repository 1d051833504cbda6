/*
 * Groups music items of unchecked element type under a title; readers must cast each element.
 */
package org.valnoria.ldssa.model.domain.unitprogram

data class MusicItemForTopic(
    val title: String,
    val items: List<*>,
)
