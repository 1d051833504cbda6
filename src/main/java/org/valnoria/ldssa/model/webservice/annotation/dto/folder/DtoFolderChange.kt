/*
 * Builds one sync change entry from a Notebook, picking the change type from the notebook's
 * status. An active notebook becomes a NEW change that carries a full DtoFolder with the given
 * order. Trashed and deleted notebooks both become TRASH changes with no folder body.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.folder

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.notebook.Notebook

class DtoFolderChange() {
    var folderId: String? = null
    var timestamp: OffsetDateTime? = null
    var changeType: AnnotationChangeType? = null
    var folder: DtoFolder? = null

    constructor(notebook: Notebook, annotationOrder: List<String>) : this() {
        folderId = notebook.id
        timestamp = notebook.lastModified
        // Any other status leaves changeType and folder null, so only folderId and timestamp are
        // set.
        when (notebook.status) {
            AnnotationStatusType.ACTIVE -> {
                changeType = AnnotationChangeType.NEW
                folder = DtoFolder(notebook, annotationOrder)
            }
            AnnotationStatusType.TRASHED -> {
                changeType = AnnotationChangeType.TRASH
                folder = null
            }
            AnnotationStatusType.DELETED -> {
                changeType = AnnotationChangeType.TRASH
                folder = null
            }
            else -> {}
        }
    }
}
