/*
 * Holds what one folder row shows: its name, a count, status, modification time and whether it is
 * selected.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import java.time.OffsetDateTime

data class FolderViewItem(
    val folderId: FolderId,
    val name: String,
    val count: Int,
    val status: AnnotationStatusType,
    val lastModified: OffsetDateTime,
    val selected: Boolean,
)
