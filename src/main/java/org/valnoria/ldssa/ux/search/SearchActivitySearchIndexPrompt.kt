/*
 * Asks the activity's search helper to check for an index build in progress, handing it the
 * full-search action.
 */
package org.valnoria.ldssa.ux.search

internal class SearchActivitySearchIndexPrompt(val activity: SearchActivity) : () -> Unit {
    override fun invoke() = activity.searchUtil.checkForSearchIndexInProgressAndShowPrompt(activity, SearchActivityFullSearchAction(this))
}
