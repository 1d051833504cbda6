/*
 * Stores sync state in the "pdssync" preference namespace through SharedPref delegates and builds
 * a cached DTO describing this app instance. The DTO combines the stored instance id with the
 * version, client and OS strings given to the constructor. The setter callback on pdsAppInstanceId
 * clears the cached DTO, so the next getDtoPdsApplicationInstance call rebuilds it with the new
 * id.
 */
package org.valnoria.pds.prefs

import org.valnoria.mobile.prefs.PrefsContainer
import org.valnoria.pds.model.webservice.common.DtoPdsApplicationInstance

class PdsSyncPrefs(private val appVersionName: String, private val clientName: String, private val osDefinition: String, appInstanceId: String? = null) : PrefsContainer(PDS_PREFS_NAMESPACE) {
    /**
     * An empty string means no user entity id has been stored yet.
     */
    var pdsUserEntityId by SharedPref(defaultValue = "", key = PREF_PDS_USER_ENTITY_ID)
    var pdsAppInstanceId by SharedPref(defaultValue = "", key = APP_INSTANCE_ID_KEY, setter = {
        // drop the cached instance so it is rebuilt with the new id
        dtoAppInstance = null
    })

    //DTOs

    private var dtoAppInstance: DtoPdsApplicationInstance? = null

    //Booleans

    var notesServiceRegistered by SharedPref(defaultValue = false, key = PREF_PDS_NOTES_SERVICE_REGISTERED)
    var reminderServiceRegistered by SharedPref(defaultValue = false, key = PREF_PDS_REMINDER_SERVICE_REGISTERED)
    var circleServiceRegistered by SharedPref(defaultValue = false, key = PREF_PDS_CIRCLE_SERVICE_REGISTERED)
    var pushServiceRegistered by SharedPref(defaultValue = false, key = PREF_PDS_PUSH_SERVICE_REGISTERED)
    var isChurchMember by SharedPref(defaultValue = false, key = PREF_PDS_USER_IS_CHURCH_MEMBER)

    /**
     * A non-null constructor id overwrites the stored one, which also clears the cached DTO; null
     * keeps the persisted value.
     */
    init {
        if (appInstanceId != null) {
            pdsAppInstanceId = appInstanceId
        }
    }

    /**
     * Only the instance id can change after construction, so the cache needs clearing only in that
     * setter. Until an id is stored, the DTO carries an empty id.
     */
    fun getDtoPdsApplicationInstance() = dtoAppInstance ?: DtoPdsApplicationInstance(pdsAppInstanceId, appVersionName, clientName, osDefinition, platformDefinition = "Android").also {
        dtoAppInstance = it
    }

    /**
     * These strings are the stored keys, so renaming one leaves the value saved under the old key
     * unread.
     */
    companion object {
        private const val PDS_PREFS_NAMESPACE = "pdssync"

        private const val APP_INSTANCE_ID_KEY = "appInstanceId"

        private const val PREF_PDS_USER_ENTITY_ID = "pds_user_entity_id"

        private const val PREF_PDS_NOTES_SERVICE_REGISTERED = "pds_notes_service_registered"
        private const val PREF_PDS_REMINDER_SERVICE_REGISTERED = "pds_reminder_service_registered"
        private const val PREF_PDS_CIRCLE_SERVICE_REGISTERED = "pds_circle_service_registered"
        private const val PREF_PDS_PUSH_SERVICE_REGISTERED = "pds_push_service_registered"

        private const val PREF_PDS_USER_IS_CHURCH_MEMBER = "pds_user_is_church_member"
    }
}
