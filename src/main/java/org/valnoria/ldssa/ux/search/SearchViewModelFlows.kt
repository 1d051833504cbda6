/*
 * Exposes two remote config image URLs as cold single-value flows. Each collection reads the
 * config again when it starts.
 */
package org.valnoria.ldssa.ux.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SearchViewModel.livingApostlesImageUrlFlow(): Flow<String?> = flow {
    emit(searchUtil.remoteConfig.getString("livingApostlesImageUrl"))
}

internal fun SearchViewModel.churchPresidentsImageUrlFlow(): Flow<String?> = flow {
    emit(searchUtil.remoteConfig.getString("churchPresidentsImageUrl"))
}
