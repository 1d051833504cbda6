package org.valnoria.ldssa.model.webservice

import io.ktor.client.plugins.DefaultRequest
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * The default-request configurations that take their server from the developer settings, merged
 * into one class by R8; classId is the ordinal of the ServerTypeKey whose server the requests go
 * to (ServerUrlRequestConfigurer).
 */
class `ServiceModule$$ExternalSyntheticLambda12`(
    private val devSettingsRepository: DevSettingsRepository,
    private val classId: Int,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: DefaultRequest.DefaultRequestBuilder) {
        ServerUrlRequestConfigurer(devSettingsRepository, ServerTypeKey.entries[classId])(requestBuilder)
    }
}

/**
 * The same class under the name the component's source-form code uses.
 */
typealias ServiceModuleLambda12 = `ServiceModule$$ExternalSyntheticLambda12`
