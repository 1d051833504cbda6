/*
 * Function object that sets up a kotlinx JsonBuilder: pretty printing comes from the constructor,
 * and lenient parsing, value coercion and unknown-key skipping are always on.
 */
package org.valnoria.ldsaccount.okta

import kotlinx.serialization.json.JsonBuilder

class AuthJsonConfigurator(private val prettyPrint: Boolean) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            // The label is needed because inside with the builder's own prettyPrint shadows the
            // constructor field.
            this.prettyPrint = this@AuthJsonConfigurator.prettyPrint
            this.isLenient = true
            this.coerceInputValues = true
            this.ignoreUnknownKeys = true
        }
    }
}
