/*
 * Holds three composable lambdas as shared singleton fields, each built by
 * composableLambdaInstance under a fixed key equal to the number in its name. Two wrap bodies
 * taken from MainViewModelStatusInfoFlow, and the middle one draws nothing.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsMainActivity {
    @JvmField
    val lambda_1979629343: ComposableLambda = composableLambdaInstance(
        -1979629343,
        false,
        MainViewModelStatusInfoFlow.lambda1979629343,
    )

    // Empty NavigationBar content
    @JvmField
    val lambda_1523229979: ComposableLambda =
        composableLambdaInstance(-1523229979, false, { _: RowScope, composer: Composer, changed: Int ->
            if (changed and 0x11 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        })

    @JvmField
    val lambda_1345645804: ComposableLambda = composableLambdaInstance(
        1345645804,
        false,
        MainViewModelStatusInfoFlow.lambda1345645804,
    )
}
