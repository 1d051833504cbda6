/*
 * Supplies the column content for a banner's button row. It first works out whether the column
 * scope changed since the last composition. It then either composes ButtonFlowRow or skips the
 * group. Without an image the row takes a weight of 1 in the column, which uses the column's free
 * height; otherwise it gets a plain Modifier.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

/** Button row content placed inside BannerTextAndButtons; weighted when there is no image. */
class BannerTextAndButtonsLambda(
    val banner: Banner,
    val uiData: UiDataForBanner,
    val withImage: Boolean,
    val onClick: (BannerClickInfo) -> Job,
    val variant: Int,
) : Function3<ColumnScopeInstance, ComposerImpl, Int, Unit> {
    override fun invoke(columnScope: ColumnScopeInstance, composer: ComposerImpl, changed: Int) {
        // When bits 1 and 2 of changed are both clear, the scope's state is unknown. The composer
        // is then asked, and the answer adds 4 if the scope changed or 2 if it did not. The two
        // variant branches do the same thing.
        var dirty = changed
        when (variant) {
            0 -> if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changed(columnScope)) 4 else 2)
            }
            else -> if ((dirty and 6) == 0) {
                dirty = dirty or (if (composer.changed(columnScope)) 4 else 2)
            }
        }
        // The mask 0x13 keeps bits 0, 1 and 4. For example, dirty 18 (bits 1 and 4 only) allows a
        // skip, while dirty 4 gives 0, which is not 18, so the row is composed.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            ButtonFlowRow(
                banner,
                uiData,
                if (!withImage) with(columnScope) { Modifier.weight(1f) } else Modifier,
                onClick,
                composer,
                0,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
