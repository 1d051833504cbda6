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
     * Only "glibAndroid" has a stored hash; any other application code throws
     * IllegalStateException.
     */
    override fun getHashCode(applicationCode: String): String {
        return when (applicationCode) {
            "glibAndroid" -> remoteConfigPrefs.getRemoteConfigHash()
            else -> error("'$applicationCode' not supported")
        }
    }

    /**
     * Supports the same single application code as getHashCode, so reads and writes share one
     * pref.
     */
    override fun updateHashCode(applicationCode: String, newHashCode: String) {
        when (applicationCode) {
            "glibAndroid" -> remoteConfigPrefs.setRemoteConfigHash(newHashCode)
            else -> error("'$applicationCode' not supported")
        }
    }

    /**
     * Always returns true. A config of any type other than RemoteConfigDto is skipped and nothing
     * is stored.
     */
    override fun <T> updateConfig(applicationCode: String, config: T): Boolean {
        if (config is RemoteConfigDto) {
            updateConfig(config)
        }

        return true
    }

    /**
     * Each setting keeps its stored value when the field is null. Numeric fields also keep it when
     * the text does not parse.
     */
    private fun updateConfig(config: RemoteConfigDto) {
        // "42" stores 42, while "4.2" or "abc" keep the current pref.
        val forceUpdateMinVersionCode = config.forceUpdateMinVersionCode?.toIntOrNull()
            ?: remoteConfigPrefs.getForceUpdateMinVersionCode()
        remoteConfigPrefs.setForceUpdateMinVersionCode(forceUpdateMinVersionCode)

        val flexUpdateMinVersionCode = config.flexUpdateMinVersionCode?.toIntOrNull()
            ?: remoteConfigPrefs.getFlexUpdateMinVersionCode()
        remoteConfigPrefs.setFlexUpdateMinVersionCode(flexUpdateMinVersionCode)

        val minSyncAndroidSdk = config.minSyncAndroidSdk?.toIntOrNull()
            ?: remoteConfigPrefs.getMinSyncAndroidSdk()
        remoteConfigPrefs.setMinSyncAndroidSdk(minSyncAndroidSdk)

        // toBoolean gives true only for "true", ignoring case. Any other non-null text, such as
        // "yes", stores false rather than keeping the current value.
        val enableAnnotationSync = config.enableAnnotationSync?.toBoolean()
            ?: remoteConfigPrefs.getEnableAnnotationSync()
        remoteConfigPrefs.setEnableAnnotationSync(enableAnnotationSync)

        val enableStudyPlanSync = config.enableStudyPlanSync?.toBoolean()
            ?: remoteConfigPrefs.getEnableStudyPlanSync()
        remoteConfigPrefs.setEnableStudyPlanSync(enableStudyPlanSync)

        // Any non-null string replaces the stored URL without checks.
        val annotationBaseUrl = config.annotationBaseUrl ?: remoteConfigPrefs.getAnnotationBaseUrl()
        remoteConfigPrefs.setAnnotationBaseUrl(annotationBaseUrl)

        val contentBaseUrl = config.contentBaseUrl ?: remoteConfigPrefs.getContentBaseUrl()
        remoteConfigPrefs.setContentBaseUrl(contentBaseUrl)

        val roleBaseContentBaseUrl = config.roleBaseContentBaseUrl ?: remoteConfigPrefs.getRoleBaseContentBaseUrl()
        remoteConfigPrefs.setRoleBaseContentBaseUrl(roleBaseContentBaseUrl)

        val userGuideUrl = config.userGuideUrl ?: remoteConfigPrefs.getUserGuideBaseUrl()
        remoteConfigPrefs.setUserGuideBaseUrl(userGuideUrl)

        val supportEmailAddress = config.supportEmailAddress ?: remoteConfigPrefs.getSupportEmailAddress()
        remoteConfigPrefs.setSupportEmailAddress(supportEmailAddress)

        val maxCharactersAnnotationNote = config.maxCharactersAnnotationNote?.toIntOrNull()
            ?: remoteConfigPrefs.getMaxCharactersAnnotationNote()
        remoteConfigPrefs.setMaxCharactersAnnotationNote(maxCharactersAnnotationNote)
    }
}
