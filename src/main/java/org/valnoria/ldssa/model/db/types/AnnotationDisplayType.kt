/*
 * Lists the kinds of annotation display. Each kind carries a string resource id for its title, and
 * Gson maps the lowercase JSON names to these constants through @SerializedName.
 */
package org.valnoria.ldssa.model.db.types

import com.google.gson.annotations.SerializedName
import org.valnoria.ldssa.R

enum class AnnotationDisplayType(val titleRes: Int) {
    @SerializedName("notebook")
    NOTEBOOK(R.string.notebooks),

    @SerializedName("note")
    NOTE(R.string.note),

    @SerializedName("link")
    LINK(R.string.link),

    @SerializedName("tag")
    TAG(R.string.tag),

    @SerializedName("other")
    OTHER(R.string.none);
}
