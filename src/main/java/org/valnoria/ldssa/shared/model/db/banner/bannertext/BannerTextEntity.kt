/*
 * Holds a banner's text in one language: the title is required, while the supertitle and subtitle
 * may be null.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannertext

import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class BannerTextEntity(
    val bannerId: BannerId,
    val lang: LocaleIso3,
    val supertitleText: String?,
    val titleText: String,
    val subtitleText: String?,
)
