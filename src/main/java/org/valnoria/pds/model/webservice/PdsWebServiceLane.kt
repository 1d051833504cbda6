/*
 * Holds the chosen environment and app credentials, both replaceable at runtime. Exposes the
 * per-service base URLs and the username and password used for Basic authentication.
 */
package org.valnoria.pds.model.webservice

import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.pds.model.webservice.credentials.PdsAppCredentials

class PdsWebServiceLane(
    var pdsEnvironment: PdsEnvironment,
    var pdsAppCredentials: PdsAppCredentials,
    private val encryptUtil: EncryptUtil
) {
    fun getNotesBaseUrl(): String {
        return pdsEnvironment.noteBaseUrl
    }

    fun getReminderBaseUrl(): String {
        return pdsEnvironment.reminderBaseUrl
    }

    fun getCircleBaseUrl(): String {
        return pdsEnvironment.circleBaseUrl
    }

    fun getContentBaseUrl(): String {
        return pdsEnvironment.contentBaseUrl
    }

    fun getEntityBaseUrl(): String {
        return pdsEnvironment.entityBaseUrl
    }

    fun getPushBaseUrl(): String {
        return pdsEnvironment.pushBaseUrl
    }

    fun getUsername(): String = pdsAppCredentials.getUsername()

    /**
     * Decrypts the stored password on every call and falls back to an empty string if decryption
     * returns null.
     */
    fun getPassword(): String = encryptUtil.decrypt(pdsAppCredentials.getPassword()) ?: ""
}
