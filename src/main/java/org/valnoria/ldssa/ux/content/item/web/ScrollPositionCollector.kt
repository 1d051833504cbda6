/*
 * Saves each scroll position emitted by a flow for one fixed subitem. Values are converted with
 * toInt, so a fractional position such as 12.9 is stored as 12.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.content.item.ContentUiState

internal class ScrollPositionCollector(private val contentUiState: ContentUiState, private val subitemId: SubitemId) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        contentUiState.updateScrollPosition(subitemId, value.toInt())
    }
}
