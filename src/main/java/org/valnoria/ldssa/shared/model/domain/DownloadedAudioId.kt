/*
 * Wraps a downloaded audio id; blank strings fail the constructor check.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class DownloadedAudioId(val value: String) {
    init {
        require(value.isNotBlank()) { "DownloadedAudioId must not be empty" }
    }
}
