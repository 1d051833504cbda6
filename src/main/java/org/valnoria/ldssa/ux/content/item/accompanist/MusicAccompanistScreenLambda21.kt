/*
 * Composable body of the accompanist screen. It remembers a callback built from the NavController
 * and hands it, with a fixed title lambda, to MainAppScaffoldWithNavBar. The scaffold's content is
 * a remembered MusicAccompanistScreenLambda24 that carries the same value, controller, state and
 * flag. It then emits the options bottom sheet and KeepScreenOn, and when the composer reports no
 * work, it skips the whole group.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.navigation.NavController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ux.NavTrailTitleBarKt

class MusicAccompanistScreenLambda21
(private val value: Long,
 private val controller: NavController,
 private val state: MusicAccompanistUiState,
 private val flag: Boolean,
) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            val composer = composer as ComposerImpl
            // The bit test on changed, together with the composer's own state, decides whether to
            // run the body or skip to the group end.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val lambda: ComposableLambdaImpl = MusicAccompanistScreenKt.`_lambda$_500222529`
                val accompanistScreenKt = controller
                val trailing = composer.rememberedValue()
                // The slot is empty on first composition, so the callback is built then and
                // rebuilt only when a different NavController instance arrives; otherwise the
                // stored instance is reused and the scaffold sees a stable argument.
                val rememberedValue = if (composer.changedInstance(accompanistScreenKt) || trailing === Composer.Empty) {
                    val navController = controller
                    val controller = `NavController$$ExternalSyntheticLambda0`(navController, 20)
                    composer.updateRememberedValue(controller)
                    controller
                } else {
                    trailing
                }
                // rememberComposableLambda with a fixed key keeps one content lambda across
                // recompositions while updating what it captured.
                NavTrailTitleBarKt.MainAppScaffoldWithNavBar_DN9VUoc(lambda, null, false, null, rememberedValue as Function0<*>, true, true, null, null, null, 0, Expect_jvmKt.rememberComposableLambda(912865012, MusicAccompanistScreenLambda24(value, controller, state, flag), composer), composer, 1769478, 48, 1934)
                // The sheet and KeepScreenOn come after the scaffold in the same group, so their
                // slot positions depend on this order.
                MusicAccompanistScreenKt.AccompanistOptionsBottomSheet(state, composer, 0)
                HtmlTextKt.KeepScreenOn(0, composer)
            } else {
                // Nothing changed since the last composition
                composer.skipToGroupEnd()
            }
        }
    }
