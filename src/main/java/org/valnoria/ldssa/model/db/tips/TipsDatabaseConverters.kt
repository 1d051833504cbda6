/*
 * Room converters between ImageRenditions and its string column; a blank renditions value reads
 * back as null, not as an empty object.
 */
package org.valnoria.ldssa.model.db.tips

import androidx.room.TypeConverter
import org.valnoria.mobile.image.ImageRenditions

class TipsDatabaseConverters {

    @TypeConverter
    fun fromStringToImageRenditions(value: String?): ImageRenditions? {
        return value?.let { ImageRenditions(it) }
    }

    // blank renditions are stored as null
    @TypeConverter
    fun fromImageRenditionsToString(value: ImageRenditions?): String? {
        return value?.imageRenditions?.takeIf { it.isNotBlank() }
    }
}
