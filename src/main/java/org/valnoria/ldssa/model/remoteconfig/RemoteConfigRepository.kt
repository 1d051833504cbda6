/*
 * Saves a remote configuration into RemoteConfigPrefs by overriding the hooks of
 * AbstractConfigServiceRepository that read and write a per-application hash and apply a fetched
 * config object. The hash hooks accept only the application code "glibAndroid" and throw
 * IllegalStateException for any other. A config is applied one field at a time, so a partial
 * config changes only the preferences whose values it carries.
 */
package org.valnoria.ldssa.model.remoteconfig

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldssa.model.remoteconfig.dto.RemoteConfigDto
import org.valnoria.mobile.config.AbstractConfigServiceRepository
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsNetworkUtil

@Singleton
class RemoteConfigRepository @Inject constructor(
    private val remoteConfigPrefs: RemoteConfigPrefs,
    networkUtil: LdsNetworkUtil,
    encryptUtil: EncryptUtil
) : AbstractConfigServiceRepository(encryptUtil, networkUtil) {

    /**
     * Returns the stored hash for the given code; error() throws for any code other than
     * "glibAndroid".
     */
    override fun getHashCode(applicationCode: String): String {
        return when (applicationCode) {
            "glibAndroid" -> remoteConfigPrefs.remoteConfigHash
            else -> error("'$applicationCode' not supported")
        }
    }

    /**
     * Saves newHashCode under the one supported code and throws for any other.
     */
    override fun updateHashCode(applicationCode: String, newHashCode: String) {
        when (applicationCode) {
            "glibAndroid" -> remoteConfigPrefs.remoteConfigHash = newHashCode
            else -> error("'$applicationCode' not supported")
        }
    }

    /**
     * Only a RemoteConfigDto is applied; any other type is ignored, and the method returns true
     * either way.
     */
    override fun <T> updateConfig(applicationCode: String, config: T): Boolean {
        if (config is RemoteConfigDto) {
            updateConfig(config)
        }

        return true
    }

    private fun updateConfig(config: RemoteConfigDto) {
        // toIntOrNull makes a value that is not an integer fall back to the stored one: "abc" or
        // "1.5" keeps the current preference, while "42" replaces it.
        val forceUpdateMinVersionCode = config.forceUpdateMinVersionCode?.toIntOrNull()
            ?: remoteConfigPrefs.forceUpdateMinVersionCode
        remoteConfigPrefs.forceUpdateMinVersionCode = forceUpdateMinVersionCode

        val flexUpdateMinVersionCode = config.flexUpdateMinVersionCode?.toIntOrNull()
            ?: remoteConfigPrefs.flexUpdateMinVersionCode
        remoteConfigPrefs.flexUpdateMinVersionCode = flexUpdateMinVersionCode

        val minSyncAndroidSdk = config.minSyncAndroidSdk?.toIntOrNull()
            ?: remoteConfigPrefs.minSyncAndroidSdk
        remoteConfigPrefs.minSyncAndroidSdk = minSyncAndroidSdk

        // Unlike the integer fields, any non-null string replaces the stored value here, because
        // toBoolean gives true only for "true" in any letter case; so "yes" stores false.
        val enableAnnotationSync = config.enableAnnotationSync?.toBoolean()
            ?: remoteConfigPrefs.enableAnnotationSync
        remoteConfigPrefs.enableAnnotationSync = enableAnnotationSync

        val enableStudyPlanSync = config.enableStudyPlanSync?.toBoolean()
            ?: remoteConfigPrefs.enableStudyPlanSync
        remoteConfigPrefs.enableStudyPlanSync = enableStudyPlanSync

        val annotationBaseUrl = config.annotationBaseUrl ?: remoteConfigPrefs.annotationBaseUrl
        remoteConfigPrefs.annotationBaseUrl = annotationBaseUrl

        val contentBaseUrl = config.contentBaseUrl ?: remoteConfigPrefs.contentBaseUrl
        remoteConfigPrefs.contentBaseUrl = contentBaseUrl

        val roleBaseContentBaseUrl = config.roleBaseContentBaseUrl ?: remoteConfigPrefs.roleBaseContentBaseUrl
        remoteConfigPrefs.roleBaseContentBaseUrl = roleBaseContentBaseUrl

        // The DTO's userGuideUrl is saved in the preference named userGuideBaseUrl.
        val userGuideUrl = config.userGuideUrl ?: remoteConfigPrefs.userGuideBaseUrl
        remoteConfigPrefs.userGuideBaseUrl = userGuideUrl

        val supportEmailAddress = config.supportEmailAddress ?: remoteConfigPrefs.supportEmailAddress
        remoteConfigPrefs.supportEmailAddress = supportEmailAddress

        val maxCharactersAnnotationNote = config.maxCharactersAnnotationNote?.toIntOrNull()
            ?: remoteConfigPrefs.maxCharactersAnnotationNote
        remoteConfigPrefs.maxCharactersAnnotationNote = maxCharactersAnnotationNote
    }
}
