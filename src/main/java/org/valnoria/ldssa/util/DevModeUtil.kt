package org.valnoria.ldssa.util

import android.app.Application
import android.content.pm.PackageManager
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.valnoria.dev.library.DtoDevInfo
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource

/**
 * Holds the dependencies dev-mode features need, and reads the dev mode state from the MobileDev app.
 */
class DevModeUtil(
    val application: Application,
    val devPreferenceDataSource: DevPreferenceDataSource,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    var timeWithGodModeEnabled: Boolean = false

    /**
     * Asks the MobileDev app for this app's dev info and stores whether dev mode is on (flag set and
     * not expired). Without the MobileDev app, or when its answer can't be read, dev mode is turned off.
     */
    suspend fun updateDevMode() = withContext(ioDispatcher) {
        val devInfo = readDevInfo()
        if (devInfo == null) {
            devPreferenceDataSource.developerModePref.setValue(false)
        } else {
            Logger.i { "devMode: [${devInfo.devModeEnabled}]  expire: [${devInfo.expireTs}]" }
            val enabled = devInfo.devModeEnabled && !devInfo.isExpired
            devPreferenceDataSource.developerModePref.setValue(enabled)
            GLConfig.devMode = enabled
            if (enabled) {
                devPreferenceDataSource.developerModeLitePref.setValue(true)
            }
        }
    }

    private fun readDevInfo(): DtoDevInfo? {
        try {
            application.packageManager.getPackageInfo(MobileDevUtil.PACKAGE_NAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.w { "MobileDev not installed" }
            return null
        }
        return try {
            application.contentResolver.query(MobileDevUtil.DATA_QUERY_URI, null, application.packageName, null, null)?.use { cursor ->
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    val json = JSONObject(cursor.getString(0))
                    DtoDevInfo(expireTs = json.getLong("expireTs"), devModeEnabled = json.getBoolean("devModeEnabled"))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Read MobileDev DevInfo" }
            null
        }
    }
}
