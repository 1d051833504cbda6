/*
 * Builds Retrofit and OkHttp pieces for the app's web services. getUnitProgramService derives a
 * client from the caller's OkHttpClient, picks the base URL from remote config for PROD or from
 * the server type otherwise, and creates the service with a JSON converter. setupStandardHeader
 * changes a caller's builder: it sets timeouts, then adds interceptors in order for the fixed
 * headers, the user agent and logging. Its log level is read once, blocking, from device
 * preferences.
 */
package org.valnoria.ldssa.model.webservice

import io.ktor.util.asConverterFactory
import java.util.concurrent.TimeUnit
import org.valnoria.mobile.network.createUserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.network.OkHttpUserAgentInterceptor
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.unitprogram.UnitProgramService
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import retrofit2.Retrofit

object ServiceModule {
    /**
     * Computed once, when the object is first initialized.
     */
    val USER_AGENT = createUserAgent()

    fun getUnitProgramService(
        client: OkHttpClient,
        remoteConfig: RemoteConfig,
        json: Json,
        unitProgramServerType: UnitProgramServerType
    ): UnitProgramService {
        // newBuilder keeps the original client's settings and interceptors. The built copy is the
        // only one Retrofit uses.
        val clientBuilder = client.newBuilder()
        val upsBaseUrl = when (unitProgramServerType) {
            // Only PROD reads the URL from the remote config key "upsBaseUrl". Every other type
            // uses its own baseUrl.
            UnitProgramServerType.PROD -> remoteConfig.getString("upsBaseUrl")
            else -> unitProgramServerType.baseUrl
        }
        // Retrofit rejects a base URL that does not end in "/", so a malformed remote value fails
        // here.
        val retrofit = Retrofit.Builder()
            .baseUrl(upsBaseUrl)
            .callFactory(clientBuilder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        return retrofit.create(UnitProgramService::class.java)
    }

    fun setupStandardHeader(
        builder: OkHttpClient.Builder,
        repository: SettingsRepository
    ) {
        // setup timeouts
        builder.connectTimeout(3, TimeUnit.MINUTES)
        // Connect and read each allow 3 minutes.
        builder.readTimeout(3, TimeUnit.MINUTES)

        // setup library header info
        builder.interceptors().add(Interceptor { chain ->
            val request = chain.request().newBuilder().apply {
                // addHeader appends, so a request that already has Accept or Content-Type sends
                // both values.
                addHeader("Accept", "application/json")
                addHeader("Content-Type", "application/json")
                addHeader("client-app-name", "gLib-Android")
                addHeader("client-app-version", "7.5.2-(752036.2528246)")
            }.build()
            // Interceptors run in the order added, so the user agent and logging interceptors see
            // these headers.
            chain.proceed(request)
        })

        // user agent interceptor
        val userAgentInterceptor = OkHttpUserAgentInterceptor()
        builder.interceptors().add(userAgentInterceptor)

        // logging
        val httpLogLevel = runBlocking {
            (repository.devicePreferenceDataSource.httpLogLevelPref.flow as Flow<*>).first() as String?
        }
        val logging = HttpLoggingInterceptor()
        logging.level = try {
            // valueOf is case sensitive: "BODY" gives BODY, while "body" or a null (turned into
            // "null") throws IllegalArgumentException and falls back to NONE.
            HttpLoggingInterceptor.Level.valueOf(httpLogLevel.toString())
        } catch (e: IllegalArgumentException) {
            HttpLoggingInterceptor.Level.NONE
        }
        // Added last, so it logs the request with all earlier headers attached.
        builder.interceptors().add(logging)
    }
}
