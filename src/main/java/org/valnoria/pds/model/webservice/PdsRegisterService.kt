/*
 * Base for services that must be registered with the server before use. Subclasses supply the
 * register and unregister calls and the preference that records registration. registerService and
 * unregisterService execute those calls synchronously, map the HTTP outcome to a
 * RegistrationStatus, and change the preference only on success. isRegistered checks the
 * preference first and, by default, registers on demand.
 */
package org.valnoria.pds.model.webservice

import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.type.RegistrationStatus
import org.valnoria.pds.prefs.PdsSyncPrefs

import retrofit2.Call

import timber.log.Timber

abstract class PdsRegisterService(
    pdsSyncPrefs: PdsSyncPrefs,
    pdsWebServiceLane: PdsWebServiceLane,
    wamAccountInterceptor: WamAccountInterceptor?,
    userAgent: String,
    clientAppVersion: String
) : PdsBaseService(
    pdsSyncPrefs,
    pdsWebServiceLane,
    wamAccountInterceptor,
    userAgent,
    clientAppVersion
) {

    /**
     * A Retrofit Call can be executed only once, so this must yield an unexecuted call each time
     * it is used, or callers must pass a fresh one.
     */
    abstract val registerServiceCall: Call<out Any>
    abstract var serviceRegisteredPref: Boolean
    abstract val unregisterServiceCall: Call<out Any>

    /**
     * With autoRegister true and the preference false, this makes a blocking register call. It
     * answers true only on SUCCESS, so RETRY counts as not registered.
     */
    fun isRegistered(autoRegister: Boolean = true): Boolean {
        return if (!autoRegister) {
            serviceRegisteredPref
        } else {
            serviceRegisteredPref || registerService() == RegistrationStatus.SUCCESS
        }
    }

    /**
     * Blocks the calling thread. A 404 gives RETRY and any other non-2xx gives FAILURE. A 2xx with
     * a body is processed and marked registered. A 2xx without a body, or any thrown exception,
     * gives FAILURE.
     */
    fun registerService(registerServiceCall: Call<out Any> = this.registerServiceCall): RegistrationStatus {
        try {
            val response = registerServiceCall.execute()
            val dto = response.body()
            return when {
                response.code() == 404 -> RegistrationStatus.RETRY
                !response.isSuccessful -> {
                    Timber.e("Register failed for [$serviceTag].  ${response.code()}\n${response.body()?.toString() ?: response.errorBody()?.string()}")
                    RegistrationStatus.FAILURE
                }
                dto != null            -> {
                    processRegisterResults(dto)
                    serviceRegisteredPref = true
                    Timber.i("Register succeeded for [$serviceTag]")
                    RegistrationStatus.SUCCESS
                }
                else                   -> RegistrationStatus.FAILURE
            }
        } catch (e: Exception) {
            Timber.e(e, "Register failed for [$serviceTag].")
        }
        return RegistrationStatus.FAILURE
    }

    /**
     * Only a DtoPdsEntityProfileContainer body is used; other body types are ignored unless a
     * subclass overrides this.
     */
    open fun processRegisterResults(body: Any) {
        if (body is DtoPdsEntityProfileContainer) {
            val container = body
            // A null entity id leaves the stored id unchanged.
            container.getLdsAccountEntityId()?.let { pdsSyncPrefs.setPdsUserEntityId(it) }
            pdsSyncPrefs.setChurchMember(container.isChurchMember())
        }
    }

    fun unregisterService(unregisterServiceCall: Call<out Any> = this.unregisterServiceCall): RegistrationStatus {
        try {
            val response = unregisterServiceCall.execute()
            return when {
                response.code() == 404 -> RegistrationStatus.RETRY
                !response.isSuccessful -> {
                    Timber.e(
                        "Unregister failed for [$serviceTag].  ${response.code()}\n${response.body()?.toString()
                            ?: response.errorBody()?.string()}"
                    )
                    RegistrationStatus.FAILURE
                }
                else                   -> {
                    // Any 2xx counts as success whether or not there is a body, and the stored
                    // entity id is cleared as well.
                    serviceRegisteredPref = false
                    pdsSyncPrefs.setPdsUserEntityId("")
                    Timber.i("Unregistered SUCCESS to [$serviceTag]")
                    RegistrationStatus.SUCCESS
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Unregister failed for [$serviceTag].")
        }
        return RegistrationStatus.FAILURE
    }
}
