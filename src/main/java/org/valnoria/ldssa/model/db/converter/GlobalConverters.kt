/*
 * Room converters that store ScreenSourceType by its constant name and read it back
 * case-insensitively.
 */
package org.valnoria.ldssa.model.db.converter

import androidx.room.TypeConverter
import org.valnoria.ldssa.model.db.types.ScreenSourceType

@Suppress("unused")
class GlobalConverters {

    @TypeConverter
    fun fromStringToScreenSourceType(value: String) =
        try {
            // Text that names no constant reads as UNKNOWN instead of failing the query.
            ScreenSourceType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            ScreenSourceType.UNKNOWN
        }

    @TypeConverter
    fun fromScreenSourceTypeToString(value: ScreenSourceType) = value.toString()

}
