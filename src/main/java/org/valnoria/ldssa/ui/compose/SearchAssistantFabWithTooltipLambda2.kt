/*
 * Calls SearchAssistantFabWithTooltip again with the captured arguments and ignores the flags that
 * invoke receives.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class SearchAssistantFabWithTooltipLambda2(
    private val padding: Float,
    private val expanded: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    // Accepted from the caller but not used.
    changed: Int,
    private val defaults: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        composer: ComposerImpl,
        flags: Int,
    ) {
        // The changed mask is rebuilt from 1 alone, so each rerun reaches the composable with only
        // bit 0 set before updateChangedFlags, while defaults is passed as captured.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(1)
        HtmlTextKt.SearchAssistantFabWithTooltip_PBTpf3Q(
            padding,
            expanded,
            onClick,
            modifier,
            enabled,
            composer,
            updatedChanged,
            defaults,
        )
    }
}
