/*
 * Room type converters that map stored text columns to enums and image renditions, and back again.
 * Each enum reader uppercases the text, matches it to a constant name, and returns a fallback
 * constant when nothing matches, so an unrecognised value never fails the query. Most writers
 * store the constant's name. The exceptions are that content types are written as their database
 * text, and that UNKNOWN voices and blank renditions are written as null.
 */
package org.valnoria.ldssa.model.db.content

import androidx.room.TypeConverter
import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItemType
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.db.types.SubitemContentType
import org.valnoria.ldssa.model.db.types.SubitemMediaRestriction
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.image.ImageRenditions

@Suppress("unused")
class ContentDatabaseConverters {

    @TypeConverter
    fun fromStringToSubitemContentType(value: String) =
        try {
            // Uppercasing makes the match case-insensitive, so "chapter" and "CHAPTER" both read
            // as the same constant.
            SubitemContentType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            SubitemContentType.DEFAULT
        }

    @TypeConverter
    fun fromSubitemContentTypeToString(value: SubitemContentType) = value.dbText

    @TypeConverter
    fun fromStringToContentDirectoryItemType(value: String) =
        try {
            ContentDirectoryItemType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            ContentDirectoryItemType.UNKNOWN
        }

    @TypeConverter
    fun fromContentDirectoryItemTypeToString(value: ContentDirectoryItemType) = value.toString()


    @TypeConverter
    fun fromStringToAudioPlaybackVoiceType(value: String?) =
        try {
            // A null column skips valueOf and reads as UNKNOWN, the same result as unmatched text.
            value?.uppercase()
                ?.let { AudioPlaybackVoiceType.valueOf(it) }
                ?: AudioPlaybackVoiceType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            AudioPlaybackVoiceType.UNKNOWN
        }

    @TypeConverter
    fun fromAudioPlaybackVoiceTypeToString(value: AudioPlaybackVoiceType) =
        if (value == AudioPlaybackVoiceType.UNKNOWN) null else value.toString()

    @TypeConverter
    fun fromStringToSearchSuggestionType(value: String) =
        try {
            SearchSuggestionType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            SearchSuggestionType.UNKNOWN
        }

    @TypeConverter
    fun fromSearchSuggestionTypeToString(value: SearchSuggestionType) = value.toString()

    @TypeConverter
    fun fromStringToImageRenditions(value: String?) = value?.let { ImageRenditions(it) }

    @TypeConverter
    fun fromImageRenditionsToString(value: ImageRenditions?) =
        if (value?.imageRenditions.isNullOrBlank()) null else value?.imageRenditions

    @TypeConverter
    fun fromStringToSubitemMediaType(value: String) =
        try {
            SubitemMediaType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            SubitemMediaType.UNKNOWN
        }

    @TypeConverter
    fun fromSubitemMediaTypeToString(value: SubitemMediaType) = value.toString()

    @TypeConverter
    fun fromStringToSubitemMediaRestriction(value: String) =
        try {
            SubitemMediaRestriction.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            // Unmatched restriction text falls back to NONE rather than to an unknown marker.
            SubitemMediaRestriction.NONE
        }

    @TypeConverter
    fun fromSubitemMediaRestrictionToString(value: SubitemMediaRestriction) = value.toString()

}
