/*
 * Carries coded messages grouped under string keys, with separate counts and a correlation token.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so kotlinx.serialization treats each key as optional when
 * decoding.
 */
@Serializable
data class EWSCodedMessagesDto(
    val correlationToken: String? = null,
    val errorMessagesCount: Int? = null,
    val messagesKeyMapCount: Int? = null,
    val messagesCount: Int? = null,
    val messagesKeyMap: Map<String, List<EWSCodedMessageDto>>? = null,
)
