/*
 * Forwards three-argument media callbacks, each made of an item id, a subitem id and an asset id,
 * to suspend blocks launched on the model's viewModelScope. The classId fixed at construction
 * picks which block is used.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.viewModelScope
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.util.`AnalyticsUtil$logTipViewed$1`
import org.valnoria.ldssa.ux.main.`MainViewModel$startupSetupScreen$1`

/**
 * Id 0 expects an ImageAssetId as the third argument, and any other id expects a VideoAssetId; a
 * mismatched argument throws at the cast before anything is launched.
 */
class ContentViewModelLambda30 constructor(
    private val model: ContentViewModel,
    private val classId: Int,
) : Function3<Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (classId) {
            0 -> {
                val itemId = p1 as ItemId
                val subitemId = p2 as SubitemId
                val imageAssetId = p3 as ImageAssetId
                model.viewModelScope.launchBlock(
                    `AnalyticsUtil$logTipViewed$1`(model, itemId, subitemId, imageAssetId, null, 29),
                )
            }
            else -> {
                val itemId = p1 as ItemId
                val subitemId = p2 as SubitemId
                val videoAssetId = p3 as VideoAssetId
                // The block gets the model followed by the item, subitem and video ids in the same
                // order they arrive.
                model.viewModelScope.launchBlock(
                    `MainViewModel$startupSetupScreen$1`(model, itemId, subitemId, videoAssetId, null, 1),
                )
            }
        }
    }
}
