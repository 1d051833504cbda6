package org.valnoria.pds.model.webservice

import java.io.IOException

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.wam.WamAccountAuth
import org.valnoria.ldsaccount.wam.WamAccountEnvironment
import org.valnoria.ldsaccount.wam.WamAccountUtil

class PdsInterceptor(
    private val wamAccountAuth: WamAccountAuth,
    private val wamAccountUtil: WamAccountUtil,
    private val pdsWebServiceLane: PdsWebServiceLane,
    private val versionSdk: Int,
    private val pdsServiceUrl: () -> String
) : Interceptor {

    /**
     * Recomputed on each read, so it follows later changes to the lane's environment.
     */
    private val environment: WamAccountEnvironment
        get() {
            return if (pdsWebServiceLane.pdsEnvironment == PdsEnvironment.PROD) {
                WamAccountEnvironment.PROD
            } else {
                WamAccountEnvironment.STAGE
            }
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val response: Response
        if (url.contains("https://pds")) {
            val builder = chain.request().newBuilder()
            val newUrl = url.replaceFirst("https://pds", pdsServiceUrl(), ignoreCase = false)
            builder.url(newUrl)
            builder.addHeader(
                "Authorization",
                Credentials.basic(pdsWebServiceLane.getUsername(), pdsWebServiceLane.getPassword())
            )

            // The cookie is added only when the check returns SUCCESS and a session exists;
            // otherwise only Basic credentials go out.
            if (wamAccountUtil.checkAuthenticatedConnection(environment, versionSdk) == AuthStatus.SUCCESS) {
                wamAccountAuth.getWamAccountSession()
                    ?.let { builder.addHeader("Cookie", it.obSSOCookie) }
            }
            response = chain.proceed(builder.build())
        } else {
            response = chain.proceed(chain.request())
        }
        return response
    }
}
