/*
 * Holds the optional profile details of an OktaAuthNFactor; every field defaults to null, so JSON
 * with missing keys still deserializes.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNFactorProfile(
    val credentialId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val name: String? = null,
    val platform: String? = null,
    val version: String? = null,
)
