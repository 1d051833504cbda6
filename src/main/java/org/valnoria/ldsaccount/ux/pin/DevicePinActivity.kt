/*
 * Shows the system authentication prompt once, when the activity first starts, and passes its
 * outcome to subclass hooks. Subclasses supply the title and optional texts, which buildPromptInfo
 * turns into prompt settings. Results come in on the shared background executor. Each result is
 * relaunched in lifecycleScope before onAuthSucceeded, onAuthFailed or onAuthError runs, so those
 * hooks run on the main thread.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Enter the device pattern, pin, or password authentication activity
 */
abstract class DevicePinActivity : AppCompatActivity() {

    abstract val promptTitle: String
    open val promptSubtitle: String get() = ""
    open val promptDescription: String get() = ""
    open val confirmationRequired = false
    /**
     * True lets the user use the device pattern, pin or password. When false,
     * promptNegativeButtonText must be non-empty for the prompt to build.
     */
    open val deviceCredentialAllowed = true
    open val promptNegativeButtonText: String get() = ""

    /**
     * Callbacks arrive on this single background thread, not the main thread. One thread serves
     * every instance, as a prompt keeps its executor across a configuration change.
     */
    private companion object {
        val authenticationExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    }

    /**
     * Alerts the activity of the authentication success, failure, or error.
     */
    private val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Launching in lifecycleScope moves the hook off the executor thread onto the main
            // thread, so subclasses can update views.
            lifecycleScope.launch {
                Timber.w("Device Auth Error: $errorCode")
                onAuthError(errorCode, errString)
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            lifecycleScope.launch {
                Timber.i("Device Auth Succeeded")
                onAuthSucceeded()
            }
        }

        // Called for a rejected attempt while the prompt stays open, unlike an error, which ends
        // the prompt.
        override fun onAuthenticationFailed() {
            lifecycleScope.launch {
                Timber.w("Device Auth Failed")
                onAuthFailed()
            }
        }
    }

    abstract fun onAuthSucceeded()
    abstract fun onAuthFailed()
    abstract fun onAuthError(errorCode: Int, errString: CharSequence)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the activity is recreated, so a configuration change does not ask for
        // authentication a second time.
        if (savedInstanceState == null) {
            val biometricPrompt = BiometricPrompt(this, authenticationExecutor, authenticationCallback)
            biometricPrompt.authenticate(buildPromptInfo())
        }
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        // The negative button text is set only when device credentials are disallowed. The builder
        // rejects a negative button when credentials are allowed, and requires one when they are
        // not.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(promptTitle)
            .setSubtitle(promptSubtitle)
            .setDescription(promptDescription)
            .setConfirmationRequired(confirmationRequired)
            .setDeviceCredentialAllowed(deviceCredentialAllowed)
            .apply { if (!deviceCredentialAllowed) setNegativeButtonText(promptNegativeButtonText) }
            .build()
    }
}
