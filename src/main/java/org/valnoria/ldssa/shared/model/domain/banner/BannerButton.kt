/*
 * Holds a banner button's label plus its optional share text, links and YouTube id.
 */
package org.valnoria.ldssa.shared.model.domain.banner

data class BannerButton(
    val buttonText: String,
    val shareText: String? = null,
    val shareUrl: String? = null,
    val uri: String? = null,
    val url: String? = null,
    val youTubeId: String? = null,
)
