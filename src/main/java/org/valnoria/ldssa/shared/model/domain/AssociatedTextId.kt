/*
 * Inline value class over a string; blank input throws at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class AssociatedTextId(val value: String) {
    init {
        require(value.isNotBlank()) { "AssociatedTextId must not be empty" }
    }
}
