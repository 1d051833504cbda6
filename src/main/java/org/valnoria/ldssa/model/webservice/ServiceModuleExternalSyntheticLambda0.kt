package org.valnoria.ldssa.model.webservice

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig

/**
 * The client and default-request configurations that the component builds from RemoteConfig,
 * merged into one class by R8; classId selects the block. 0 configures a whole HttpClient
 * (ServiceClientConfigurer); 2 and 3 set the default request to the mobile CDN and the CDN base
 * url of the remote config (RemoteConfigRequestConfigurer).
 */
class `ServiceModule$$ExternalSyntheticLambda0`(
    private val remoteConfig: RemoteConfig,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (classId) {
            0 -> ServiceClientConfigurer(remoteConfig)(receiver as HttpClientConfig<*>)
            2 -> RemoteConfigRequestConfigurer(remoteConfig, RemoteConfigRequestConfigurer.MOBILE_CDN_BASE_URL_KEY)(receiver as DefaultRequest.DefaultRequestBuilder)
            3 -> RemoteConfigRequestConfigurer(remoteConfig, RemoteConfigRequestConfigurer.CDN_BASE_URL_KEY)(receiver as DefaultRequest.DefaultRequestBuilder)
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}

/**
 * The same class under the name the component's source-form code uses.
 */
typealias ServiceModuleLambda0 = `ServiceModule$$ExternalSyntheticLambda0`
