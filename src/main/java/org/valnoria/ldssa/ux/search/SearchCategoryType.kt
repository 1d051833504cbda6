package org.valnoria.ldssa.ux.search

/**
 * fromCategoryUri returns the first entry whose uri matches exactly.
 */
enum class SearchCategoryType(val uri: String) {

    ALL("");

    companion object {
        // Falls back to ALL when no category matches the uri
        fun fromCategoryUri(categoryUri: String) =
            values()
                .find { categoryUri == it.uri }
                ?: ALL
    }
}
