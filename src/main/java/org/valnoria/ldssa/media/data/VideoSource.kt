/*
 * Holds one video source: a nullable url plus nullable string metadata, each defaulting when
 * omitted; toString prints every property in declaration order.
 */
package org.valnoria.ldssa.media.data

data class VideoSource(
    val url: String?,
    val type: String? = "",
    val dataContainer: String? = "",
    val width: String? = "",
    val height: String? = "",
    val bps: String? = "",
    val size: String? = "",
    val duration: String? = "",
) {
    override fun toString(): String = "VideoSource(url=$url, type=$type, dataContainer=$dataContainer, width=$width, height=$height, bps=$bps, size=$size, duration=$duration)"
}
