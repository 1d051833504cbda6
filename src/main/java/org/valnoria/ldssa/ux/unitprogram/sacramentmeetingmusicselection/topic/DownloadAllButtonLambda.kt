/*
 * Supplies the contents of a download-all button as a composable lambda on a RowScope, which shows
 * the localized download-all text.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

internal val downloadAllButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.download_all))
}
