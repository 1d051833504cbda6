/*
 * Supplies a composable lambda that returns the localized network-required message.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

/**
 * Callable only inside composition, because stringResource reads resources from the current
 * composition context.
 */
internal val NetworkRequiredComposable: @Composable () -> String = {
    stringResource(id = R.string.network_required)
}
