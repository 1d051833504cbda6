package org.valnoria.mobile.about.remoteconfig.legal

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so missing keys deserialize without error.
 */
@Serializable
data class LegalRemoteConfigDto(
    val privacyPolicyUrl: String? = null,
    val privacyUpdated: String? = null,
    val termsOfUseUrl: String? = null,
    val termsUpdated: String? = null,
    val copyrightYear: Int? = null,
    val accessibilitySupportUrl: String? = null,
)
