/*
 * Deserialized authentication reply: status must be present, while every other field defaults to
 * null when the JSON omits it.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType

@Serializable
data class OktaAuthNResponseDto(
    val status: OktaAuthNStatusType,
    val factorResult: OktaAuthNFactorResultType? = null,
    val stateToken: String? = null,
    val sessionToken: String? = null,
    @SerialName("_embedded")
    val embedded: OktaAuthNEmbeddedDto? = null
)
