/*
 * Function object that sets up a kotlinx.serialization JsonBuilder, with pretty printing chosen
 * when the object is built.
 */
package org.valnoria.ldssa.model.webservice

import kotlinx.serialization.json.JsonBuilder

class KtorClientDefaultsJsonLambda(
    private val prettyPrint: Boolean,
) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            prettyPrint = this@KtorClientDefaultsJsonLambda.prettyPrint
            isLenient = true
            // Input parsing is tolerant: a null or unknown value for a property with a default
            // falls back to that default.
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
    }
}
