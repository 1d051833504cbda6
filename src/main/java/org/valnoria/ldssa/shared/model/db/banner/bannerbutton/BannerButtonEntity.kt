/*
 * Holds one button of a banner in one language: its required label and optional share, URI, URL
 * and YouTube targets, told apart by buttonNumber.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannerbutton

import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class BannerButtonEntity(
    val bannerId: BannerId,
    val lang: LocaleIso3,
    val buttonNumber: Int,
    val buttonText: String,
    val shareText: String?,
    val shareUrl: String?,
    val uri: String?,
    val url: String?,
    val youTubeId: String?,
)
