/*
 * Models one token endpoint reply, where a successful grant and an error reply share a single
 * all-nullable shape.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let a reply that lacks any of these keys still decode.
 */
@Serializable
data class TokenResponseDto(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    val scope: String? = null,
    @SerialName("id_token") val idToken: String? = null,
    @SerialName("token_type") val tokenType: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
    val nonce: String? = null,
    val error: String? = null,
    @SerialName("error_description") val errorDescription: String? = null,
)
