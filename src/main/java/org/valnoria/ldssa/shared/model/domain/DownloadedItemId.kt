/*
 * Wraps a downloaded item id; empty or whitespace-only values throw.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class DownloadedItemId(val value: String) {
    init {
        require(value.isNotBlank()) { "DownloadedItemId must not be empty" }
    }
}
