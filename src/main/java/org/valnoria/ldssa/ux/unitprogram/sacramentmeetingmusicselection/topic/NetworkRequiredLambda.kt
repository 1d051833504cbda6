/*
 * Supplies the localized network-required message as a composable lambda, so it must be called
 * inside composition.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

internal val NetworkRequiredLambda: @Composable () -> String = {
    stringResource(R.string.network_required)
}
