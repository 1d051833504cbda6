/*
 * Draws a single Icon from the captured vector, choosing by classId between an icon described as
 * back and one with no description.
 */
package org.valnoria.ldssa.ux

import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldssa.R
import unnamed.StudyPlanCalloutKt

/* synthetic lambdas */
class MainAppScaffoldWithNavBarIconLambda(val vector: ImageVector?, val classId: Int) :
    Function2<Any?, Any?, Any?> {
  // classId selects which lambda body invoke() runs.
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // The composer may skip when the low two bits of changed equal 2: changed 2 gives 2 and 3
        // = 2, so the first argument is false and the body can jump to the group end.
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          val contentDescription = StudyPlanCalloutKt.stringResource(R.string.back, composer)
          IconKt.Icon_ww6aTOc(this.vector, contentDescription, null, 0L, composer, 0, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Every classId other than 0 lands here and draws the same vector with a null content
        // description.
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          IconKt.Icon_ww6aTOc(this.vector, null, null, 0L, composer, 48, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    return Unit
  }
}
