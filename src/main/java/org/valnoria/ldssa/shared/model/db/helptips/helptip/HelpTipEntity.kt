/*
 * Holds one help tip as an immutable data class: ids that link it to its collection and root,
 * display text, an ordering position, and optional video and thumbnail references.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptip

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

data class HelpTipEntity(
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val rootId: HelpTipRootId,
    val appVersion: String?,
    val title: String,
    val position: Int,
    val description: String?,
    val searchableText: String?,
    val hlsDistributionUrl: String?,
    val videoDistributionUrl: String?,
    val thumbnailImageAssetId: ImageAssetId?,
)
