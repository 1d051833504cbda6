package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.repository.ContentRepository

/**
 * The related videos of content, read from the item's content database. ContentRenderer holds one
 * to place the videos of a subitem.
 */
class RelatedVideoUtil(
    private val contentRepository: ContentRepository,
)
