package org.valnoria.ldssa.shared.model.db.userdata.folder

import org.valnoria.ldssa.shared.model.domain.FolderId

/**
 * A folder an annotation is filed in, as the annotation lists it: the folder's id and its name.
 */
data class FolderLink(
    val id: FolderId,
    val name: String,
)
