/*
 * Inline value class over a string; blank input throws at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class AutoUri(val value: String) {
    init {
        require(value.isNotBlank()) { "AutoUri must not be empty" }
    }
}
