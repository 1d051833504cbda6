/*
 * Forwards each ScrollPosition to an optional callback. With a null callback every value is
 * dropped, and the collector keeps no values.
 */
package org.valnoria.ldssa.ux.content.directory

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.util.ScrollPosition

class ScrollPositionCollector(
    private val updateScrollPosition: ((ScrollPosition) -> Unit)?,
) : FlowCollector<ScrollPosition> {
    override suspend fun emit(value: ScrollPosition) {
        if (updateScrollPosition != null) {
            updateScrollPosition.invoke(value)
        }
    }
}
