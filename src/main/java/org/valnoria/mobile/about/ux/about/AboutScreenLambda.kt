/*
 * Supplies the fixed composable pieces of the about screen as five shared instances of one class,
 * each choosing its content by an integer tag. Four of them show a localized string through
 * Text__4IGK_g, and the tag 2 instance shows an icon with a localized description instead. Callers
 * pass in the composer and a changed bitmask, and every branch either emits its content or skips
 * its group.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.work.WorkContinuation
import coil.util._FileSystems
import org.valnoria.ldssa.R

/**
 * classId selects the branch in invoke; the constructor is private and only the companion creates
 * instances, so the tags in use are 0 to 4.
 */
internal class AboutScreenLambda private constructor(
    private val classId: Int
) : Function2<ComposerImpl, Int, Unit> {

    companion object {
        val termsOfUse = AboutScreenLambda(0)
        val acknowledgements = AboutScreenLambda(1)
        val information = AboutScreenLambda(2)
        val privacyPolicy = AboutScreenLambda(3)
        val appId = AboutScreenLambda(4)
    }

    /**
     * Tags 0 to 3 have their own branch, and any other tag, which among the companion instances is
     * only appId's 4, falls to else. Each branch renders when (changed and 3) is not 2 or the
     * composer is not skipping: changed = 2 on a skipping composer skips, while changed = 0 always
     * renders.
     */
    override fun invoke(composer: ComposerImpl, changed: Int): Unit = when (classId) {
        0 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.about_terms_of_use, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        1 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.about_acknowledgements, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        2 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                // Tag 2 draws the vector from _FileSystems.getInfo() and uses the localized
                // information string as its description, rather than showing text.
                Icon_ww6aTOc(
                    _FileSystems.getInfo(),
                    WorkContinuation.stringResource(R.string.information, composer),
                    null, 0L, composer, 0, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        3 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.about_privacy_policy, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        else -> {
            if (changed and 3 != 2 || !composer.skipping) {
                Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.app_id, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
