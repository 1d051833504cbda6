/*
 * Supplies a composable body for MainActivity, choosing by classId between drawing the main
 * content directly and wrapping content in AppTheme. The wrapped content is built from the view
 * model's current mainUiState. The Int argument carries Compose change flags, and both arguments
 * are cast without null checks.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.rememberComposableLambda

class MainActivityExternalSyntheticLambda4(
    public val activity: MainActivity,
    public val classId: Int
) : Function2<@ParameterName("composer") Composer?, @ParameterName("int1") Int?, Unit?> {
    public override fun invoke(composer: Composer?, int: Int?): Unit {
        val composer: ComposerImpl = composer as ComposerImpl
        val intValue: Int = int as Int
        when (classId) {
            0 -> {
                MainActivity.mainContent(activity, composer, intValue)
            }
            else -> {
                // The low two flag bits decide whether the body may be skipped; for example, flags
                // 2 gives shouldExecute(false, 0), so an unchanged composition jumps straight to
                // the group end.
                if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read once per execution and captured into the themed content
                    // lambda.
                    val mainUiState: MainUiState = activity.viewModel.mainUiState
                    org.valnoria.ldssa.ui.theme.AppTheme(
                        false,
                        rememberComposableLambda(
                            -1838269678,
                            MainActivityExternalSyntheticLambda7(
                                0,
                                activity,
                                mainUiState
                            ), composer
                        ), composer, 384, 3
                    )
                }
            }
        }
    }
}
