package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The account library's Ktor logger: every Ktor log line goes to Kermit at info level. Its
 * ContentNegotiation setup decodes JSON as tolerantly as the rest of the account library
 * (AuthJsonConfigurator).
 */
object KermitKtorLogger : Logger {
    override fun log(message: String) {
        KermitLogger.i { message }
    }

    fun ContentNegotiationConfig.defaultSetup(prettyPrint: Boolean = true) {
        json(Json { AuthJsonConfigurator(prettyPrint).invoke(this) })
    }
}
