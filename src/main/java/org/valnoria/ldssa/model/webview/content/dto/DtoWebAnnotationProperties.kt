/*
 * Holds a web annotation's properties for Gson: the id is read from and written to the JSON key
 * "annotationId", next to lists of highlights and rects.
 */
package org.valnoria.ldssa.model.webview.content.dto

import com.google.gson.annotations.SerializedName
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto as DtoWebHighlight
import org.valnoria.ldssa.shared.model.webview.WebRectDto as DtoWebRect

class DtoWebAnnotationProperties {
    @SerializedName("annotationId")
    var uniqueId = ""
    var highlights = arrayListOf<DtoWebHighlight>()
    var rects = arrayListOf<DtoWebRect>()
}
