/*
 * Replays one call of NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk, the variant that takes
 * a String title and a subtitle. Its constructor stores each argument in a field. invoke passes
 * them back in the same order, adds the composer cast from p1 and ignores p2.
 */
package org.valnoria.ldssa.ux

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/* synthetic lambdas */
class MainAppScaffoldWithNavBarTitleLambda(
  title: String?,
  modifier: Modifier?,
  subtitle: String?,
  showNavigationIcon: Boolean,
  navigationIcon: ImageVector?,
  onNavigationClick: Function0<Unit>?,
  firstFlag: Boolean,
  secondFlag: Boolean,
  stateFlow: StateFlow<*>?,
  actions: Function3<*, *, *, Unit>?,
  extraContent: Function2<*, *, Unit>?,
  index: Int,
  content: ComposableLambdaImpl?,
  changed: Int,
  changedHigh: Int,
  defaults: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * Fields hold the arguments exactly as given; nothing here checks them for null.
   */
  val title: String? = title
  val modifier: Modifier? = modifier
  val subtitle: String? = subtitle
  val showNavigationIcon: Boolean = showNavigationIcon
  val navigationIcon: ImageVector? = navigationIcon
  val onNavigationClick: Function0<Unit>? = onNavigationClick
  val firstFlag: Boolean = firstFlag
  val secondFlag: Boolean = secondFlag
  val stateFlow: StateFlow<*>? = stateFlow
  val actions: Function3<*, *, *, Unit>? = actions
  val extraContent: Function2<*, *, Unit>? = extraContent
  val index: Int = index
  val content: ComposableLambdaImpl? = content
  val changed: Int = changed
  val changedHigh: Int = changedHigh
  val defaults: Int = defaults
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as ComposerImpl
    // Bit 0x1 is set in the low changed mask before updateChangedFlags, so a captured 0 is passed
    // as updateChangedFlags(1). The high mask and defaults go through unchanged.
    NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
      this.title,
      this.modifier,
      this.subtitle,
      this.showNavigationIcon,
      this.navigationIcon,
      this.onNavigationClick,
      this.firstFlag,
      this.secondFlag,
      this.stateFlow,
      this.actions,
      this.extraContent,
      this.index,
      this.content,
      composer,
      AnchoredGroupPath.updateChangedFlags(this.changed.or(0x1)),
      AnchoredGroupPath.updateChangedFlags(this.changedHigh),
      this.defaults,
    )
    // Returns Unit whatever the replayed call does, which fits the Function2 signature.
    return Unit
  }
}
