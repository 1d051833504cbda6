/*
 * Runs a full search in the ALL context, reading the view model's search text only when invoked.
 */
package org.valnoria.ldssa.ux.search

internal class SearchActivityFullSearchAction(val outer: SearchActivitySearchIndexPrompt) : () -> Unit {
    override fun invoke() = outer.activity.viewModel.setFullSearchData(outer.activity.viewModel.searchText, SearchContext.ALL)
}
