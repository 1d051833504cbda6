/*
 * Launches offlineSearchUtil.resetAllSearchDatabases in appScope and returns without waiting.
 */
package org.valnoria.ldssa.ux.about.appdetails

import kotlinx.coroutines.launch

internal fun GetAppDetailsUiStateUseCase.recreateOfflineSearchIndexes() {
    appScope.launch {
        offlineSearchUtil.resetAllSearchDatabases()
    }
}
