/*
 * Wraps a downloaded video id and refuses blank strings at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class DownloadedVideoId(val value: String) {
    init {
        require(value.isNotBlank()) { "DownloadedVideoId must not be empty" }
    }
}
