/*
 * Calls CardTitleAndOverflowMenuWithScrim_H8teUgg again with the arguments stored at construction.
 * It takes the composer from the first invoke argument, ignores the second, and always returns
 * Unit.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

public class CardTitleAndOverflowMenuLambda(
  public val title: String,
  public val modifier: Modifier,
  public val titleColor: Long,
  public val subtitle: String,
  public val subtitleColor: Long,
  public val stateFlow: StateFlow<Any>,
  public val menuItems: List<Any>,
  public val scrimColor: Long,
  public val pair: Pair<Any, Any>,
  public val changed: Int,
  public val changed1: Int,
  public val defaults: Int,
) : Function2<Any?, Any?, Any?> {
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as ComposerImpl
    // Bit 0 of changed is set before it goes through updateChangedFlags. changed1 goes through
    // with no bit forced. defaults is passed on unchanged.
    val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
    val updatedChanged1 = AnchoredGroupPath.updateChangedFlags(changed1)
    CardTitleAndOverflowMenuWithScrim_H8teUgg(title, modifier, titleColor, subtitle, subtitleColor, stateFlow, menuItems, scrimColor, pair, composer, updatedChanged, updatedChanged1, defaults)
    return Unit
  }
}
