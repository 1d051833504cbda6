/*
 * Describes an image by integer width and height and a URL string.
 */
package org.valnoria.pds.model.webservice.common

data class DtoPdsImageInfo(
    val width: Int,
    val height: Int,
    val url: String
)
