/*
 * Pairs a folder identifier with an integer position, with no range check on the position.
 */
package org.valnoria.ldssa.shared.model.domain

data class FolderItemPosition(
    val folderId: FolderId,
    val position: Int,
)
