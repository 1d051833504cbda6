package org.valnoria.ldssa.ux.about.appdevinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Singleton button content lambdas for the AppDevInfoScreen.kt file
 */
internal object ComposableSingletonsAppDevInfoScreenKt {

    /**
     * Singleton for composableLambdaInstance 1616206015
     */
    val lambda1616206015: @Composable RowScope.() -> Unit = {
        Text(
            text = "AA QUEUE SEND",
        )
    }

    /**
     * Singleton for composableLambdaInstance 1865484416
     */
    val lambda1865484416: @Composable RowScope.() -> Unit = {
        Text(
            text = "Last Video",
        )
    }

    /**
     * Singleton for composableLambdaInstance 1227436871
     */
    val lambda1227436871: @Composable RowScope.() -> Unit = {
        Text(
            text = "ShowContentVersions",
        )
    }

    /**
     * Singleton for composableLambdaInstance 2114762817
     */
    val lambda2114762817: @Composable RowScope.() -> Unit = {
        Text(
            text = "FID",
        )
    }

    /**
     * Singleton for composableLambdaInstance 1366927614
     */
    val lambda1366927614: @Composable RowScope.() -> Unit = {
        Text(
            text = "AA QUEUE Count",
        )
    }
}
