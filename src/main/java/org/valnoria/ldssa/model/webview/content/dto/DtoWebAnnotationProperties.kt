package org.valnoria.ldssa.model.webview.content.dto

import com.google.gson.annotations.SerializedName

class DtoWebAnnotationProperties {
    /**
     * Gson maps the JSON key "annotationId" to uniqueId.
     */
    @SerializedName("annotationId")
    var uniqueId = ""
    var highlights = arrayListOf<DtoWebHighlight>()
    var rects = arrayListOf<DtoWebRect>()
}
