/*
 * Decides whether network work may go ahead by checking connectivity and a mobile-data setting.
 * When the answer is no, it launches a long toast on the main dispatcher in the app-wide scope
 * rather than showing it on the calling thread.
 */
package org.valnoria.ldssa.util

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.ui.ext.toastLong

class GLNetworkUtil(
    val application: Application,
    val networkUtil: NetworkUtil,
    val settingsRepository: SettingsRepository,
    val mainDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope
) {

    /**
     * Returns true if network is usable, false otherwise, displays appropriate messaging to user
     * if not usable.
     */
    fun isNetworkUsable(
        wifiRequired: Boolean
    ): Boolean {
        // This check fails fast. The toast coroutine is launched but not awaited, so false is
        // returned at once and the message appears later.
        if (!networkUtil.isConnected(true)) {
            appScope.launch(mainDispatcher) {
                application.toastLong(R.string.network_required)
            }
            return false
        }

        // Because of && short-circuiting, the setting is read only when the first two conditions
        // hold. runBlocking then blocks the calling thread until that suspending read finishes.
        if (!networkUtil.isConnected(false) && wifiRequired && runBlocking { settingsRepository.isLimitMobileNetwork() }) {
            appScope.launch(mainDispatcher) {
                application.toastLong(R.string.network_wifi_required)
            }
            return false
        }

        return true
    }
}
