/*
 * Supplies sign-in, sign-out and no-thanks labels as composable lambdas held in one object. Each
 * runs with a RowScope receiver, so it fits a Row-based content slot, and each is built once and
 * then reused.
 */
package org.valnoria.ldssa.ux.home.cards.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

internal object `ComposableSingletons$AccountCardKt` {
    /**
     * Several fields render the same string, but each is a distinct instance, so every call site
     * keeps its own stable lambda.
     */
    @JvmField
    val `lambda$1596109013`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in))
    }

    @JvmField
    val `lambda$2128283180`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in))
    }

    @JvmField
    val `lambda$366568215`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_out))
    }

    @JvmField
    val `lambda$880926840`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in))
    }

    @JvmField
    val `lambda$805142272`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.no_thanks))
    }

    @JvmField
    val `lambda$928867821`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_out))
    }

    @JvmField
    val `_lambda$_1945318300`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.no_thanks))
    }

    @JvmField
    val `_lambda$_771960785`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in))
    }
}
