/*
 * Inline wrapper for a highlight identifier string that rejects blank values on construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class HighlightId(val value: String) {
    init {
        require(value.isNotBlank()) { "HighlightId must not be empty" }
    }
}
