/*
 * Forwards Ktor client log lines to Kermit at info level, and provides an extension that installs
 * one shared JSON setup into content negotiation. That setup is lenient, skips unknown keys,
 * writes defaults, leaves out null fields and pretty-prints output.
 */
package org.valnoria.ldssa.model.webservice

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json

object KermitKtorLogger : Logger {

    fun ContentNegotiationConfig.defaultSetup() {

        val json = kotlinx.serialization.json.Json(from = kotlinx.serialization.json.Json.Default) {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            useAlternativeNames = false
            prettyPrint = true
        }

        this.json(json)
        // Registering the same converter for ContentType.Any also decodes responses whose content
        // type is not JSON.
        register(ContentType.Any, KotlinxSerializationConverter(json))
    }

    override fun log(message: String) {
        co.touchlab.kermit.Logger.i { message }
    }
}
