package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * Specifies the language specific metadata for how to display a banner.
 * @param primaryText The primary text displayed on the banner.
 * @param secondaryText The secondary text displayed on the banner.
 * @param buttonText The text displayed on the button.
 * @param shareText The text that will be sent by default if the user shares the banner.
 * @param shareUrl The URL that will be sent by default if the user shares the banner.
 * @param uri The uri of the banner.
 * @param url The url to display on the banner.
 * @param youTubeId The youtube id of the video to play.
 */
@Serializable
data class BannerLanguageMetaData(
    val lang: LocaleIso3? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val buttonText: String? = null,
    val shareText: String? = null,
    val shareUrl: String? = null,
    val uri: String? = null,
    val url: String? = null,
    val youTubeId: String? = null,
) {
    /**
     * This constructor always sets lang to "eng" and uri to null. shareText and shareUrl keep
     * their null defaults, so banners built this way have no language-specific share data.
     */
    constructor(
        primaryText: String?,
        secondaryText: String?,
        buttonText: String?,
        url: String? = null,
        youTubeId: String? = null,
    ) : this(LocaleIso3("eng"), primaryText, secondaryText, buttonText, uri = null, url = url, youTubeId = youTubeId)
}
