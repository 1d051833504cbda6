/*
 * Groups the data for a help-tip card: the tip's id with its collection and root ids, its
 * position, text and an optional thumbnail.
 */
package org.valnoria.ldssa.shared.model.domain.homescreen

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

data class HelpTipOfTheWeekCardInfo(
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val rootId: HelpTipRootId,
    val position: Int,
    val title: String,
    val description: String?,
    val thumbnailImageAssetId: ImageAssetId?,
)
