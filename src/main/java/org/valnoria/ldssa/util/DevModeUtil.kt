package org.valnoria.ldssa.util

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource

/**
 * Holds the dependencies dev-mode features need; it declares no behavior.
 */
class DevModeUtil(
    val application: Application,
    val devPreferenceDataSource: DevPreferenceDataSource,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
)
