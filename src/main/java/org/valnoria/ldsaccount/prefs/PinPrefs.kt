/*
 * Keeps the app PIN, a previous PIN, try and fail counters and an unlock instant in a private
 * preferences file. Each value is encrypted with EncryptUtil on write and decrypted on every read,
 * falling back to "", 0 or Instant.EPOCH when absent. Operations with several steps run under one
 * shared lock, and unlockTime changes are also posted to a LiveData.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.Instant
import org.valnoria.mobile.util.EncryptUtil

class PinPrefs(application: Application) {

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private val preferences: SharedPreferences = application.getSharedPreferences(PREFS_FILENAME, 0)
    private val encryptUtil = EncryptUtil()

    private val _unlockTimeLiveData = MutableLiveData<Instant>()
    val unlockTimeLiveData: LiveData<Instant> = _unlockTimeLiveData

    init {
        // Posts the stored instant so observers receive it from the start.
        _unlockTimeLiveData.postValue(unlockTime)
    }

    var pin: String
        get() = encryptUtil.decrypt(preferences.getString(PREF_APP_PIN, "")) ?: ""
        private set(newPin) {
            preferences.edit {
                putString(PREF_APP_PIN, encryptUtil.encrypt(newPin))
            }
        }

    var oldPin: String
        get() = encryptUtil.decrypt(preferences.getString(PREF_OLD_PIN, "")) ?: ""
        private set(oldPin) {
            preferences.edit {
                putString(PREF_OLD_PIN, encryptUtil.encrypt(oldPin))
            }
        }

    /**
     * Counters are stored as encrypted decimal strings; text that is not a number reads as 0.
     */
    var tryCount: Int
        get() = encryptUtil.decrypt(preferences.getString(PREF_PIN_TRY_COUNT, null))?.toIntOrNull() ?: 0
        private set(tryCount) {
            preferences.edit {
                putString(PREF_PIN_TRY_COUNT, encryptUtil.encrypt(tryCount.toString()))
            }
        }

    var failCount: Int
        get() = encryptUtil.decrypt(preferences.getString(PREF_FAIL_COUNT, null))?.toIntOrNull() ?: 0
        private set(failCount) {
            preferences.edit {
                putString(PREF_FAIL_COUNT, encryptUtil.encrypt(failCount.toString()))
            }
        }

    /**
     * Saved as epoch milliseconds: an instant 5000 ms past the epoch is stored as "5000" before
     * encryption.
     */
    var unlockTime: Instant
        get() = encryptUtil.decrypt(preferences.getString(PREF_UNLOCK_TIME, null))?.toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: Instant.EPOCH
        set(unlockTime) {
            val unlockTimeStr = unlockTime.toEpochMilli().toString()
            preferences.edit {
                _unlockTimeLiveData.postValue(unlockTime)
                putString(PREF_UNLOCK_TIME, encryptUtil.encrypt(unlockTimeStr))
            }
        }

    fun resetTryCount() = synchronized(PIN_LOCK) {
        tryCount = 0
    }

    fun resetFailCount() = synchronized(PIN_LOCK) {
        failCount = 0
    }

    fun resetUnlockTime() = synchronized(PIN_LOCK) {
        unlockTime = Instant.EPOCH
    }

    /**
     * Reads, adds one, writes, then reads again: a stored 2 becomes 3 and 3 is returned. The lock
     * stops two callers from both reading 2.
     */
    fun incrementTryCount(): Int = synchronized(PIN_LOCK) {
        tryCount++
        tryCount
    }

    fun incrementFailCount(): Int = synchronized(PIN_LOCK) {
        failCount++
        failCount
    }

    /**
     * Restarts the attempt state but leaves oldPin unchanged.
     */
    fun setAppPin(pin: String) = synchronized(PIN_LOCK) {
        this.pin = pin
        tryCount = 0
        failCount = 0
        unlockTime = Instant.EPOCH
    }

    /**
     * Saves the current PIN for revertPin; a second call in a row leaves oldPin empty.
     */
    fun removePin() = synchronized(PIN_LOCK) {
        oldPin = pin
        pin = ""
    }

    /**
     * Empties oldPin, so a second revert in a row sets an empty PIN.
     */
    fun revertPin() = synchronized(PIN_LOCK) {
        pin = oldPin
        oldPin = ""
    }

    /**
     * Unlike setAppPin, this also blanks oldPin.
     */
    fun clearAll() = synchronized(PIN_LOCK) {
        pin = ""
        oldPin = ""
        tryCount = 0
        failCount = 0
        unlockTime = Instant.EPOCH
    }

    companion object {
        private const val PREF_OLD_PIN = "oldPin"
        private const val PREF_APP_PIN = "appPin"
        private const val PREF_PIN_TRY_COUNT = "pinTryCount"
        private const val PREF_FAIL_COUNT = "failCount"
        private const val PREF_UNLOCK_TIME = "unlockTime"
        /**
         * Every PinPrefs instance locks this same companion string object.
         */
        private const val PIN_LOCK = "PIN_LOCK"

        private const val PREFS_FILENAME = "Pin"
    }
}
