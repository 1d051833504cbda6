/*
 * Serializable description of one highlight for the web view, with associatedId written as
 * "annotationId" when serialized. Every field except the id has a default, so input that leaves
 * out text, color, style or displayType still decodes.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType

@Serializable
data class HighlightInfoDto(
    @SerialName("annotationId")
    val associatedId: String,
    val text: String = "",
    val color: String? = null,
    val style: String? = null,
    val displayType: MarginIndicatorDisplayType = MarginIndicatorDisplayType.OTHER,
) {
    /**
     * Builds an entry from id, text and display type only, always setting color to "clear" and
     * style to null.
     */
    constructor(
        associatedId: String,
        text: String,
        displayType: MarginIndicatorDisplayType,
    ) : this(
        associatedId = associatedId,
        text = text,
        color = "clear",
        style = null,
        displayType = displayType,
    )
}
