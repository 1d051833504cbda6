/*
 * Carries a help tip's three ids, its position and its title, with an optional description and
 * thumbnail; it extends no base type, so it is not a QuickLinkInfo.
 */
package org.valnoria.ldssa.model.domain.homescreen

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipRootId
import org.valdaza.mobile.commons.data.ImageAssetId

data class HelpTipOfTheWeekCardInfo(
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val rootId: HelpTipRootId,
    val position: Int,
    val title: String,
    val description: String?,
    val thumbnailImageAssetId: ImageAssetId?,
)
