/*
 * Wraps a downloaded catalog id and throws IllegalArgumentException on blank input.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class DownloadedCatalogId(val value: String) {
    init {
        require(value.isNotBlank()) { "DownloadedCatalogId must not be empty" }
    }
}
