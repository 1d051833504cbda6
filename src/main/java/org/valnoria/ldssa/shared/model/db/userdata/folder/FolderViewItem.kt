/*
 * Bundles one folder's id, name, count, annotation status, last change time and selected flag into
 * a single immutable value.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.FolderId

data class FolderViewItem(
    val folderId: FolderId,
    val name: String,
    val count: Int,
    val status: AnnotationStatusType,
    val lastModified: Instant,
    val selected: Boolean,
)
