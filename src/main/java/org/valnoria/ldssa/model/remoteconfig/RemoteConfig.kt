package org.valnoria.ldssa.model.remoteconfig

import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import android.app.Application
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * The app's remote configuration: Firebase Remote Config values over the in-app defaults below.
 * Values fetched from the server take effect only once they are activated.
 */
@Singleton
class RemoteConfig @Inject constructor(
    private val application: Application,
    val fileSystem: FileSystem,
    val json: Json,
    private val devSettingsRepository: DevSettingsRepository,
) {
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(DEFAULTS)
    }

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    fun getBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)

    fun getLastFetchStatus(): Int = firebaseRemoteConfig.info.lastFetchStatus

    /**
     * Publishes the values of the last fetch, waiting for it; true when new values were published.
     */
    fun activate(): Boolean = Tasks.await(firebaseRemoteConfig.activate())

    /**
     * Starts a fetch and returns at once; the values take effect at the next activate.
     */
    fun fetchAsync() {
        firebaseRemoteConfig.fetch()
    }

    /**
     * Fetches and activates, waiting up to timeoutSeconds; true when new values were activated.
     */
    fun fetchAndActivateNow(timeoutSeconds: Long = DEFAULT_FETCH_TIMEOUT_SECONDS): Boolean =
        Tasks.await(firebaseRemoteConfig.fetchAndActivate(), timeoutSeconds, TimeUnit.SECONDS)

    val contentBaseUrl: String
        get() = getString("contentBaseUrl")

    val supportEmailAddress: String
        get() = getString("supportEmailAddress")

    val minSyncAndroidSdk: Int
        get() = getLong("minSyncAndroidSdk").toInt()

    val isStudyPlanSyncEnabled: Boolean
        get() = getBoolean("enableStudyPlanSync")

    val sacramentMeetingMusicUris: List<SacramentMeetingMusicUriDto>
        get() = json.decodeFromString(getString("sacramentMeetingMusicUris"))

    val initialContentDownloads: List<String>
        @JvmName("initialContentDownloadsList")
        get() = getInitialContentDownloads()

    /**
     * The books downloaded on first start, from "initialContentDownloads".
     */
    fun getInitialContentDownloads(): List<String> =
        json.decodeFromString<InitialContentDownloadsDto>(getString("initialContentDownloads")).bookUris

    /**
     * The file that keeps the "initialContentDownloads" value of the last download run.
     */
    fun getLastInitialDownloadsFile(): Path = application.filesDir.toOkioPath() / LAST_INITIAL_DOWNLOADS_FILE_NAME

    /**
     * The units that may test patriarchal blessings, from "patriarchalBlessingTestUnitNumbers".
     */
    fun getPatriarchalBlessingTestUnitNumbers(): List<UnitNumber> =
        json.decodeFromString<List<String>>(getString("patriarchalBlessingTestUnitNumbers")).map { UnitNumber(it) }

    companion object {
        const val DEFAULT_FETCH_TIMEOUT_SECONDS = 30L
        private const val LAST_INITIAL_DOWNLOADS_FILE_NAME = "lastInitialContentDownloads.json"

        /**
         * In-app defaults, used until fetched values are activated. The service addresses and
         * limits are those of the PROD lane; the list values start empty.
         */
        private val DEFAULTS: Map<String, Any> = mapOf(
            "contentBaseUrl" to "https://edge.example",
            "upsBaseUrl" to UnitProgramServerType.PROD.baseUrl,
            "oauthAnnotationBaseUrl" to "https://mobile.example",
            "oauthRoleBaseContentBaseUrl" to "https://content-distribution.example",
            "userGuideUrl" to "https://www.app.example/pages/user-guide-android",
            "supportEmailAddress" to "support@app.example",
            "minSyncAndroidSdk" to 19L,
            "enableAnnotationSync" to true,
            "enableStudyPlanSync" to false,
            "maxCharactersAnnotationHtmlNote" to 20000L,
            "initialContentDownloads" to "{\"bookUris\":[]}",
            "sacramentMeetingMusicUris" to "[]",
            "patriarchalBlessingTestUnitNumbers" to "[]",
            "churchPresidentsIds" to "[]",
            "excludeHelpTips" to "[]",
            "carMusicUris" to "[]",
            "carScriptureUris" to "[]",
        )
    }
}
