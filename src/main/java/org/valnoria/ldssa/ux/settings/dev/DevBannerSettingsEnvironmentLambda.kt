/*
 * Gives a banner server type's display text to Compose as a function of the composer and a change
 * mask. Each action id returns the same type.text; the branches differ only in the replace-group
 * key wrapped around the read.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.runtime.Composer
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType

public class DevBannerSettingsEnvironmentLambda(
  private val type: BannerServerType,
  private val actionId: Int,
) : Function2<Composer, Int, String> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ): String {
    when (actionId) {
      0 -> {
        // The group is closed before returning, so start and end calls stay paired on the
        // composer.
        composer.startReplaceGroup(-1437521663)
        val value: String = type.text
        composer.endReplaceGroup()
        return value
      }
      else -> {
        composer.startReplaceGroup(115737079)
        val value: String = type.text
        composer.endReplaceGroup()
        return value
      }
    }
  }
}
