/*
 * Holds a coded message for kotlinx serialization; every field defaults to null, so decoded input
 * may omit any of them.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable

@Serializable
data class EWSCodedMessageDto(
    val codeType: String? = null,
    val code: String? = null,
    val fieldName: String? = null,
    val fieldValue: String? = null,
    val id: String? = null,
    val idType: String? = null,
    val messageParameters: Map<String, String>? = null,
)
