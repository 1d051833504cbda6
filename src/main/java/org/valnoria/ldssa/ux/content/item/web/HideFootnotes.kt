/*
 * Suspends until the hide-footnotes preference flow emits, then returns that first value.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.first

private suspend fun ContentItemWebViewModel.hideFootnotes(): Boolean {
    return settingsRepository.devicePreferenceDataSource.hideFootnotesPref.flow.first()
}
