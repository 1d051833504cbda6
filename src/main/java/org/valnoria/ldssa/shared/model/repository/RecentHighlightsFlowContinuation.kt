package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Resumes the emit of the mapped recent highlights flow.
 */
class `SettingsRepository$getRecentHighlightsFlow$$inlined$map$1$2$1`(
    private val collector: FlowCollector<Any?>,
) : suspend () -> Any? {

    /**
     * Always emits null to the collector and returns the emit's result.
     */
    override suspend operator fun invoke(): Any? =
        collector.emit(null)
}
