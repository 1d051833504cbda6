/*
 * Builds a StartupUtil from MainViewModel's dependencies and returns the result of its onStart for
 * the given task id. start uses that Boolean to decide whether to navigate.
 */
package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.util.StartupUtil

suspend fun MainViewModel.startupBootstrap(
    androidTaskId: AndroidTaskId,
): Boolean {
    // A new StartupUtil is constructed on every call.
    val startupUtil = StartupUtil(
        coroutineScopes = coroutineScopes,
        appSyncService = appSyncService,
        collectionRepository = collectionRepository,
        documentDao = documentDao,
        externalStorageManager = externalStorageManager,
        folderRepository = folderRepository,
        libraryManager = libraryManager,
        permissionManager = permissionManager,
        settingsAgent = settingsAgent,
        userDatabaseManager = userDatabaseManager,
        userDownloadQueue = userDownloadQueue,
    )
    return startupUtil.onStart(androidTaskId)
}
