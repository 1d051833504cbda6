/*
 * Holds one history entry: title and subtitle, an optional uri, route and routeBase, a creation
 * time, and optional image renditions and asset id.
 */
package org.valnoria.ldssa.shared.model.db.userdata.history

import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.HistoryId

data class History(
    val id: HistoryId,
    val title: String,
    val subtitle: String,
    val uri: String?,
    val route: String?,
    val routeBase: String?,
    val created: Instant,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
