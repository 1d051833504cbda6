/*
 * Builds the info text on the IO dispatcher, then shows it in infoTextView on the caller's
 * context.
 */
package org.valnoria.ldssa.ux.about.appdevinfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppDevInfoActivity.showAppInfoText() {
    val info = withContext(Dispatchers.IO) { appInfoText() }

    binding.apply {
        infoTextView.text = info
    }
}
