/*
 * Error body model, where errorCode is decoded through OktaAuthNErrorTypeSerializer into
 * OktaAuthNErrorType.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorTypeSerializer

/**
 * Every property has a default, so absent keys decode as null or an empty list.
 */
@Serializable
data class OktaVerifyErrorDto(
    @Serializable(with = OktaAuthNErrorTypeSerializer::class)
    val errorCode: OktaAuthNErrorType? = null,
    val errorSummary: String? = null,
    val errorId: String? = null,
    val errorCauses: List<OktaVerifyErrorCauseDto> = emptyList(),
)
