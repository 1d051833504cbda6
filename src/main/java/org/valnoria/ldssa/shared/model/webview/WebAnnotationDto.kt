/*
 * Holds one annotation in a serializable form for the web view, with its margin display type,
 * optional color and style, and its highlights. In JSON, the associated id is written under the
 * name id.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType

@Serializable
data class WebAnnotationDto(
    @SerialName("id")
    val associatedId: String,
    val displayType: MarginIndicatorDisplayType,
    val hasContent: Boolean,
    val colorName: String?,
    val style: String?,
    val highlights: List<WebHighlightDto> = emptyList(),
) {
    /**
     * This constructor takes an ArrayList of highlights and always sets hasContent to false.
     */
    constructor(
        associatedId: String,
        displayType: MarginIndicatorDisplayType,
        colorName: String?,
        style: String?,
        highlights: ArrayList<WebHighlightDto>,
    ) : this(associatedId, displayType, false, colorName, style, highlights)
}
