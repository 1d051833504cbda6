/*
 * Defines the remote-config lanes. Each lane pairs a RemoteConfigParameter typed to
 * RemoteConfigDto with a built-in DefaultServiceConfiguration. Both lanes pass the same app code
 * and "1" to the parameter and differ only in the lane name, "prod" or "stage". Their default
 * configurations currently hold identical values, so a changed default must be edited in both
 * entries to keep the lanes alike.
 */
package org.valnoria.ldssa.model.remoteconfig

import org.valnoria.ldssa.model.remoteconfig.dto.RemoteConfigDto
import org.valnoria.mobile.config.RemoteConfigParameter

enum class RemoteConfigLane(val remoteConfigParameter: RemoteConfigParameter<RemoteConfigDto>, val defaultConfiguration: DefaultServiceConfiguration) {
    PROD(
        RemoteConfigParameter(CONFIG_APP_CODE, "1", "prod", RemoteConfigDto::class.java),
        DefaultServiceConfiguration(
            forceUpdateMinVersionCode = -1,
            flexUpdateMinVersionCode = -1,
            minSyncAndroidSdk = 19,
            enableAnnotationSync = true,
            enableStudyPlanSync = false,
            annotationBaseUrl = "https://mobile.example",
            contentBaseUrl = "https://edge.example",
            roleBaseContentBaseUrl = "https://content-distribution.example",
            userGuideUrl = "https://www.app.example/pages/user-guide-android",
            supportEmailAddress = "support@app.example",
            maxCharactersAnnotationNote = 20000,
        ),
    ),
    STAGE(
        RemoteConfigParameter(CONFIG_APP_CODE, "1", "stage", RemoteConfigDto::class.java),
        DefaultServiceConfiguration(
            forceUpdateMinVersionCode = -1,
            flexUpdateMinVersionCode = -1,
            minSyncAndroidSdk = 19,
            enableAnnotationSync = true,
            enableStudyPlanSync = false,
            annotationBaseUrl = "https://mobile.example",
            contentBaseUrl = "https://edge.example",
            roleBaseContentBaseUrl = "https://content-distribution.example",
            userGuideUrl = "https://www.app.example/pages/user-guide-android",
            supportEmailAddress = "support@app.example",
            maxCharactersAnnotationNote = 20000,
        ),
    ),
    /**
     * This semicolon closes the list of entries and is required before the enum body can declare
     * the nested class and the companion object.
     */
    ;

    /**
     * Holds the fallback settings that a lane carries beside its remote parameter. It is a data
     * class, so two lanes with equal field values compare equal.
     */
    data class DefaultServiceConfiguration(
        val forceUpdateMinVersionCode: Int,
        val flexUpdateMinVersionCode: Int,
        val minSyncAndroidSdk: Int,
        val enableAnnotationSync: Boolean,
        val enableStudyPlanSync: Boolean,
        val annotationBaseUrl: String,
        val contentBaseUrl: String,
        val roleBaseContentBaseUrl: String,
        val userGuideUrl: String,
        val supportEmailAddress: String,
        val maxCharactersAnnotationNote: Int,
    )

    companion object {
        /**
         * Being a const, this value is fixed at compile time, which lets the entry constructors
         * above refer to it even though the companion object is declared after them.
         */
        const val CONFIG_APP_CODE = "glibAndroid"
    }
}
