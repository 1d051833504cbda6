package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

class AidAnnotationFolderIdClick(
    private val onClick: (FolderId) -> Unit,
    private val folder: Folder,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants wrap folder.id in a FolderId and pass it to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(FolderId(folder.id))
            else -> onClick(FolderId(folder.id))
        }
    }
}
