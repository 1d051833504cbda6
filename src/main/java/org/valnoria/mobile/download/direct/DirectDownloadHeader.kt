/*
 * Plain holder for one header's name and value strings.
 */
package org.valnoria.mobile.download.direct

data class DirectDownloadHeader(
    val name: String,
    val value: String,
)
