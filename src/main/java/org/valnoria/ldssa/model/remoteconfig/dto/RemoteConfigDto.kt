/*
 * Holds remote configuration values as nullable strings, which RemoteConfigRepository parses into
 * ints, booleans or URL strings before saving them.
 */
package org.valnoria.ldssa.model.remoteconfig.dto

/**
 * Each field defaults to null, which leaves the matching stored preference unchanged.
 */
data class RemoteConfigDto(
    val forceUpdateMinVersionCode: String? = null,
    val flexUpdateMinVersionCode: String? = null,
    val minSyncAndroidSdk: String? = null,
    val enableAnnotationSync: String? = null,
    val enableStudyPlanSync: String? = null,
    val annotationBaseUrl: String? = null,
    val contentBaseUrl: String? = null,
    val roleBaseContentBaseUrl : String? = null,
    val userGuideUrl : String? = null,
    val supportEmailAddress: String? = null,
    val maxCharactersAnnotationNote: String? = null,
)
