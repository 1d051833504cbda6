/*
 * Wraps a batch of folder changes with their count, a sort map and coded messages.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class FolderDataDto(
    val folderChangesCount: Int?,
    val folderChanges: List<FolderChangeDto>?,
    val sortMap: Map<String, Int>?,
    val ewsCodedMessages: EWSCodedMessagesDto?,
)
