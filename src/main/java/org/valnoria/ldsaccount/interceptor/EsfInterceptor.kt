package org.valnoria.ldsaccount.interceptor

import java.io.IOException
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Appends Basic Authentication with the client credentials to the Authorization header.
 * THIS MUST BE ADDED AFTER THE OAuth interceptor so that this interceptor can append to the
 * existing Authorization header
 *
 * @param clientUsername the client user name for Basic Authentication
 * @param clientPassword the client password for Basic Authentication
 */
class EsfInterceptor(
    private val clientUsername: String,
    private val clientPassword: String,
) : Interceptor {
    /**
     * Interceptor method to add in the 'Authorization' header to the API call
     *
     * @param chain the okhttp3.Interceptor chain
     * @return the okhttp3.Response
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return processOauth(chain)
    }

    @Throws(IOException::class)
    private fun processOauth(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // get the authenticate token from OAuth to prepare for appending the client credentials
        var authToken = request.header("Authorization")
        if (authToken.isNullOrBlank()) {
            Timber.e("Missing 'bearerToken' Oauth token.  NOTE: EsfInterceptor MUST be added AFTER OauthInterceptor")
        }
        // addHeader would add a second Authorization header, so the old one is removed first to
        // leave a single combined value.
        builder.removeHeader("Authorization")
        authToken += "," + Credentials.basic(clientUsername, clientPassword)
        builder.addHeader("Authorization", authToken)
        return chain.proceed(builder.build())
    }
}
