package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.shared.model.domain.search.SearchResult

data class SearchResultUiModelContent(
    val contentResult: SearchResult,
    val lazyColumnKey: String
) : SearchViewModel.SearchResultUiModel() {

    /**
     * The output is labelled Content instead of using the class name.
     */
    override fun toString(): String {
        return "Content(contentResult=$contentResult, lazyColumnKey=$lazyColumnKey)"
    }
}
