/*
 * Routes Ktor client log messages to Kermit at info level, and adds a helper that installs a JSON
 * converter for content negotiation.
 */
package org.valnoria.mobile.about.model.webservice

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object KermitKtorLogger : Logger {
    override fun log(message: String) {
        KermitLogger.i { message }
    }

    fun ContentNegotiationConfig.defaultSetup(
        jsonConfig: Json = Json {
            // Unknown keys in incoming JSON are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            prettyPrint = true
        }
    ) {
        json(jsonConfig)
    }
}
