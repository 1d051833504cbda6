/*
 * Suspending helpers that give the media item tree a screen locale and a startup gate.
 */
package org.valnoria.ldssa.media.library.androidauto

import kotlinx.coroutines.flow.first

internal suspend fun AndroidAutoMediaItemTree.lastVisibleScreenLocaleOrFallback() =
    screensRepository.getLastVisibleScreenLocaleOrFallback()

/**
 * Suspends until the startup flow emits its first value.
 */
internal suspend fun AndroidAutoMediaItemTree.awaitInitialStartupComplete() =
    startupUtil.initialStartupCompleteFlow.first()
