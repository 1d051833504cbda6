/*
 * Kinds of touch id. Gson reads and writes each constant under the lowercase name in its
 * SerializedName annotation, so JSON carries "associated_image" rather than ASSOCIATED_IMAGE.
 */
package org.valnoria.ldssa.model.db.types;

import com.google.gson.annotations.SerializedName;

public enum TouchIdType {
    @SerializedName("notebook")
    NOTEBOOK,
    @SerializedName("note")
    NOTE,
    @SerializedName("link")
    LINK,
    @SerializedName("tag")
    TAG,
    @SerializedName("associated_image")
    ASSOCIATED_IMAGE,
    @SerializedName("associated_video")
    ASSOCIATED_VIDEO,
    @SerializedName("associated_text")
    ASSOCIATED_TEXT,
    @SerializedName("other")
    OTHER,
    @SerializedName("default")
    DEFAULT,

}
