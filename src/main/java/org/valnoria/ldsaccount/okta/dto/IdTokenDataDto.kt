/*
 * Holds the claims decoded from an ID token's JSON with kotlinx.serialization, mapping the token's
 * claim names onto Kotlin properties. Every field is nullable and defaults to null, so a missing
 * claim decodes as null instead of failing.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdTokenDataDto(
    @SerialName("preferred_username")
    val username: String? = null,
    @SerialName("churchAccountID")
    val churchAccountId: String? = null,
    @SerialName("churchCMISID")
    val churchCmisId: String? = null,
    @SerialName("churchCMISUUID")
    val churchCmisUuid: String? = null,
    @SerialName("displayName")
    val displayName: String? = null,
    @SerialName("personalEmail")
    val email: String? = null,
    @SerialName("exp")
    val exp: Int? = null,
) {
    /**
     * Sets username and exp to null and passes the other five values unchanged to the primary
     * constructor.
     */
    constructor(
        churchAccountId: String?,
        churchCmisId: String?,
        churchCmisUuid: String?,
        displayName: String?,
        email: String?,
    ) : this(
        username = null,
        churchAccountId = churchAccountId,
        churchCmisId = churchCmisId,
        churchCmisUuid = churchCmisUuid,
        displayName = displayName,
        email = email,
        exp = null,
    )
}
