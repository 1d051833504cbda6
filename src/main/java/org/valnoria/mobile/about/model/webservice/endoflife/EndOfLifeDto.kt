package org.valnoria.mobile.about.model.webservice.endoflife

import kotlinx.serialization.Serializable

/**
 * One app's end-of-life entry from the mobile CDN, stored as JSON under the "end_of_life_info"
 * key. The limits are kept as the CDN sends them, as text: callers parse minSdk and
 * minVersionCode as integers and endDate as an ISO date (yyyy-MM-dd), and ignore a value that
 * does not parse.
 */
@Serializable
data class EndOfLifeDto(
    val androidPackage: String? = null,
    val minSdk: String? = null,
    val minVersionCode: String? = null,
    val endDate: String? = null,
)
