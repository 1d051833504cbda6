/*
 * Room type converters that store four enum types as text columns and read them back. Each reader
 * uppercases the stored text with the default locale and resolves it by constant name with
 * enumValueOf. When nothing matches, the reader returns a fixed fallback constant. Each writer
 * stores the value's toString() text.
 */
package org.valnoria.ldssa.model.db.gl

import androidx.room.TypeConverter
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.SideBarSourceType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import java.util.Locale

class GlDatabaseConverters {

    /**
     * Convert a String to an CatalogItemSourceType.
     */
    @TypeConverter
    fun fromStringToCatalogItemSourceType(value: String): CatalogItemSourceType {
        return try {
            // Uppercasing lets lower-case or mixed-case stored text still match a constant name.
            enumValueOf(value.uppercase(Locale.getDefault()))
        }
        catch (ex: IllegalArgumentException) {
            // Unmatched text yields DEFAULT instead of letting the exception fail the row read.
            CatalogItemSourceType.DEFAULT
        }
    }

    @TypeConverter
    fun fromCatalogItemSourceTypeToString(value: CatalogItemSourceType): String {
        // Reading this back resolves only if the toString() text matches a constant name after
        // uppercasing; otherwise it becomes DEFAULT.
        return value.toString()
    }

    /** Convert a String to an [ItemMediaType]. */
    @TypeConverter
    fun fromStringToItemMediaType(value: String): ItemMediaType {
        return try {
            enumValueOf(value.uppercase(Locale.getDefault()))
        } catch (ex: IllegalArgumentException) {
            // Unmatched text falls back to UNKNOWN.
            ItemMediaType.UNKNOWN
        }
    }

    @TypeConverter
    fun fromItemMediaTypeToString(value: ItemMediaType): String {
        return value.toString()
    }

    /** Convert a String to an [SideBarSourceType]. */
    @TypeConverter
    fun fromStringToSideBarSourceType(value: String): SideBarSourceType {
        return try {
            enumValueOf(value.uppercase(Locale.getDefault()))
        } catch (ex: IllegalArgumentException) {
            SideBarSourceType.UNKNOWN
        }
    }

    @TypeConverter
    fun fromSideBarSourceTypeToString(value: SideBarSourceType): String {
        return value.toString()
    }

    /** Convert a String to an [AudioPlaybackVoiceType]. */
    @TypeConverter
    fun fromStringToAudioPlaybackVoiceType(value: String): AudioPlaybackVoiceType {
        return try {
            enumValueOf(value.uppercase(Locale.getDefault()))
        } catch (ex: IllegalArgumentException) {
            AudioPlaybackVoiceType.UNKNOWN
        }
    }

    @TypeConverter
    fun fromAudioPlaybackVoiceTypeToString(value: AudioPlaybackVoiceType): String {
        return value.toString()
    }

}
