/*
 * Serializable annotation payload that groups changes, sync ids, a bookmark sort map and coded
 * messages with three ignore flags; every field is a var, so it can be reassigned after
 * construction.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import kotlinx.serialization.Serializable

@Serializable
data class AnnotationDataDto(
    var syncIdsCount: Int?,
    var ignoreFolders: Boolean,
    var ignoreTags: Boolean,
    var ignoreUris: Boolean,
    var annotationChanges: List<AnnotationChangeDto>?,
    var bookmarkSortMap: Map<String, Int>?,
    var syncIds: List<AidDocIdDto>?,
    var ewsCodedMessages: EWSCodedMessagesDto?,
)
