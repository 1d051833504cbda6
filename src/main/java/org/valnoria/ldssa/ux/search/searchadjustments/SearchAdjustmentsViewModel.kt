/*
 * Holds state for a search adjustments screen: a private rendezvous channel of Unit signals, and a
 * public explanation text flow that starts as null until a value is set.
 */
package org.valnoria.ldssa.ux.search.searchadjustments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.SearchRepository

class SearchAdjustmentsViewModel(
    searchRepository: SearchRepository,
    devSettingsRepository: DevSettingsRepository
): ViewModel() {

    private val resultSettingsChangeJobChannel = Channel<Unit>()

    val resultSettingsExplanation = MutableStateFlow<String?>(null)
}
