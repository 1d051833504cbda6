package org.valnoria.ldssa.model.prefs.model

/**
 * Maps each tips server choice to a relative content path, not a full URL.
 */
enum class TipsServerType(val contentUrl: String) {
    PROD("/mobile/gltips/android/v1"),
    BETA("/mobile/gltips_beta/android/v1"),
}
