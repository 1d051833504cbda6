/*
 * Provides the two button labels of an information dialog as shared instances that draw localized
 * text inside a RowScope, with the tag choosing between OK and copy. Like the about-screen pieces,
 * each one renders or skips its group depending on the changed mask and on whether the composer is
 * skipping.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.work.WorkContinuation
import org.valnoria.ldssa.R

internal class InformationDialogLambda private constructor(
    private val classId: Int
) : Function3<RowScope, ComposerImpl, Int, Unit> {

    companion object {
        val okButton = InformationDialogLambda(0)
        val copyButton = InformationDialogLambda(1)
    }

    override fun invoke(rowScope: RowScope, composer: ComposerImpl, changed: Int): Unit = when (classId) {
        0 -> {
            // This variant masks with 17 and compares to 16, so changed = 16 on a skipping
            // composer skips, while changed = 0, 1 or 17 renders.
            if (changed and 17 != 16 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.ok, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        else -> {
            if (changed and 17 != 16 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.copy, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
