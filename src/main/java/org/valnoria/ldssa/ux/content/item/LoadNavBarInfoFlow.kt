/*
 * Wraps a flow of navigation trails so that collecting it turns each trail into NavBarInfo for one
 * subitem.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.ui.activity.NavBarInfo

class LoadNavBarInfoFlow(
    private val upstream: Flow<List<NavigationTrailItem>>,
    val model: ContentActivityViewModel,
    val subitemId: String
) : Flow<NavBarInfo> {
    /**
     * Each collect call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<NavBarInfo>) {
        upstream.collect(LoadNavBarInfoFlowCollector(collector, this))
    }
}
