/*
 * Draws one of three icon-button contents chosen by lambdaId, each from the same icon, label and
 * click action. Id 0 is a find-on-page bottom bar button, id 1 is a Material IconButton whose
 * content lambda is built from icon and label, and any other id is an app bar icon.
 */
package org.valnoria.documenteditor

import androidx.compose.material3.CardKt
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda49`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.http.URLUtilsKt
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt

/** Shared composable content lambda for icon buttons; [lambdaId] selects which button is drawn. */
class DocumentEditorLambda35(
  private val icon: ImageVector,
  private val label: String,
  private val onClick: Function0<*>,
  changedFlags: Int,
  private val lambdaId: Int,
) : Function2<Any?, Any?, Unit> {

  /**
   * This convenience constructor always selects lambdaId 1, the IconButton variant, and passes no
   * changed flags.
   */
  constructor(onClick: Function0<*>, icon: ImageVector, label: String) : this(icon, label, onClick, 0, 1)

  override fun `invoke`(p1: Any?, p2: Any?) {
    when (lambdaId) {
      0 -> {
        val composer = p1 as ComposerImpl
        URLUtilsKt.FindOnPageBottomBarButton(icon, label, onClick, composer, AnchoredGroupPath.updateChangedFlags(1))
      }
      1 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // The button is emitted only when shouldExecute allows it, judged from the lowest two bits
        // of the changed value; otherwise the group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val content = Expect_jvmKt.rememberComposableLambda(-161379887, `DatePickerKt$$ExternalSyntheticLambda49`(icon, label, 3), composer)
          CardKt.IconButton(onClick, null, false, null, null, content, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val composer = p1 as ComposerImpl
        AppBarMenuKt.AppBarIcon(icon, label, onClick, composer, AnchoredGroupPath.updateChangedFlags(1))
      }
    }
  }
}
