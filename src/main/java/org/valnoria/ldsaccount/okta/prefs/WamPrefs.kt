/*
 * Reads, writes and clears a username and password kept in the private SharedPreferences file
 * "ldsa". Both values pass through EncryptUtil, encrypted on save and decrypted on read.
 * hasCredentials is true only when both keys exist and both decrypt to non-blank text.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.mobile.util.EncryptUtil

@Singleton
@Deprecated("Remove when WAM migration is no longer supported")
class WamPrefs @Inject constructor(
    context: Context,
    private val encryptUtil: EncryptUtil,
) {

    private val preferences: SharedPreferences = context.getSharedPreferences("ldsa", Context.MODE_PRIVATE)

    /**
     * clear() empties the whole "ldsa" file, not just the two credential keys. apply() updates the
     * in-memory values at once and writes to disk in the background, so reads in this process see
     * the cleared state immediately.
     */
    fun reset() {
        val edit = preferences.edit()
        edit.clear()
        edit.apply()
    }

    fun hasCredentials(): Boolean {
        // contains() alone is not enough, because a key can hold a value that decrypts to blank.
        // Each side must also yield non-blank text.
        val passwordExists = preferences.contains(PREF_PASSWORD) && getPassword().isNotBlank()
        val usernameExists = preferences.contains(PREF_USERNAME) && getUsername().isNotBlank()
        return usernameExists && passwordExists
    }

    fun getUsername(): String {
        var username = ""
        val encryptedUsername = preferences.getString(PREF_USERNAME, "").orEmpty()
        // A missing or blank stored username returns "" without calling decrypt.
        if (encryptedUsername.isNotBlank()) {
            username = encryptUtil.decrypt(encryptedUsername).orEmpty()
        }
        return username
    }

    fun getPassword(): String {
        val encryptedPassword = preferences.getString(PREF_PASSWORD, "")
        return encryptUtil.decrypt(encryptedPassword).orEmpty()
    }

    @Deprecated("Do not use WAM anymore... this function is for testing migration only")
    internal fun saveCredentials(username: String, password: String) {
        // Both puts share one editor, so a single apply() writes the username and password
        // together.
        val edit = preferences.edit()
        edit.putString(PREF_USERNAME, encryptUtil.encrypt(username))
        edit.putString(PREF_PASSWORD, encryptUtil.encrypt(password))
        edit.apply()
    }

    companion object {
        private const val PREF_USERNAME = "data1"
        private const val PREF_PASSWORD = "data2"
    }
}
