// Stand-in for Firebase Authentication (not served by any registry here): a plain sign-in service
// that keeps the user signed in with a custom token in memory, per Firebase app.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Signs in with a custom token: the user's uid is the token's "uid" claim when the token is a
     * JWT that carries one, and the token itself otherwise.
     */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val user = FirebaseUser(uidOf(token))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    private fun uidOf(token: String): String {
        val payload = token.split(".").getOrNull(1) ?: return token
        val json = try {
            String(java.util.Base64.getUrlDecoder().decode(payload))
        } catch (e: IllegalArgumentException) {
            return token
        }
        return Regex("\"uid\"\\s*:\\s*\"([^\"]*)\"").find(json)?.groupValues?.get(1) ?: token
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instanceFor("[DEFAULT]")

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instanceFor(app.name)

        @Synchronized
        private fun instanceFor(name: String): FirebaseAuth = instances.getOrPut(name) { FirebaseAuth() }
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)
