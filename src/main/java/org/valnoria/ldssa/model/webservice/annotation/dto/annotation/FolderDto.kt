/*
 * Holds a folder as the web service sends it and turns it into the stored Folder model. toFolder
 * fills any gaps, so the model never gets null text, times or status.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

data class FolderDto(
    val folderId: FolderId,
    val parentFolderId: FolderId?,
    val name: String?,
    val desc: String?,
    val orderedAnnotationIds: List<AnnotationId>?,
    val status: AnnotationStatusType?,
    val created: OffsetDateTime?,
    val timestamp: OffsetDateTime?,
) {
    /**
     * A missing name or desc becomes an empty string, a missing time becomes the current time, and
     * a missing status becomes ACTIVE.
     */
    fun toFolder(): Folder =
        Folder(
            folderId = folderId,
            parentId = parentFolderId,
            name = name ?: "",
            desc = desc ?: "",
            created = created ?: OffsetDateTime.now(),
            timestamp = timestamp ?: OffsetDateTime.now(),
            status = status ?: AnnotationStatusType.ACTIVE,
        )
}
