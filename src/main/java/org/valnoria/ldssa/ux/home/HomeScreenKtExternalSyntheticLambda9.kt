/*
 * Re-runs the card title and overflow menu composable with the arguments captured when this object
 * was built. The composer can then restart that call on its own, using only the composer passed to
 * invoke.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

class HomeScreenKtExternalSyntheticLambda9(
    private val title: String,
    private val modifier: Modifier,
    private val titleColor: Long,
    private val subtitle: String?,
    private val subtitleColor: Long,
    private val menuFlow: StateFlow<*>,
    private val menuItems: List<*>,
    private val bgColor: Long,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * p2 is ignored. The low bit is forced into changed before updateChangedFlags, while changed1
     * goes through updateChangedFlags unaltered and defaults is passed as captured, so each
     * restart repeats the same arguments.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        (p1 as ComposerImpl).apply {
            CardTitleAndOverflowMenu_I9zbKq8(
                title = title,
                modifier = modifier,
                titleColor = titleColor,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                menuFlow = menuFlow,
                menuItems = menuItems,
                bgColor = bgColor,
                composer = this,
                changed = AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                changed1 = AnchoredGroupPath.updateChangedFlags(changed1),
                default = defaults,
            )
        }
    }
}
