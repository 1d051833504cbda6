/*
 * Sends help-tip data for one fixed locale into a caller's FlowCollector, so these methods can run
 * inside flow builders. Three methods read from the locale's database DAOs and fall back to an
 * empty flow when that database is missing, so nothing is emitted. emitTipCollection asks the
 * repository directly instead. Each call suspends until its source flow completes.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class HelpTipCollectionFlows(
    private val helpTipsRepository: HelpTipsRepository,
    private val locale: LocaleIso3,
) {
    suspend fun emitHelpTips(
        collector: FlowCollector<Any?>,
        tipCollectionId: HelpTipCollectionId,
    ) {
        // A null database short-circuits the ?. chain to emptyFlow(), so the collector receives no
        // values rather than an error.
        collector.emitAll(helpTipsRepository.helpTipsDatabaseRepository.getDatabase(locale)?.helpTipDao()
            ?.getEnabledTipsByTipCollectionIdFlow(tipCollectionId) ?: emptyFlow())
    }

    suspend fun emitTipCollection(
        collector: FlowCollector<Any?>,
        tipCollectionId: HelpTipCollectionId,
    ) {
        collector.emitAll(helpTipsRepository.getTipCollectionByIdFlow(locale, tipCollectionId))
    }

    suspend fun emitTipCollectionHelpTipsAlt(
        collector: FlowCollector<Any?>,
        tipCollectionId: HelpTipCollectionId,
    ) {
        collector.emitAll(helpTipsRepository.helpTipsDatabaseRepository.getDatabase(locale)?.helpTipCollectionDao()
            ?.getHelpTipCollectionByIdAltFlow(tipCollectionId) ?: emptyFlow())
    }

    suspend fun emitTipCollectionHelpTips(
        collector: FlowCollector<Any?>,
        tipCollectionId: HelpTipCollectionId,
    ) {
        collector.emitAll(helpTipsRepository.helpTipsDatabaseRepository.getDatabase(locale)?.helpTipCollectionDao()
            ?.getHelpTipCollectionByIdFlow(tipCollectionId) ?: emptyFlow())
    }
}
