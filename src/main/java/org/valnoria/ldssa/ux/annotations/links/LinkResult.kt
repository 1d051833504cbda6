/*
 * Serializable link result whose id maps to the serialized key "uniqueId"; only contentPlainText
 * may be null.
 */
package org.valnoria.ldssa.ux.annotations.links

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.LinkId

@Serializable
class LinkResult(
    @SerialName("uniqueId")
    val linkId: LinkId,
    val citation: String,
    val url: String,
    val sourceSelectedText: String,
    val contentPlainText: String?,
)
