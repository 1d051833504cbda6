/*
 * Holds a created link's id, citation, URL and texts as a kotlinx-serializable value.
 */
package org.valnoria.ldssa.ux.annotations.links

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LinkIdSerializer

@Serializable
data class CreateLinkResult(
    @SerialName("uniqueId")
    @Serializable(with = LinkIdSerializer::class)
    val linkId: LinkId,
    val citation: String,
    val url: String,
    val sourceSelectedText: String,
    val contentPlainText: String?,
)
