/*
 * Holds one history entry as a Room row: display text, an optional URI or navigation route, a
 * creation time and optional image data.
 */
package org.valnoria.ldssa.model.db.userdata.history

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.ldssa.model.domain.inlinevalue.HistoryId

/**
 * Keyed by id, so each HistoryId names at most one row.
 */
@Entity
data class History constructor(
    @PrimaryKey
    val id: HistoryId,
    val title: String,
    val subtitle: String,
    val uri: String?,
    val route: NavRoute?,
    val routeBase: NavRouteDefinition?,
    val created: OffsetDateTime,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?
)
