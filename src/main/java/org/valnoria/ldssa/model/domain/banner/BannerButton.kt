/*
 * Holds one banner button as an immutable value: its label plus an optional share text, share URL,
 * uri, url and YouTube id. equals, hashCode and toString are written by hand over all six
 * properties.
 */
package org.valnoria.ldssa.model.domain.banner

public class BannerButton(
  public val buttonText: String,
  public val shareText: String? = null,
  public val shareUrl: String? = null,
  public val uri: String? = null,
  public val url: String? = null,
  public val youTubeId: String? = null
) {
  override fun toString(): String {
    return "BannerButton(buttonText=$buttonText, shareText=$shareText, shareUrl=$shareUrl, uri=$uri, url=$url, youTubeId=$youTubeId)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BannerButton) return false

    if (buttonText != other.buttonText) return false
    if (shareText != other.shareText) return false
    if (shareUrl != other.shareUrl) return false
    if (uri != other.uri) return false
    if (url != other.url) return false
    if (youTubeId != other.youTubeId) return false

    return true
  }

  /**
   * Uses the same 31-multiplier fold as Banner.hashCode, with each null property adding 0, so
   * buttons that are equal by equals hash alike.
   */
  override fun hashCode(): Int {
    var result = buttonText.hashCode()
    result = 31 * result + (shareText?.hashCode() ?: 0)
    result = 31 * result + (shareUrl?.hashCode() ?: 0)
    result = 31 * result + (uri?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (youTubeId?.hashCode() ?: 0)
    return result
  }
}
