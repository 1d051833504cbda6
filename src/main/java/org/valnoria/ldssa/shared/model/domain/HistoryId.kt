/*
 * Inline wrapper for a history identifier string; blank values throw IllegalArgumentException.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class HistoryId(val value: String) {
    init {
        require(value.isNotBlank()) { "HistoryId must not be empty" }
    }
}
