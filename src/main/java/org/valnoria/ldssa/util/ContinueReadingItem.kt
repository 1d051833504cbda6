/*
 * Immutable value for one continue-reading entry: its kind, target item, navigation route, display
 * text, and optional image data.
 */
package org.valnoria.ldssa.util

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.mobile.navigation.NavRoute

data class ContinueReadingItem(
    val type: ContinueReadingItemType,
    val itemId: ItemId,
    val route: NavRoute,
    val title: String,
    val subtitle: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
