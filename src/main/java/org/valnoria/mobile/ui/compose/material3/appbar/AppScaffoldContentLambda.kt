/*
 * Serves as the content slot of a scaffold. Given the inner padding, it either skips or calls
 * AppScaffoldContentWrapper with the padding, the stored navigation bar data and the content.
 * variant is never read.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

import org.valnoria.seescore.SeeScoreFileUtil

// Scaffold content that wraps the screen content with the inner padding and navigation bar data
class AppScaffoldContentLambda(
    val navBarData: AppNavBarData?,
    val content: ComposableLambdaImpl?,
    val variant: Int,
) : Function3<PaddingValues, ComposerImpl, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: ComposerImpl, changed: Int) {
        var flags = changed
        if ((flags and 0xe) == 0) {
            // When the caller left these bits unset, composer.changed fills them: 4 if
            // innerPadding differs from the last composition, otherwise 2.
            flags = flags or if (composer.changed(innerPadding)) 4 else 2
        }
        // Flags of 18 mask to 18 and can skip, while flags of 2 mask to 2 and always call through.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the padding bits are forwarded as the wrapper's flags.
            SeeScoreFileUtil.AppScaffoldContentWrapper(innerPadding, navBarData, content, composer, flags and 0xe, 0)
        }
    }
}
