/*
 * Holds one highlight's data for kotlinx serialization, with the id serialized under the JSON name
 * annotationId; fields missing from input take their defaults.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType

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
     * Sets color to "clear" and style to null, unlike the primary constructor's null color
     * default.
     */
    constructor(associatedId: String, text: String, displayType: MarginIndicatorDisplayType) :
            this(associatedId, text, "clear", null, displayType)
}
