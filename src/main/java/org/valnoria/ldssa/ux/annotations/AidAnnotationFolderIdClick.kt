/*
 * Binds one folder to a handler that takes a FolderId, so calling this object with no arguments
 * hands folder.id to that handler; variant does not change the result.
 */
package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

class AidAnnotationFolderIdClick(
    private val onClick: (FolderId) -> Unit,
    private val folder: Folder,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants pass folder.id to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(folder.id)
            else -> onClick(folder.id)
        }
    }
}
