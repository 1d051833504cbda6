/*
 * Immutable data for one tag entry in a list view, holding its name, count, modification time and
 * two flags.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

data class TagViewItem(
    val tagId: TagId,
    val name: String,
    val count: Int,
    val lastModified: OffsetDateTime,
    val selected: Boolean,
    val createTagCustomItem: Boolean,
)
