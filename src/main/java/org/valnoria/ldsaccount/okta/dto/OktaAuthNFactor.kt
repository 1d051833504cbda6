package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderTypeSerializer
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorTypeSerializer

/**
 * Okta AuthN factor DTO
 */
@Serializable
data class OktaAuthNFactor(
    val id: String,
    @Serializable(with = OktaAuthNFactorTypeSerializer::class)
    val factorType: OktaAuthNFactorType,
    @Serializable(with = OktaAuthNFactorProviderTypeSerializer::class)
    val provider: OktaAuthNFactorProviderType? = null,
    val profile: OktaAuthNFactorProfile? = null,
)
