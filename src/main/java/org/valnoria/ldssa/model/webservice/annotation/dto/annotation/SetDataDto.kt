/*
 * Wraps a batch of set changes with their count, a sort map and coded messages.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class SetDataDto(
    val setChangesCount: Int?,
    val setChanges: List<SetChangeDto>?,
    val sortMap: Map<String, Int>?,
    val ewsCodedMessages: EWSCodedMessagesDto?,
)
