/*
 * Emits a single null into the given flow collector each time it is invoked, carrying no status
 * value.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.FlowCollector

internal class VideoDownloadStatusEmitter(private val collector: FlowCollector<Any?>) {

    suspend operator fun invoke() {
        collector.emit(null)
    }
}
