/*
 * Builds one NavBarInfo for each emitted trail by reading the subitem title and the item subtitle
 * from the view model's repository, then sends it downstream. No state is kept between emissions.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.ui.activity.NavBarInfo

// Turns each navigation trail into nav bar info, leaving out the trail entry that repeats the subitem title
class LoadNavBarInfoFlowCollector(private val downstream: FlowCollector<NavBarInfo>, private val outer: LoadNavBarInfoFlow) : FlowCollector<List<NavigationTrailItem>> {
    override suspend fun emit(value: List<NavigationTrailItem>) {
        // A missing title or subtitle becomes an empty string.
        val itemTitle = outer.model.contentRepository.getSubitemTitle(outer.model.itemId, outer.subitemId) ?: ""
        val subtitle = outer.model.contentRepository.getItemSubtitle(outer.model.languageId, outer.model.itemId) ?: ""

        val filteredValue = value.filter { it.title != itemTitle }
        // If the subtitle equals the title, for example both "Intro", the subtitle slot is left
        // empty.
        val navBarInfo = NavBarInfo(
            itemTitle,
            if (itemTitle == subtitle) { "" } else { subtitle },
            filteredValue)

        downstream.emit(navBarInfo)
    }
}
