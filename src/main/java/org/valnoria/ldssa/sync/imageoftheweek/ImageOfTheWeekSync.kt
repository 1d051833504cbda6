package org.valnoria.ldssa.sync.imageoftheweek

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.webservice.imageoftheweek.ImageOfTheWeekService
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase

/**
 * Bundles the database, web service, preferences, network and time helpers and app scope; all are
 * public vals, and only ioDispatcher may be null.
 */
class ImageOfTheWeekSync(
    val imageOfTheWeekDatabase: ImageOfTheWeekDatabase,
    val imageOfTheWeekService: ImageOfTheWeekService,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val networkUtil: NetworkUtil,
    val timeUtil: LdsTimeUtil,
    val appScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher?,
)
