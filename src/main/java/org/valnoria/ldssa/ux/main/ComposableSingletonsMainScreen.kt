/*
 * Holds one shared composable lambda that wraps MainViewModelStatusInfoFlow.lambda2019617826 under
 * a key equal to its field's number.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsMainScreen {
    @JvmField
    val lambda_2019617826: ComposableLambda = composableLambdaInstance(
        2019617826,
        false,
        MainViewModelStatusInfoFlow.lambda2019617826,
    )
}
