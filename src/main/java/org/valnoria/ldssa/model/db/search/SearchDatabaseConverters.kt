package org.valnoria.ldssa.model.db.search

import androidx.room.TypeConverter
import java.util.Locale
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.search.SearchAllType
import org.valnoria.ldssa.search.SearchResultCountType

/**
 * Each enum is stored as its toString text and read back with valueOf. Stored text must therefore
 * match a constant name once uppercased.
 */
class SearchDatabaseConverters {
    @TypeConverter
    fun fromStringToSearchAllType(value: String): SearchAllType {
        return try {
            // Matching ignores case, using the root locale. Unknown or renamed names
            // return a fallback constant instead of throwing, so a stale row still loads.
            SearchAllType.valueOf(
                value.uppercase(Locale.ROOT)
            )
        } catch (e: IllegalArgumentException) {
            // Unknown value; fall back to a default
            SearchAllType.COLLECTION
        }
    }

    @TypeConverter
    fun fromSearchAllTypeToString(value: SearchAllType): String {
        // The text written here must stay readable by fromStringToSearchAllType. Otherwise every
        // read falls back to COLLECTION.
        return value.toString()
    }

    @TypeConverter
    fun fromStringToSearchSuggestionType(value: String): SearchSuggestionType {
        return try {
            SearchSuggestionType.valueOf(
                value.uppercase(Locale.ROOT)
            )
        } catch (e: IllegalArgumentException) {
            // Unknown value; fall back to a default
            SearchSuggestionType.UNKNOWN
        }
    }

    @TypeConverter
    fun fromSearchSuggestionTypeToString(value: SearchSuggestionType): String {
        return value.toString()
    }

    @TypeConverter
    fun fromStringToSearchResultCountType(value: String): SearchResultCountType {
        return try {
            SearchResultCountType.valueOf(
                value.uppercase(Locale.ROOT)
            )
        } catch (e: IllegalArgumentException) {
            // Unknown value; fall back to a default
            SearchResultCountType.EXACT_PHRASE
        }
    }

    @TypeConverter
    fun fromSearchResultCountTypeToString(value: SearchResultCountType): String {
        return value.toString()
    }

    /**
     * A stored value that no longer names a constant becomes OTHER, the same default
     * SearchContentFts uses.
     */
    @TypeConverter
    fun fromStringToSearchCategory(value: String): SearchCategory {
        return try {
            SearchCategory.valueOf(
                value.uppercase(Locale.ROOT)
            )
        } catch (e: IllegalArgumentException) {
            // Unknown value; fall back to a default
            SearchCategory.OTHER
        }
    }

    @TypeConverter
    fun fromSearchCategoryToString(value: SearchCategory): String {
        return value.toString()
    }
}
