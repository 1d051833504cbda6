/*
 * Wraps a download queue item id and rejects blank strings at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class DownloadQueueItemId(val value: String) {
    init {
        require(value.isNotBlank()) { "DownloadQueueItemId must not be empty" }
    }
}
