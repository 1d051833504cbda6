/*
 * Groups coded messages in lists under string keys, together with a correlation token and counts
 * for errors, keys and messages.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class EWSCodedMessagesDto(
    var correlationToken: String? = null,
    var errorMessagesCount: Int? = null,
    var messagesKeyMapCount: Int? = null,
    var messagesCount: Int? = null,
    var messagesKeyMap: Map<String, List<EWSCodedMessageDto>>? = null
)
