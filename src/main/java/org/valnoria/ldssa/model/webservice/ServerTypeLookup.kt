/*
 * Supplies server settings for each ServerTypeKey by suspending until the matching developer
 * settings flow emits its first value. One key does not read anything: it clears a preference and
 * returns Unit.
 */
package org.valnoria.ldssa.model.webservice

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

enum class ServerTypeKey {
    MAD,
    ANNOTATION,
    ANNOTATION_SYNC,
    PATRIARCHAL_BLESSING,
    SEARCH_URL,
    RESET_FORCE_CONTENT_CHANGE
}

/**
 * The result is untyped, so callers cast it to the server type they expect.
 */
suspend fun DevSettingsRepository.lookupServerType(type: ServerTypeKey): Any? =
    when (type) {
        ServerTypeKey.MAD -> madServerTypeFlow.first()
        ServerTypeKey.ANNOTATION -> annotationServerTypeFlow.first()
        // ANNOTATION_SYNC reads the same flow as ANNOTATION.
        ServerTypeKey.ANNOTATION_SYNC -> annotationServerTypeFlow.first()
        ServerTypeKey.PATRIARCHAL_BLESSING -> patriarchalBlessingServerTypeFlow.first()
        // Yields only the address, not the whole search server type.
        ServerTypeKey.SEARCH_URL -> searchServerTypeFlow.first().serverAddress
        ServerTypeKey.RESET_FORCE_CONTENT_CHANGE -> {
            // A side effect, not a lookup.
            devPreferenceDataSource.forceContentChangeEnvironmentPref.setValue(false)
            Unit
        }
    }
