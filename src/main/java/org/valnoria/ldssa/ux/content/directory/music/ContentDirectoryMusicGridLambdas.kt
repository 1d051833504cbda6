/*
 * A stored composable lambda that shows the localized find-by-title-or-number string, ready to
 * pass wherever a slot is expected.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

internal val contentDirectoryMusicGridPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.find_by_title_or_number))
}
