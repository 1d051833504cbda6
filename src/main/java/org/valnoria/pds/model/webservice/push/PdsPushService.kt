package org.valnoria.pds.model.webservice.push

import okhttp3.ResponseBody
import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.ldsaccount.wam.WamCredentialsManager
import org.valnoria.pds.model.webservice.PdsRegisterService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.push.dto.DtoPushPayload
import org.valnoria.pds.model.webservice.push.dto.DtoPushRegistration
import org.valnoria.pds.model.webservice.push.dto.DtoPushResult
import org.valnoria.pds.model.webservice.push.dto.DtoPushUpdate
import org.valnoria.pds.model.webservice.common.type.RegistrationStatus
import org.valnoria.pds.prefs.PdsSyncPrefs
import retrofit2.Call
import retrofit2.Retrofit
import timber.log.Timber

class PdsPushService(
    userAgent: String,
    clientAppVersion: String,
    pdsWebServiceLane: PdsWebServiceLane,
    pdsSyncPrefs: PdsSyncPrefs,
    wamAccountInterceptor: WamAccountInterceptor?,
    private val wamCredentialsManager: WamCredentialsManager,
    private val appIdentifier: String
) : PdsRegisterService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    private val pushService: PushService by lazy {
        Retrofit.Builder()
            .client(getHttpClient().newBuilder()
                .addInterceptor { chain ->
                    val original = chain.request()
                    val originalHttpUrl = original.url().toString()
                    // Switch to the push url
                    val url = originalHttpUrl.replaceFirst("https://pds", pdsWebServiceLane.pushBaseUrl)
                    val request = original.newBuilder()
                        .url(url)
                        .build()
                    chain.proceed(request)
                }
                .addNetworkInterceptor(getLoggingInterceptor())
                .build()
            )
            .baseUrl("https://pds")
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(PushService::class.java)
    }

    override fun getServiceTag(): String = TAG

    /**
     * Always throws, so the inherited auto-register path cannot be used here; registerToken hands
     * its own call to registerService instead.
     */
    override fun getRegisterServiceCall(): Call<DtoPushResult> {
        throw IllegalAccessException("auto-register is not supported for PdsPushService")
    }

    /**
     * Deletes the instance whose appInstanceId is read from the stored dtoPdsApplicationInstance.
     */
    override fun getUnregisterServiceCall(): Call<ResponseBody> {
        val dtoPdsApplicationInstance = getPdsSyncPrefs().dtoPdsApplicationInstance
        return pushService.unregister(appInstanceId = dtoPdsApplicationInstance.appInstanceId)
    }

    override fun getServiceRegisteredPref(): Boolean {
        return getPdsSyncPrefs().pushServiceRegistered
    }

    override fun setServiceRegisteredPref(value: Boolean) {
        getPdsSyncPrefs().pushServiceRegistered = value
    }

    /**
     * Only a DtoPushResult body has its appInstanceId saved; any other body is ignored.
     */
    override fun processRegisterResults(body: Any) {
        if (body is DtoPushResult) {
            getPdsSyncPrefs().pdsAppInstanceId = body.appInstanceId
        }
    }

    /**
     * The payload carries the credentials manager's username, and the appId is this app's
     * identifier.
     */
    fun registerToken(token: String): RegistrationStatus {
        val dtoPushRegistration = DtoPushRegistration(
            payload = DtoPushPayload(wamCredentialsManager.username),
            deviceRegistrationToken = token,
            appId = appIdentifier
        )
        // Running the call and turning its outcome into a RegistrationStatus are left to the
        // inherited registerService.
        return registerService(pushService.register(registration = dtoPushRegistration))
    }

    fun updateToken(token: String): RegistrationStatus {
        // Runs the PUT synchronously on the calling thread; any exception thrown, such as an I/O
        // error, becomes FAILURE.
        return try {
            val response = getUpdateServiceCall(token).execute()
            // Checked before isSuccessful because a 404 also counts as unsuccessful; any other
            // non-2xx code gives FAILURE and a 2xx gives SUCCESS.
            if (response.code() == 404) {
                // Entry not found.  Select a registration procedure.
                RegistrationStatus.RETRY
            } else if (!response.isSuccessful) {
                // Retrofit leaves body() null on a failed response, so the error body text is what
                // gets logged.
                Timber.e("Update failed for [${getServiceTag()}].  ${response.code()}\n${response.body() ?: response.errorBody()?.string()}")
                RegistrationStatus.FAILURE
            } else {
                Timber.i("Update succeeded for [${getServiceTag()}]")
                RegistrationStatus.SUCCESS
            }
        } catch (e: Exception) {
            Timber.e(e, "Update failed for [${getServiceTag()}]")
            RegistrationStatus.FAILURE
        }
    }

    /**
     * Builds a PUT to registration/appInstances/{appInstanceId} that carries only the new token,
     * using the id from the stored dtoPdsApplicationInstance.
     */
    private fun getUpdateServiceCall(token: String): Call<DtoPushResult> {
        val dtoPdsApplicationInstance = getPdsSyncPrefs().dtoPdsApplicationInstance
        return pushService.update(appInstanceId = dtoPdsApplicationInstance.appInstanceId, update = DtoPushUpdate(token))
    }

    companion object {
        private const val TAG = "PdsPushService"
    }

}
