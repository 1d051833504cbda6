/*
 * Holds a titled group of music subitems listed under one topic.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

data class MusicItemForTopic(
    val title: String,
    val items: List<MusicSubitemForTopic>,
)
