/*
 * Bundles a list of custom collection changes with their count, a string-to-number sort map and
 * any coded messages.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class CustomCollectionDataDto(
    var customCollectionChangesCount: Int? = null,
    var customCollectionChanges: List<CustomCollectionChangeDto>? = null,
    var sortMap: Map<String, Int>? = null,
    var ewsCodedMessages: EWSCodedMessagesDto? = null
)
