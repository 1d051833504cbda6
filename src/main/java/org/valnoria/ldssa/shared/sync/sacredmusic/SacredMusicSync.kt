package org.valnoria.ldssa.shared.sync.sacredmusic

import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnService

/**
 * Dependencies shared by sync steps. isConnected is a function, so connectivity is checked when
 * called, not fixed at construction.
 */
public class SacredMusicSync(
    val mobileCdnService: MobileCdnService,
    val sacredMusicDatabase: SacredMusicDatabase,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val defaultDispatcher: CoroutineDispatcher,
    val isConnected: () -> Boolean,
)
