package org.valnoria.ldssa.model.webservice

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * Reads, in a coroutine, what the developer settings hold for the ServerTypeKey whose ordinal is
 * classId (see lookupServerType): a server type, or for SEARCH_URL the search server's address.
 */
class ServiceModuleGetMadServiceClientServerType(
    private val devSettingsRepository: DevSettingsRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        devSettingsRepository.lookupServerType(ServerTypeKey.entries[classId])
}
