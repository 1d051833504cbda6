/*
 * Re-prepares the current media item's audio by stopping the active player and launching playAudio
 * again with the same item and subitem ids. It returns early when there is no current item, locale
 * or resolvable ids.
 */
package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.launch

suspend fun MainViewModel.resumeCurrentAudio() {
    val mediaItem = mediaManager.currentMediaItem() ?: return
    val locale = mediaItem.locale ?: return
    val ids = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(mediaItem) ?: return

    // This is read before the player is stopped, so the new audio plays after preparing only if
    // audio was playing before.
    val playAfterPreparing = mediaManager.isPlaying()

    // Stop the player since the new audio being prepared will replace it
    mediaManager.currentPlayer()?.let { player ->
        mediaManager.saveCurrentPosition()
        player.stop()
    }

    val itemId = ids.itemId
    val subitemId = ids.subitemId
    // This runs on appScope, so preparation continues after this function returns.
    appScope.launch(ioDispatcher) {
        playAudio(
            locale = locale,
            itemUuid = itemId,
            subitemUuid = subitemId,
            mainViewModel = this@resumeCurrentAudio,
            playAfterPreparing = playAfterPreparing,
        )
    }
}
