/*
 * Describes one video source; every field is a nullable string, and all but url default to empty.
 */
package org.valnoria.ldssa.shared.model.domain.media

data class VideoSource(
    val url: String?,
    val type: String? = "",
    val dataContainer: String? = "",
    val width: String? = "",
    val height: String? = "",
    val bps: String? = "",
    val size: String? = "",
    val duration: String? = "",
)
