/*
 * Keeps the app's remote configuration values as properties persisted in a preferences container
 * under the CONFIG_NAMESPACE namespace. Each property reads and writes its own stored entry
 * through a delegate keyed by one of the companion constants. Callers share the values by
 * injecting the same instance.
 */
package org.valnoria.ldssa.model.remoteconfig

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.BuildConfig
import org.valnoria.mobile.prefs.PrefsContainer

/**
 * The no-argument injectable constructor lets the injector build this without dependencies, and
 * the singleton scope gives one instance per injector scope.
 */
@Singleton
class RemoteConfigPrefs @Inject constructor() : PrefsContainer(CONFIG_NAMESPACE) {

    /**
     * Unlike the other properties, the lane uses EnumPref, and it falls back to the build's
     * default lane.
     */
    var remoteConfigLane: RemoteConfigLane by EnumPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE, KEY_REMOTE_CONFIG_LANE)
    var remoteConfigHash: String by SharedPref("", KEY_REMOTE_CONFIG_HASH)
    /**
     * The defaults here and below come from the build default lane's configuration, fixed when the
     * object is built. Storing a different remoteConfigLane does not change the fallback values of
     * these properties.
     */
    var forceUpdateMinVersionCode: Int by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.forceUpdateMinVersionCode, KEY_FORCE_UPDATE_MIN_VERSION_CODE)
    var flexUpdateMinVersionCode: Int by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.flexUpdateMinVersionCode, KEY_FLEX_UPDATE_MIN_VERSION_CODE)
    var minSyncAndroidSdk: Int by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.minSyncAndroidSdk, KEY_MIN_SYNC_ANDROID_SDK)
    var enableAnnotationSync: Boolean by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.enableAnnotationSync, KEY_ENABLE_ANNOTATION_SYNC)
    var enableStudyPlanSync: Boolean by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.enableStudyPlanSync, KEY_ENABLE_STUDY_PLAN_SYNC)
    var annotationBaseUrl: String by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.annotationBaseUrl, KEY_ANNOTATION_BASE_URL)
    var contentBaseUrl: String by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.contentBaseUrl, KEY_CONTENT_BASE_URL)
    var roleBaseContentBaseUrl: String by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.roleBaseContentBaseUrl, KEY_ROLE_BASE_CONTENT_BASE_URL)
    /**
     * The default comes from the configuration's userGuideUrl, while the property and key use the
     * "base url" name.
     */
    var userGuideBaseUrl: String by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.userGuideUrl, KEY_USER_GUIDE_BASE_URL)
    var supportEmailAddress: String by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.supportEmailAddress, KEY_SUPPORT_EMAIL_ADDRESS)
    var maxCharactersAnnotationNote: Int by SharedPref(BuildConfig.DEFAULT_REMOTE_CONFIG_LANE.defaultConfiguration.maxCharactersAnnotationNote, KEY_MAX_CHARACTERS_ANNOTATION_NOTE)

    companion object {
        // The namespace is private, but the keys are public constants, so other code can name the
        // same stored entries.
        private const val CONFIG_NAMESPACE = "remove_config"

        // Changing a key string points its property at a different stored entry.
        const val KEY_REMOTE_CONFIG_LANE = "remote_config_lane"
        const val KEY_REMOTE_CONFIG_HASH = "remote_config_hash"
        const val KEY_FORCE_UPDATE_MIN_VERSION_CODE = "force_update_min_version_code"
        const val KEY_FLEX_UPDATE_MIN_VERSION_CODE = "flex_update_min_version_code"
        const val KEY_MIN_SYNC_ANDROID_SDK = "min_sync_android_sdk"
        const val KEY_ENABLE_ANNOTATION_SYNC = "enable_annotation_sync"
        const val KEY_ENABLE_STUDY_PLAN_SYNC = "enable_study_plan_sync"
        const val KEY_ANNOTATION_BASE_URL = "annotation_base_url"
        const val KEY_CONTENT_BASE_URL = "content_base_url"
        const val KEY_ROLE_BASE_CONTENT_BASE_URL = "role_base_content_base_url"
        const val KEY_USER_GUIDE_BASE_URL = "user_guide_base_url"
        const val KEY_SUPPORT_EMAIL_ADDRESS = "support_email_address"
        const val KEY_MAX_CHARACTERS_ANNOTATION_NOTE = "max_characters_annotation_note"
    }
}
