/*
 * Room row for one numbered button on a banner in one language. The key of banner, language and
 * button number allows several buttons per banner and language, each with optional share text,
 * links and a video id.
 */
package org.valnoria.ldssa.model.db.banner.bannerbutton

import androidx.room.Entity

import org.valnoria.ldssa.model.domain.inlinevalue.BannerId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Entity(
    primaryKeys = ["bannerId", "lang", "buttonNumber"],
)
data class BannerButtonEntity(
    val buttonNumber: Int,
    val bannerId: BannerId,
    val lang: LocaleIso3,
    val buttonText: String,
    val shareText: String?,
    val shareUrl: String?,
    val uri: String?,
    val url: String?,
    val youTubeId: String?,
) {
    // hashCode and toString use bannerId, lang, buttonNumber first, not the constructor order
    override fun hashCode(): Int {
        // A standard 31-multiplier hash over all nine constructor properties, so it stays
        // consistent with the generated equals, which compares the same values.
        var result = bannerId.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + buttonNumber
        result = 31 * result + buttonText.hashCode()
        // Each null optional field adds 0 before the next multiply, so null fields never throw
        // here.
        result = 31 * result + (shareText?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (youTubeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerButtonEntity(bannerId=$bannerId, lang=$lang, buttonNumber=$buttonNumber, buttonText=$buttonText, " +
            "shareText=$shareText, shareUrl=$shareUrl, uri=$uri, url=$url, youTubeId=$youTubeId)"
    }
}
