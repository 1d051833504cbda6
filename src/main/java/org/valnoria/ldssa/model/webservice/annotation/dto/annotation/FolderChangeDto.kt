/*
 * Carries one folder change record: the folder id, the kind of change, when it happened and,
 * optionally, the folder itself.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

data class FolderChangeDto(
    val id: FolderId?,
    val changeType: AnnotationChangeType?,
    val timestamp: OffsetDateTime?,
    val folder: FolderDto?,
)
