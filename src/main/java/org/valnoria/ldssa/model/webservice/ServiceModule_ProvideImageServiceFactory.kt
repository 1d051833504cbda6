/*
 * Builds the SearchService Retrofit client. It blocks to read the current search server address
 * from dev settings and uses that address as the base URL. Response bodies are decoded with the
 * injected Json through a kotlinx serialization converter.
 */
package org.valnoria.ldssa.model.webservice

import dagger.internal.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.webservice.search.SearchService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

abstract class ServiceModule_ProvideImageServiceFactory : Provider<SearchService> {
    companion object {
        @JvmStatic
        fun provideSearchService(
            module: ServiceModule,
            client: OkHttpClient,
            devSettingsRepository: DevSettingsRepository,
            json: Json,
        ): SearchService {
            val okHttpClient = client.newBuilder()

            // the search server address is a dev setting, read once when the service is created
            val serverAddress = runBlocking(EmptyCoroutineContext) {
                devSettingsRepository.searchServerTypeFlow.first().serverAddress
            }

            val retrofit = Retrofit.Builder().apply {
                    // Retrofit rejects a base URL whose path does not end in a slash, so such an
                    // address makes this call throw.
                    baseUrl(serverAddress)
                    callFactory(okHttpClient.build())
                    addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                }
                    .build()
            return retrofit.create(SearchService::class.java)
        }
    }
}
