/*
 * Holds the arguments of one AppScaffoldAndNavigation call so that Compose can run it again when
 * that scope recomposes. invoke passes every stored argument back unchanged, along with the
 * composer it receives. It ignores its own changed parameter and reuses the stored flags instead.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import org.valnoria.seescore.SeeScoreFileUtil

// Recompose block that runs AppScaffoldAndNavigation again with the captured arguments
class AppScaffoldAndNavigationRestart(
    val topAppBar: ComposableLambdaImpl,
    val modifier: Modifier?,
    val showNavigation: Boolean,
    val navBarData: AppNavBarData?,
    val floatingActionButton: Function2<*, *, *>?,
    val floatingActionButtonPosition: Int,
    val containerColor: Long,
    val snackbarHost: Function2<*, *, *>?,
    val contentWindowInsets: WindowInsets?,
    val content: ComposableLambdaImpl,
    val changedFlags: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Bit 1 is set on the stored flags before updateChangedFlags adjusts them, and the result
        // becomes the call's changed value.
        SeeScoreFileUtil.AppScaffoldAndNavigation_6NG4qFk(
            topAppBar,
            modifier,
            showNavigation,
            navBarData,
            floatingActionButton,
            floatingActionButtonPosition,
            containerColor,
            snackbarHost,
            contentWindowInsets,
            content,
            composer,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
        )
    }
}
