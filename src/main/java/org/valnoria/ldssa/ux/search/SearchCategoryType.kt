package org.valnoria.ldssa.ux.search

/**
 * fromCategoryUri returns the first entry whose uri matches exactly. availableOffline tells whether
 * the offline search index can search the category.
 */
enum class SearchCategoryType(val uri: String, val availableOffline: Boolean) {

    ALL("", true);

    companion object {
        // Falls back to ALL when no category matches the uri
        fun fromCategoryUri(categoryUri: String) =
            values()
                .find { categoryUri == it.uri }
                ?: ALL
    }
}
