/*
 * Holds one row of the tag-view queries: a tag with its link count, last change time and two
 * flags.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.TagId

data class TagViewItem(
    val tagId: TagId,
    val name: String,
    val count: Int,
    val lastModified: Instant,
    val selected: Boolean,
    val createTagCustomItem: Boolean,
)
