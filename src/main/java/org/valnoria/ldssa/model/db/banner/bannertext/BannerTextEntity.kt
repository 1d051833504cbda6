/*
 * Room row with a banner's title lines in one language. The banner-language key keeps one row per
 * translation, and only titleText is required.
 */
package org.valnoria.ldssa.model.db.banner.bannertext

import androidx.room.Entity

import org.valnoria.ldssa.model.domain.inlinevalue.BannerId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Entity(
    primaryKeys = ["bannerId", "lang"],
)
data class BannerTextEntity(
    val bannerId: BannerId,
    val lang: LocaleIso3,
    val supertitleText: String?,
    val titleText: String,
    val subtitleText: String?,
)
