package org.valnoria.ldssa.inject

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * The configuration blocks of AppModule's companion that the component passes to Ktor's install,
 * merged into one class by R8; classId selects the block. 4, 8, 11 and 15 configure Logging, 5, 9,
 * 14 and 16 ContentNegotiation.
 */
class `AppModule$Companion$$ExternalSyntheticLambda9`(private val classId: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (classId) {
            4, 8, 11, 15 -> AppModule.loggingConfig(receiver as LoggingConfig)
            5, 9, 14, 16 -> AppModule.contentNegotiationConfig(receiver as ContentNegotiationConfig)
            else -> throw IllegalArgumentException("Unknown classId $classId")
        }
    }
}

/**
 * The same class under the name the component's source-form code uses.
 */
typealias AppModuleCompanionLambda9 = `AppModule$Companion$$ExternalSyntheticLambda9`
