/*
 * Runs one developer authentication action chosen by classId, each in a coroutine on the view
 * model's scope. Cases 0, 2 and 3 expire the access, refresh lifetime and refresh active tokens
 * through the authentication manager. Case 1 expires the client token, case 4 shows user info in a
 * message dialog, and any other value logs the stored OAuth data.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

@OptIn(ExperimentalTime::class)
class DevAuthenticationSettingsLambda3(
    private val model: DevAuthenticationSettingsViewModel,
    private val classId: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (classId) {
            0 -> {
                model.viewModelScope.launch {
                    model.authenticationManager.expireAccessToken()
                }
            }
            1 -> {
                model.viewModelScope.launch {
                    // Expire the client token by setting its expiration to now
                    val oauthPrefs = model.authenticationManager.oauthPrefs as OauthPrefsImpl
                    oauthPrefs.setInstant(oauthPrefs.clientKeys.clientTokenExpiration, Clock.System.now())
                }
            }
            2 -> {
                model.viewModelScope.launch {
                    model.authenticationManager.expireRefreshLifetimeToken()
                }
            }
            3 -> {
                model.viewModelScope.launch {
                    model.authenticationManager.expireRefreshActiveToken()
                }
            }
            4 -> {
                model.viewModelScope.launch {
                    val userInfo = model.authenticationManager.getUserInfo()
                    // getUserInfo finishes before the dialog is posted to dialogUiStateFlow, so
                    // the message lambda returns an already fetched value.
                    model.dialogUiStateFlow.showMessageDialog({ "User Info" }, { userInfo })
                }
            }
            else -> {
                model.viewModelScope.launch {
                    model.authenticationManager.oauthPrefs.logData()
                }
            }
        }
    }
}
